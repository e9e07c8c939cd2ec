/*
 * Runs multiplication rounds on the shared engine. setNumBoundary picks a factor range by
 * difficulty, the base setNum1Num2 draws the two factors, and createNewBubble offers either their
 * product or a random candidate. getEquation puts the larger factor first.
 */
package com.game.bubblymath.views;

import android.content.Context;
import android.view.SurfaceHolder;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.bubble.MathBubble;

public class GameViewMultiplication extends GameViewMath implements SurfaceHolder.Callback {	
	private String operation = "MULTIPLY";

	public GameViewMultiplication(Context context)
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
		max=3;
	    // Factor ranges per level are very easy 1..3, easy 4..10, medium 11..20 and high 21..30.
	    // Any other level keeps 1..3.
	    if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.VERY_EASY)){
	    	min=1;
			max=3;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.EASY)){
	    	min=4;
			max=10;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.MEDIUM)){
	    	min=11;
			max=20;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.HIGH)){
	    	min=21;
			max=30;
	    }

	    System.out.println("GameViewMultiplication.setNumBoundary()"+"- min="+min+" max= "+max);
	}

	@Override
	protected MathBubble createNewBubble(){
		int product=num1*num2;
		int rangeMax=Math.max(num1, num2);
		int rangeMin=Math.min(num1, num2);
		MathBubble newBubble;
		
		// After six random candidates the counter resets and the true product is offered.
		if (noOfBubblesSinceCorrectSum > 5){
			noOfBubblesSinceCorrectSum=0;
		}else {
		bubbleCount++;
		noOfBubblesSinceCorrectSum++;
		// Random candidates fall in larger..product×smaller. For example, 3 and 5 give product 15
		// and candidates 5..45, so the true product lies inside the range.
		product=(int)(Math.random() * ((num1*num2*rangeMin - rangeMax) + 1)) + rangeMax;

		}
		newBubble=new MathBubble("Bubble-"+bubbleCount, num1, num2, product, operation);

		return newBubble;
	}

	@Override
	protected String getEquation(){
		return Math.max(num1, num2)+" * "+ Math.min(num1, num2)+ " = ?";
	}

}
