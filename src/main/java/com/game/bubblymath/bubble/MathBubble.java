/*
 * Base class for a falling answer bubble that carries its own number plus the two operands and the
 * operation of the current question. The constructor sizes the bubble from the screen width and
 * places it at a random x near the top. It also derives fall speeds from the screen height, and
 * setVelocity picks one of them by difficulty. Each draw call first moves the bubble by yVelocity
 * and then paints it, so drawing also drives motion. isTouchOnTheBubble latches a touch. After
 * that, draw recolours the bubble, sends it up or down depending on isSolutionBubble, and sets the
 * matching result flag.
 */
package com.game.bubblymath.bubble;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.game.bubblymath.activity.GameActivityMath;

public class MathBubble {

    /**
     * Sizes come from the system display metrics for the whole screen, read when each bubble's
     * fields are initialised, before the constructor body uses them.
     */
    protected int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    protected int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    protected int bubbleCenterX;
    protected int bubbleCenterY;
    protected int bubbleRadius;
    protected float x;
    protected float y;
    protected float xVelocity;
    protected float yVelocity;
    protected float yVelocitySuperSlow;
    protected float yVelocitySlow;
    protected float yVelocityFast;
    protected float yVelocitySuperFast;
    protected Bitmap mutaableImage;
    /**
     * Set by draw after a touch: the first when this bubble holds the answer, the second when it
     * does not.
     */
    protected boolean isSolutionCorrect;
    protected boolean isSolutionInCorrect;
    protected int originalColor;
    protected int touchColor;
    protected int tapRightColor;
    protected int tapWrongColor;
    protected boolean overlap;

    protected boolean activeState;

    /**
     * Question operands and this bubble's own value; isSolutionBubble compares bubbleNum with the
     * answer computed from screenNum1, screenNum2 and operation.
     */
    protected int screenNum1;
    protected int screenNum2;
    protected int bubbleNum;
    protected String operation;
    protected String bubbleName;
    protected int side;
    protected boolean isUserTouch;
    private boolean isTapped;

    protected float touchX;
    protected float touchY;

    /**
     * Operation names that isSolutionBubble matches without regard to case.
     */
    protected final String SUM = "SUM";
    protected final String SUBTRACT = "SUBTRACT";
    protected final String MULTIPLY = "MULTIPLY";
    protected final String DIVIDE = "DIVIDE";
    protected final String CLOCK = "CLOCK";

    public int getBubbleRadius() {
        return bubbleRadius;
    }

    public float getYPosition() {
        return bubbleCenterY;
    }

    public float getXPosition() {
        return bubbleCenterX;
    }

    public Bitmap getImage() {
        return mutaableImage;
    }

    public boolean isTapped() {
        return isTapped;
    }

    public int yPosition() {
        return bubbleCenterY;
    }

    public boolean isSolutionCorrect() {
        return isSolutionCorrect;
    }

    public boolean isSolutionInCorrect() {
        return isSolutionInCorrect;
    }

    public MathBubble(String bubbleName, int screenNum1, int screenNum2, int bubbleNum, String operation) {
        originalColor = Color.WHITE;
        tapRightColor = Color.MAGENTA;
        tapWrongColor = Color.DKGRAY;
        bubbleCenterX = screenWidth / 2;
        bubbleCenterY = 10;
        // Radius is a tenth of the screen width, e.g. 108 px on a 1080 px wide screen.
        bubbleRadius = screenWidth / 10;
        xVelocity = 0;
        // Integer division happens before the value becomes a float. A 1920 px high screen gives
        // 9, and the speeds below give 2, 3, 3 and 4; each is at least 1, so bubbles always fall.
        yVelocity = screenHeight / 200;
        yVelocitySuperSlow = Math.max(1, screenHeight / 800);
        yVelocitySlow = Math.max(1, screenHeight / 600);
        yVelocityFast = Math.max(1, screenHeight / 500);
        yVelocitySuperFast = Math.max(1, screenHeight / 400);
        isSolutionCorrect = false;
        isSolutionInCorrect = false;
        overlap = false;
        isUserTouch = false;
        this.bubbleName = bubbleName;
        this.screenNum1 = screenNum1;
        this.screenNum2 = screenNum2;
        this.bubbleNum = bubbleNum;
        this.operation = operation;

        isUserTouch = false;

        activeState = true;


        // Random integer from 0 to screenWidth minus bubbleRadius inclusive; with width 1080 and
        // radius 108, centres range from 0 to 972. This replaces the centred x set above.
        bubbleCenterX = (int) ((Math.random() * ((screenWidth - bubbleRadius) + 1)) + 0);


    }

    public void initialize() {

    }

    public void update() {

    }

