/*
 * Builds clock-reading rounds for the bubble game, which the shared loop in GameViewMath drives by
 * asking this view for a question and for answer bubbles. setNum1Num2 draws two numbers in 1..12.
 * It then calls initialize, which replaces them with an hour in 0..12 and a minute rounded down to
 * a multiple of five. So num1 and num2 end up holding the time shown by getEquation, and
 * createNewBubble passes that time to a ClockBubble along with a candidate answer.
 */
package com.game.bubblymath.views;

import android.content.Context;
import android.view.SurfaceHolder;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.bubble.ClockBubble;
import com.game.bubblymath.bubble.MathBubble;

public class GameViewClock extends GameViewMath implements SurfaceHolder.Callback {	
	private String operation = "CLOCK";

	public GameViewClock(Context context)
	{
		super(context);
		 
		// The host context must be a GameActivityMath or the cast throws. The callback is
		// registered so that surfaceCreated fires on this view and starts the thread built next.
		gameActivityMath = (GameActivityMath) context;

		//add the callback
		getHolder().addCallback(this);
		
		// create a thread
		thread = new MainThread(getHolder(), this, gameActivityMath);
        //make it focused to be able to handle events
        setFocusable(true);

		
	}

	@Override
	public void setNumBoundary() {
		min=1;
		max=12;
	}

	@Override
	protected MathBubble createNewBubble(){
		// Candidate answers span num1..num2+sum. For example, hour 3 and minute 25 give sum 28 and
		// a range of 3..53.
		int sum= (num1+num2);
		int rangeMin=num1;
		int rangeMax=num2+sum;
		MathBubble newBubble;
		
		// every few bubbles the correct answer is offered, otherwise a random one
		if (noOfBubblesSinceCorrectSum > 5){
			noOfBubblesSinceCorrectSum=0;
		}else {
		bubbleCount++;
		noOfBubblesSinceCorrectSum++;
		sum=(int)(Math.random() * ((rangeMax - rangeMin) + 1)) + rangeMin;
		}
		newBubble=new ClockBubble("Bubble-"+bubbleCount, num1, num2, sum, operation);
		
		return newBubble;
	}

	@Override
	protected String getEquation(){
		return "HOUR:" +num1+" MIN:"+num2+ " = ?";
	}
	
	@Override
	public void setNum1Num2(){
	    min=1;
	    max=12;
	    
	    num1=(int)(Math.random() * ((max - min) + 1)) + min;
	    min=1;
	    max=12;
	    
	    num2=(int)(Math.random() * ((max - min) + 1)) + min;
		if (num1==0) num1++;
		if (num2==0) num2=num1+2;
		
		initialize();

	}

	public void initialize() {
		
		int hour=0;
		int minute=0;
		// Math.random()*13 truncates to 0..12, so the hour is 0..12 inclusive and the minute is
		// 0..59.
		hour=(int)(Math.random() * 13) + 0;
		minute=(int)(Math.random() * 60) + 0;
		// round the minutes down to a multiple of five
		int roundedMinute=0;
		// This is the same as minute - minute % 5. For example, 37 becomes 35 and 59 becomes 55.
		if (minute>=0   && minute<5  ){roundedMinute=0;}
		if (minute>=5   && minute<10 ){roundedMinute=5;}
		if (minute>=10  && minute<15 ){roundedMinute=10;}
		if (minute>=15  && minute<20 ){roundedMinute=15;}
		if (minute>=20  && minute<25 ){roundedMinute=20;}
		if (minute>=25  && minute<30 ){roundedMinute=25;}
		if (minute>=30  && minute<35 ){roundedMinute=30;}
		if (minute>=35  && minute<40 ){roundedMinute=35;}
		if (minute>=40  && minute<45 ){roundedMinute=40;}
		if (minute>=45  && minute<50 ){roundedMinute=45;}
		if (minute>=50  && minute<55 ){roundedMinute=50;}
		if (minute>=55  && minute<=59 ){roundedMinute=55;}
		
		// These assignments overwrite the operands that setNum1Num2 drew just before calling this
		// method.
		num1=hour;
		num2=roundedMinute;
	}
}
