/*
 * Runs subtraction rounds using the base class's operand ranges and drawing. The question always
 * subtracts the smaller operand from the larger, so the expected answer, the absolute difference,
 * is never negative.
 */
package com.game.bubblymath.views;

import android.content.Context;
import android.view.SurfaceHolder;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.bubble.MathBubble;

public class GameViewSubtraction extends GameViewMath implements SurfaceHolder.Callback {	
	private String operation = "SUBTRACT";

	public GameViewSubtraction(Context context)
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
		int difference=Math.abs(num1-num2);
		int rangeMax=Math.max(num1, num2);
		// Candidates span 0..larger operand. For example, 8 and 3 give difference 5 and candidates
		// 0..8.
		int rangeMin=0;
		MathBubble newBubble;
		
		// After six random candidates the counter resets and the true difference is offered.
		if (noOfBubblesSinceCorrectSum > 5){
			noOfBubblesSinceCorrectSum=0;
		}else {
		bubbleCount++;
		noOfBubblesSinceCorrectSum++;
		difference=(int)(Math.random() * ((rangeMax - rangeMin) + 1)) + rangeMin;

		}
		newBubble=new MathBubble("Bubble-"+bubbleCount, num1, num2, difference, operation);
		
		return newBubble;
	}

	@Override
	protected String getEquation(){
		return Math.max(num1, num2)+" - "+ Math.min(num1, num2)+ " = ?";
	}
}
