/*
 * Shared engine of the bubble arithmetic game, built as a SurfaceView. surfaceCreated picks the
 * number range and operands and starts MainThread, which then calls update and draw repeatedly.
 * update advances the round: it scores a correct bubble, charges lives for wrong ones and spawns
 * bubbles from the subclass's createNewBubble. draw paints bubbles, the question from getEquation,
 * the player marker and the score bar, and ends the game at zero lives. onTouchEvent records the
 * touch point that draw uses; bubbleQ, num1, num2, score and lives are shared by all these paths.
 */
package com.game.bubblymath.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.game.bubblymath.MainThread;
import com.game.bubblymath.R;
import com.game.bubblymath.User;
import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.activity.GameOverActivity;
import com.game.bubblymath.bubble.MathBubble;

import java.util.ArrayList;

public abstract class GameViewMath extends SurfaceView implements SurfaceHolder.Callback {	
	/**
	 * Sizes come from the system display metrics rather than from the surface, and they drive
	 * every layout and off-screen check below.
	 */
	protected int screenWidth=Resources.getSystem().getDisplayMetrics().widthPixels;
	protected int screenHeight=Resources.getSystem().getDisplayMetrics().heightPixels;
	
	/**
	 * This static flag is set once lives run out, and nothing here resets it.
	 */
	static public boolean GAME_OVER=false;
	
	protected MainThread thread;
	protected GameActivityMath gameActivityMath;
	
	protected User user;
	/**
	 * Holds the bubbles in play. update adds bubbles and clears the list on a solved round, while
	 * draw removes bubbles whose y passes screenHeight.
	 */
	protected ArrayList<MathBubble> bubbleQ=new ArrayList<MathBubble>();
	protected int bubbleCount=0;

	protected int num1;
	protected int num2;
	
	protected int min;
	protected int max;

	
	protected int score=0;
	protected int lives=10;
	/**
	 * Counts random candidates since the true answer was last offered; subclasses reset it after
	 * six.
	 */
	protected int noOfBubblesSinceCorrectSum;

	/**
	 * Starting at -100 keeps the 70-pixel user circle fully off screen until the first touch.
	 */
	protected float userTouchX = -100;
	protected float userTouchY = -100;
	
	protected String difficultyLevel=GameActivityMath.VERY_EASY;
	
	protected int velocityIncr=1;
	
	protected Context context;

	
	private MediaPlayer mediaPlayerBackGround;
	private MediaPlayer mediaPlayerTouch;
	private MediaPlayer mediaPlayerMiss;
	private MediaPlayer mediaPlayerWrongBubble;
	private MediaPlayer mediaPlayerGameOver;




	public GameViewMath(Context context) {
		super(context);
		difficultyLevel=GameActivityMath.DIFFICULTY_LEVEL;
		this.context=context;
		// Sounds are created at construction, so the looping background track starts before the
		// surface exists.
		enableMediaPlayer();
	}

	protected void enableMediaPlayer(){
		mediaPlayerBackGround=MediaPlayer.create(context, R.raw.speck_moods_a_pro_coaxed);
		mediaPlayerBackGround.setVolume(20, 20);
		mediaPlayerBackGround.start();
		mediaPlayerBackGround.setLooping(true);
		mediaPlayerTouch=MediaPlayer.create(context, R.raw.glass_shatter);
		mediaPlayerMiss=MediaPlayer.create(context, R.raw.arrow);
		mediaPlayerWrongBubble=MediaPlayer.create(context, R.raw.fart);
		mediaPlayerGameOver=MediaPlayer.create(context, R.raw.grenade);
		
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		/**
		 * this callback method needs to initialize all
		 * the views and threads so that the draw() repaints them appropriately
		 */
		System.out.println("GameViewMath.surfaceCreated()-Surface created with screenHeight = "+screenHeight+" and screenwidth="+screenWidth+" score="+score);
		user = new User(100,100);
		createScoresText(new Canvas());
		
		// Order matters here. setNum1Num2 reads min and max, and the thread started below calls
		// update, which builds bubbles from num1 and num2.
		setNumBoundary();

		setNum1Num2();
		
		thread.setRunning(true);
        thread.start();
	}

