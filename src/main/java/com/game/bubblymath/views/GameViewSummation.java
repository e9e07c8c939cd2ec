/*
 * Runs addition rounds using the base class's operand ranges and drawing. createNewBubble offers
 * either num1+num2 or a random candidate, and getEquation prints the larger operand first; the
 * order does not change the sum.
 */
package com.game.bubblymath.views;

import android.content.Context;
import android.view.SurfaceHolder;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.bubble.MathBubble;

public class GameViewSummation extends GameViewMath implements SurfaceHolder.Callback {	
	private String operation = "SUM";

	public GameViewSummation(Context context)
	{
		super(context);
		 
		gameActivityMath = (GameActivityMath) context;

		//add the callback
		getHolder().addCallback(this);
		
		// create a thread
		thread = new MainThread(getHolder(), this, gameActivityMath);
        setFocusable(true);
	}
	
	@Override
	protected MathBubble createNewBubble(){
		int sum= (num1+num2);
		// Candidates span num1..num2+sum. For example, 3 and 4 give sum 7 and candidates 3..11,
		// which contains the sum for the positive operands the base draws.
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
		newBubble=new MathBubble("Bubble-"+bubbleCount, num1, num2, sum, operation);
		
		return newBubble;
	}

	@Override
	protected String getEquation(){
		return Math.max(num1, num2)+" + "+ Math.min(num1, num2)+ " = ?";
	}
}