    public void draw(Canvas canvas) {
        // A new Paint on each frame, so no colour, alpha or shadow carries over between frames.
        Paint mPaint = new Paint();

        int color;
        // Once touched, the bubble is judged again on every frame. The answer rises 30 px per
        // frame and a wrong bubble drops 30 px per frame, replacing any difficulty speed.
        if (!isUserTouch) {
            color = originalColor;
        } else if (isSolutionBubble()) {
            color = tapRightColor;
            yVelocity = -30;
            isSolutionCorrect = true;
        } else {
            color = tapWrongColor;
            yVelocity = 30;
            isSolutionInCorrect = true;
        }
        mPaint.setColor(color);

        // Position advances before painting, so each draw call is also one step of motion; the
        // float sum is cast back to int.
        bubbleCenterY = (int) (bubbleCenterY + yVelocity);

        mPaint.setAlpha(100);
        mPaint.setTextSize((float) (bubbleRadius / 1.5));
        mPaint.setShadowLayer(1, 0, 1, Color.DKGRAY);
        canvas.drawCircle(bubbleCenterX, bubbleCenterY, bubbleRadius, mPaint);
        mPaint.setAlpha(500);
        mPaint.setColor(Color.BLACK);
        // Subclasses override drawBubbleValue to paint their content with this black paint; the
        // base version writes bubbleNum.
        drawBubbleValue(canvas, mPaint);


    }

    protected void drawBubbleValue(Canvas canvas, Paint mPaint) {
        // Text starts 0.4 radius left of the centre and its baseline sits about 0.29 radius below
        // it; radius 108 gives offsets of 43.2 and about 30.9 px.
        canvas.drawText(bubbleNum + "", (float) (bubbleCenterX - (bubbleRadius) / 2.5), (float) (bubbleCenterY + (bubbleRadius) / 3.5), mPaint);
    }

    /**
     * Computes the answer for the operation and compares it with bubbleNum; unknown operations
     * give false and CLOCK uses the same sum as SUM. SUBTRACT uses the absolute difference, e.g. 3
     * and 7 give 4. DIVIDE truncates before taking the absolute value, e.g. 7 and 2 give 3. A
     * screenNum2 of 0 with DIVIDE throws ArithmeticException, and a null operation throws
     * NullPointerException.
     */
    public boolean isSolutionBubble() {

        if (operation.equalsIgnoreCase(SUM)) {
            if (bubbleNum == screenNum1 + screenNum2) {
                return true;
            } else return false;
        } else if (operation.equalsIgnoreCase(SUBTRACT)) {
            int subAns = Math.abs(screenNum1 - screenNum2);
            if (bubbleNum == subAns) {
                return true;
            } else return false;
        } else if (operation.equalsIgnoreCase(MULTIPLY)) {
            int mulAns = Math.abs(screenNum1 * screenNum2);
            if (bubbleNum == mulAns) {

                return true;
            } else return false;
        } else if (operation.equalsIgnoreCase(DIVIDE)) {
            int divAns = Math.abs(screenNum1 / screenNum2);
            if (bubbleNum == divAns) {

                return true;
            } else return false;
        } else if (operation.equalsIgnoreCase(CLOCK)) {
            if (bubbleNum == screenNum1 + screenNum2) {
                return true;
            } else return false;
        } else
            return false;


    }

    public void setVelocity() {
        // Picks one of the speeds derived in the constructor from the static difficulty level; a
        // level that matches none leaves yVelocity unchanged.
        if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.VERY_EASY)) {

            yVelocity = yVelocitySuperSlow;

        } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.EASY)) {
            yVelocity = yVelocitySlow;

        } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.MEDIUM)) {
            yVelocity = yVelocityFast;

        } else if (GameActivityMath.DIFFICULTY_LEVEL.equals(GameActivityMath.HIGH)) {
            yVelocity = yVelocitySuperFast;
        }
    }

    public void increaseVelocity(int level) {
        // Adds level to the fall speed, with the same effect as increaseYVelocity.
        yVelocity = yVelocity + level;
    }

    /**
     * Records the touch point on every call. The hit area is a square that reaches half a radius
     * on each side of the centre, edges excluded. With centre (500,300) and radius 100, X must lie
     * strictly between 450 and 550. Once a touch lands, later calls return true wherever they
     * point.
     */
    public boolean isTouchOnTheBubble(float X, float Y) {

        touchX = X;
        touchY = Y;

        if (isUserTouch) {

            return true;

        } else if (X > bubbleCenterX - bubbleRadius / 2 &&
                X < bubbleCenterX + bubbleRadius / 2 &&
                Y > bubbleCenterY - bubbleRadius / 2 &&
                Y < bubbleCenterY + bubbleRadius / 2) {

            isUserTouch = true;
            return isUserTouch;

        } else {

            return false;
        }
    }

    public boolean getIsUserTouch() {
        return isUserTouch;
    }

    public void endOfLife() {

    }

    public void setIsActive(boolean isActive) {


        this.activeState = isActive;
    }

    public boolean isActive() {
        return activeState;
    }

    public float getXVelocity() {
        return xVelocity;
    }

    public float getYVelocity() {
        return yVelocity;
    }

    public void increaseXVelocity(int level) {
        xVelocity = xVelocity + level;
    }

    public void increaseYVelocity(int level) {
        yVelocity = yVelocity + level;
    }


}
