package com.game.bubblymath.views;

import android.content.Context;
import android.view.SurfaceHolder;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.bubble.ClockBubble;
import com.game.bubblymath.bubble.MathBubble;

/**
 * Clock mode: num1 ends up as an hour and num2 as a minute that is a multiple of five. Only the
 * hour and minute are shown; their combined value is what the bubbles carry.
 */
public class GameViewClock extends GameViewMath implements SurfaceHolder.Callback {	
	private String operation = "CLOCK";

	public GameViewClock(Context context)
	{
		super(context);
		 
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
		// Candidates run from num1 to num1 + 2*num2. For example, 3:20 gives the range 3..43,
		// which contains the correct value 23.
		int sum= (num1+num2);
		int rangeMin=num1;
		int rangeMax=num2+sum;
		MathBubble newBubble;
		
		// every few bubbles the correct answer is offered, otherwise a random one
		if (noOfBubblesSinceCorrectSum > 5){
			// On this branch the bubble keeps the correct value and bubbleCount is not advanced,
			// so the name repeats the previous bubble's number.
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
		
		// initialize() overwrites num1 and num2, so the 1..12 values drawn above never reach a
		// bubble.
		initialize();

	}

	public void initialize() {
		
		int hour=0;
		int min=0;
		// The hour ranges over 0..12, which is 13 values. The minute ranges over 0..59.
		hour=(int)(Math.random() * 13) + 0;
		min=(int)(Math.random() * 60) + 0;
		// round the minutes down to a multiple of five
		int r=0;
		// This is the same as min - min % 5. For example, 37 becomes 35 and 59 becomes 55.
		if (min>=0   && min<5  ){r=0;}
		if (min>=5   && min<10 ){r=5;}
		if (min>=10  && min<15 ){r=10;}
		if (min>=15  && min<20 ){r=15;}
		if (min>=20  && min<25 ){r=20;}
		if (min>=25  && min<30 ){r=25;}
		if (min>=30  && min<35 ){r=30;}
		if (min>=35  && min<40 ){r=35;}
		if (min>=40  && min<45 ){r=40;}
		if (min>=45  && min<50 ){r=45;}
		if (min>=50  && min<55 ){r=50;}
		if (min>=55  && min<=59 ){r=55;}
		
		num1=hour;
		num2=r;
	}
}