	public void setNumBoundary() {
		min=1;
		max=3;
		
	    // Ranges per level are very easy 1..5, easy 6..20, medium 21..50 and high 51..100. An
	    // unmatched level keeps 1..3.
	    if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.VERY_EASY)){
	    	min=1;
			max=5;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.EASY)){
	    	min=6;
			max=20;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.MEDIUM)){
	    	min=21;
			max=50;
	    } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.HIGH)){
	    	min=51;
			max=100;
	    }
	    System.out.println("GameViewMath.setNumBoundary()"+"max="+max+" min="+min+" num1="+num1+"num2="+num2);
	}

	public void setNum1Num2(){
	    // Math.random()*(max-min+1) truncates to 0..max-min, so each operand is uniform in
	    // min..max inclusive. For 6..20 that is 0..14 plus 6.
	    num1=(int)(Math.random() * ((max - min) + 1)) + min;
	    num2=(int)(Math.random() * ((max - min) + 1)) + min;
	}
	protected abstract MathBubble createNewBubble();
	protected abstract String getEquation();
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("GameViewMath.Surface Destroyed");
		mediaPlayerBackGround.stop();
		mediaPlayerBackGround=null;
		boolean retry=true;
		// The loop body runs once. An interrupted join is printed and retry still turns false, so
		// the method returns without waiting again.
		while(retry){
			try{
				thread.setRunning(false);
				thread.join();
			}catch (InterruptedException e){
				e.printStackTrace();
			}
			retry=false;
		}
		
	}
	
	/**
	 * This is the draw method which keeps getting invoked as long as the thread is running
	 */
	@Override
	public void draw(Canvas canvas){
		super.draw(canvas);
		// The whole canvas is cleared to transparent each frame before anything is painted.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		/*
		 *  draw the bubbles
		 */
		if (!bubbleQ.isEmpty()){
			// Walking back to front, a dropped bubble never shifts one that is still to come.
			for(int p=bubbleQ.size()-1;p>=0;p--){
				MathBubble bubble=bubbleQ.get(p);
				if(bubble!=null){
					if (bubble.getYPosition() <=  screenHeight){
						bubble.draw(canvas);
					}else {
						bubble.endOfLife();
						// Only a bubble that carries the answer costs a life when it leaves the
						// screen.
						if (bubble.isSolutionBubble()){
							lives--;
							mediaPlayerMiss.start();
						}
						bubbleQ.remove(p);
					}
						
				}
			}
		}
		
		drawEquation(canvas);

		// draw the user
		user.draw(canvas, userTouchX, userTouchY, /* radius */70, Color.GRAY);
		

		// draw the scores
		createScoresText(canvas);
		
		/*
		 * use the LIVES variable to determine game over conditions
		 */
		if (lives<=0){
			/*
			 * game over
			 */
			mediaPlayerGameOver.start();
			GAME_OVER=true;
			
			// goToGameOverPage also stops the thread's running flag.
			goToGameOverPage();
		}

	}

	public void update(){
		/*
		 * Check collisions etc. and update status of objects
		 */
				
		if (!bubbleQ.isEmpty()){
			boolean allCollided=true;
			// ql is read once. The only removal is followed by break, so the loop never indexes
			// past the shrunken list.
			for(int p=0,ql=bubbleQ.size();p<ql;p++){
				MathBubble bubble=bubbleQ.get(p);
				if(bubble!=null){
					if (bubble.getYPosition() > screenHeight){
						continue;
					}else if(bubble.isSolutionCorrect() && (bubble.getYPosition()<10)){
						score++;
						velocityIncr++;
						bubbleQ.remove(p);
						bubbleQ.clear();
						setNum1Num2();
						break;
					}else{
						// isActive makes a wrong bubble cost only one life, because it is switched
						// off right after.
						if (bubble.isSolutionInCorrect() && bubble.isActive()){
							lives--;
							bubble.setIsActive(false);
						}
						// A bubble with y below 10 plus three radii blocks spawning. For example,
						// radius 20 gives a limit of 70, so a new bubble appears only once every
						// on-screen bubble has y of 70 or more.
						if (bubble.getYPosition()<(10+bubble.getBubbleRadius()*3)){
							allCollided=false;
							continue;
						}
					}
					

				}
			}
			
			// Each new bubble gets its start state, then its base velocity, then the score-based
			// speed step.
			if (allCollided){
				MathBubble newBubble=createNewBubble();
				newBubble.initialize();
				newBubble.setVelocity();
				newBubble.increaseVelocity(getVelocityIncr());

				bubbleQ.add(newBubble);
			}
			
		}else{// initialize the bubbleQ
		
		// An empty queue, at the start or after a solved round, is seeded with one bubble.
		MathBubble newBubble=createNewBubble();
		newBubble.initialize();
		newBubble.setVelocity();
		newBubble.increaseVelocity(getVelocityIncr());

		bubbleQ.add(newBubble);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		boolean bubbleTouched=false;
		/* 
		 * Check if the user touched a bubble or not
		 */
		// The game thread holds the holder while it updates and draws the bubbles, so the touch
		// waits for the frame in hand.
		synchronized (getHolder()) {
			userTouchX= event.getX();
			userTouchY = event.getY();
			
			if(!bubbleQ.isEmpty()){
				for(int p=0,ql=bubbleQ.size();p<ql;p++){
					MathBubble bubble=bubbleQ.get(p);
					if(bubble!=null){
						if (bubble.getYPosition() > screenHeight){
							continue;
						}
						// Each bubble overwrites bubbleTouched, so the return value reflects only the
						// last on-screen bubble checked.
						bubbleTouched=bubble.isTouchOnTheBubble(userTouchX, userTouchY);
						// A touch here only chooses a sound; score and lives change in update and
						// draw.
						if (bubbleTouched && bubble.isActive()) {
							if (bubble.isSolutionBubble()){
								mediaPlayerTouch.start();
							}
							else {
								mediaPlayerWrongBubble.start();
							}
						}
						
					}
				}
			}
		}
		
		return bubbleTouched;
	}

	protected void goToGameOverPage(){
		// The score is handed over through a static field before GameOverActivity is launched.
		GameOverActivity.finalScore=score;
		Intent intent = new Intent().setClass(this.getContext(), GameOverActivity.class);
		this.getContext().startActivity( intent);
		gameActivityMath.finish();
		thread.setRunning(false);

	}
	protected void createScoresText(Canvas canvas) {
		Paint paint=new Paint();
		String scoreText="Score:"+score;
		// Lives is clamped so the bar never shows a negative count, since several lives can be
		// lost in one frame.
		if (lives < 0) lives = 0;
		String livesText="Lives:"+lives;
		paint.setColor(Color.GRAY);
		
		
		paint.setAlpha(150);
		// With a screen height of 1920 the bar is 128 pixels tall, and the text is 96 pixels high
		// with its baseline at 96.
		canvas.drawRect(0, (0), (screenWidth), (screenHeight/15.0f), paint);
		paint.setTextSize(screenHeight/20.0f);
		paint.setColor(Color.BLACK);
		paint.setAlpha(255);
		canvas.drawText(scoreText, screenWidth/30.0f, screenHeight/20.0f, paint);
		canvas.drawText(livesText, screenWidth/2.0f, screenHeight/20.0f, paint);
	}	
	private void drawEquation(Canvas canvas){
		Paint paint=new Paint();
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		// The band covers the lowest tenth of the screen, from 0.9 to 1.0 of its height, and the
		// question text sits at 0.95.
		canvas.drawRect(0, (screenHeight), (screenWidth), (float)(screenHeight*0.9), paint);
		paint.setAlpha(500);
		paint.setTextSize(screenHeight/20.0f);
		paint.setShadowLayer(1, 0, 1, Color.DKGRAY);
	
		paint.setColor(Color.BLACK);
		canvas.drawText(getEquation(), screenWidth/30.0f, (float)(0.95*screenHeight), paint);
	}
	
	protected int getVelocityIncr() {
		// The speed step depends only on score: 0 below 10, then one more per ten points up to 4
		// at 40 and above, so score 25 gives 2. This overwrites the field on every call.
		if (score<10){
			velocityIncr=0;
		}else if (score<20){
			velocityIncr=1;
		}else if (score<30){
			velocityIncr=2;
		}else if (score<40){
			velocityIncr=3;
		}else {
			velocityIncr=4;
		}
		return velocityIncr;
	}

}
