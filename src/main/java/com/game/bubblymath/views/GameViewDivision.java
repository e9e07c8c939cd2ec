/*
 * Runs division rounds. Two factors are drawn for the chosen difficulty; their product becomes the
 * dividend, the larger factor the divisor and the smaller factor the expected quotient.
 * setNumBoundary sets the factor range and setNum1Num2 picks the factors. createNewBubble and
 * getEquation both read num1 and num2, so bubbles and question text stay in step.
 */
package com.game.bubblymath.views;

import android.content.Context;
import android.view.SurfaceHolder;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.bubble.MathBubble;

public class GameViewDivision extends GameViewMath implements SurfaceHolder.Callback {

	/**
	 * Holds the dividend. It is only set in createNewBubble, so getEquation shows 0 until that
	 * method has run once.
	 */
	protected int num3;
	
	private String operation = "DIVIDE";

	public GameViewDivision(Context context)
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
	public void setNumBoundary() {
		min=1;
		max=5;

	    // Factor ranges per level are very easy 1..3, easy 4..10, medium 11..30 and high 31..99.
	    // Any other level keeps 1..5.
	    if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.VERY_EASY)){
	    	min=1;
			max=3;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.EASY)){
	    	min=4;
			max=10;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.MEDIUM)){
	    	min=11;
			max=30;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.HIGH)){
	    	min=31;
			max=99;
	    }

	}
	
	@Override
	public void setNum1Num2(){
	    num1=(int)(Math.random() * ((max - min) + 1)) + min;
	    num2=(int)(Math.random() * ((max - min) + 1)) + min;
		if (num1==0) num1++;
		if (num2==0) num2++;
	}

	@Override
	protected MathBubble createNewBubble(){
		MathBubble newBubble;
		
		// the dividend is the product, so the quotient is the smaller factor
		num3=num1*num2;
		int rangeMax=Math.max(num1, num2);
		int rangeMin=Math.min(num1, num2);
		int quotient=rangeMin;
		
		// After six random candidates the counter resets and the true quotient, the smaller
		// factor, is offered.
		if (noOfBubblesSinceCorrectSum > 5){
			noOfBubblesSinceCorrectSum=0;
		}else {
		bubbleCount++;
		noOfBubblesSinceCorrectSum++;
		// Wrong candidates span 1..larger factor. For example, factors 4 and 7 give "28 / 7" with
		// true quotient 4 and candidates 1..7.
		quotient=(int)(Math.random() * ((rangeMax - 1) + 1)) + 1;
		}
		newBubble=new MathBubble("Bubble-"+bubbleCount, num3, Math.max(num1, num2), quotient, operation);

		return newBubble;
	}

	@Override
	protected String getEquation(){
		return num3+" / "+ Math.max(num1, num2)+ " = ?";
	}
}
