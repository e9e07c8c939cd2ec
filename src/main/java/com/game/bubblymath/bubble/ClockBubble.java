package com.game.bubblymath.bubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ClockBubble extends MathBubble {

    int hour;
    int minute;

    public ClockBubble(String bubbleName, int screenNum1, int screenNum2, int bubbleNum, String operation) {
        super(bubbleName, screenNum1, screenNum2, bubbleNum, operation);
    }

    @Override
    protected void drawBubbleValue(Canvas canvas, Paint mPaint) {
        drawClock(canvas, mPaint);
    }


    @Override
    public void initialize() {
        if (isSolutionBubble()) {
            // A solution bubble shows the time taken from the screen numbers, so the dial matches
            // the question.
            hour = screenNum1;
            minute = screenNum2;
        } else {
            // Non-solution bubbles get a random hour from 0 to 12 inclusive, because the random
            // value is in [0, 13) and is truncated.
            hour = (int) (Math.random() * 13) + 0;
            // The random minute is 0 to 59. The chain below rounds it down to a multiple of five,
            // so 37 becomes 35 and the result never exceeds 55.
            minute = (int) (Math.random() * 60) + 0;
            if (minute < 5) {
                minute = 0;
            } else if (minute < 10) {
                minute = 5;
            } else if (minute < 15) {
                minute = 10;
            } else if (minute < 20) {
                minute = 15;
            } else if (minute < 25) {
                minute = 20;
            } else if (minute < 30) {
                minute = 25;
            } else if (minute < 35) {
                minute = 30;
            } else if (minute < 40) {
                minute = 35;
            } else if (minute < 45) {
                minute = 40;
            } else if (minute < 50) {
                minute = 45;
            } else if (minute < 55) {
                minute = 50;
            } else if (minute <= 59) {
                minute = 55;
            }
            // Only the solution bubble may show the asked time; hours 0 and 12 look alike.
            if (hour % 12 == screenNum1 % 12 && minute == screenNum2) {
                minute = (minute + 5) % 60;
            }
        }
    }


    private void drawClock(Canvas canvas, Paint paint) {

        // This draws the dial face at 70% of the bubble radius. The paint arrives black from
        // draw(), so only the alpha changes here.
        paint.setAlpha(70);
        canvas.drawCircle(bubbleCenterX, bubbleCenterY, (float) (bubbleRadius * (0.7)), paint);
        paint.setTextSize(screenHeight / 50.0F);

        paint.setAlpha(150);

        canvas.drawText("XII", (float) (bubbleCenterX - (bubbleRadius) * (0.2)), (float) (bubbleCenterY - (bubbleRadius) * (0.7)), paint);

        canvas.drawText("III", (float) (bubbleCenterX + (bubbleRadius) * (0.7)), (float) (bubbleCenterY + (bubbleRadius) * (0.1)), paint);

        canvas.drawText("VI", (float) (bubbleCenterX - (bubbleRadius) * (0.2)), (float) (bubbleCenterY + (bubbleRadius) * (.98)), paint);

        canvas.drawText("IX", (float) (bubbleCenterX - (bubbleRadius)), (float) (bubbleCenterY + (bubbleRadius) * (0.1)), paint);


        // Both hands start at the bubble centre. Their far ends are picked below; any hour outside
        // 0 to 12 leaves the hour hand with zero length.
        float x = bubbleCenterX;
        float y = bubbleCenterY;
        float x1 = bubbleCenterX;
        float y1 = bubbleCenterY;

        float x11 = bubbleCenterX;
        float y11 = bubbleCenterY;
        float x12 = bubbleCenterX;
        float y12 = bubbleCenterY;


        // Hour 0 and hour 12 both point straight up, because random hours include 0.
        if (hour == 12 || hour == 0) {
            x1 = bubbleCenterX;
            y1 = (float) (bubbleCenterY - (bubbleRadius) * (0.7));

        } else if (hour == 1) {
            x1 = (float) (bubbleCenterX + (bubbleRadius) * (0.3));
            y1 = (float) (bubbleCenterY - (bubbleRadius) * (0.6));

        } else if (hour == 2) {
            x1 = (float) (bubbleCenterX + (bubbleRadius) * (0.5));
            y1 = (float) (bubbleCenterY - (bubbleRadius) * (0.3));

        } else if (hour == 3) {
            x1 = (float) (bubbleCenterX + (bubbleRadius) * (0.7));
            y1 = (float) (bubbleCenterY);

        } else if (hour == 4) {
            x1 = (float) (bubbleCenterX + (bubbleRadius) * (0.5));
            y1 = (float) (bubbleCenterY + (bubbleRadius) * (0.3));


        } else if (hour == 5) {

            x1 = (float) (bubbleCenterX + (bubbleRadius) * (0.3));
            y1 = (float) (bubbleCenterY + (bubbleRadius) * (0.6));


        } else if (hour == 6) {
            x1 = (float) (bubbleCenterX);
            y1 = (float) (bubbleCenterY + (bubbleRadius) * (0.7));


        } else if (hour == 7) {

            x1 = (float) (bubbleCenterX - (bubbleRadius) * (0.3));
            y1 = (float) (bubbleCenterY + (bubbleRadius) * (0.6));


        } else if (hour == 8) {

            x1 = (float) (bubbleCenterX - (bubbleRadius) * (0.5));
            y1 = (float) (bubbleCenterY + (bubbleRadius) * (0.3));


        } else if (hour == 9) {

            x1 = (float) (bubbleCenterX - (bubbleRadius) * (0.7));
            y1 = (float) (bubbleCenterY);


        } else if (hour == 10) {

            x1 = (float) (bubbleCenterX - (bubbleRadius) * (0.5));
            y1 = (float) (bubbleCenterY - (bubbleRadius) * (0.3));


        } else if (hour == 11) {

            x1 = (float) (bubbleCenterX - (bubbleRadius) * (0.3));
            y1 = (float) (bubbleCenterY - (bubbleRadius) * (0.6));


        }


        // Each branch covers minutes up to and including its bound; minute 0 points straight up.
        // The minute hand reaches 0.8 of the radius, longer than the 0.7 hour hand.
        if (minute == 0) {
            x11 = (float) (bubbleCenterX);
            y11 = (float) (bubbleCenterY - (bubbleRadius) * (0.8));
        } else if (minute <= 5) {


            x11 = (float) (bubbleCenterX + (bubbleRadius) * (0.4));
            y11 = (float) (bubbleCenterY - (bubbleRadius) * (0.7));

        } else if (minute <= 10) {

            x11 = (float) (bubbleCenterX + (bubbleRadius) * (0.6));
            y11 = (float) (bubbleCenterY - (bubbleRadius) * (0.4));
        } else if (minute <= 15) {

            x11 = (float) (bubbleCenterX + (bubbleRadius) * (0.8));
            y11 = (float) (bubbleCenterY);

        } else if (minute <= 20) {

            x11 = (float) (bubbleCenterX + (bubbleRadius) * (0.6));
            y11 = (float) (bubbleCenterY + (bubbleRadius) * (0.4));

        } else if (minute <= 25) {
            x11 = (float) (bubbleCenterX + (bubbleRadius) * (0.4));
            y11 = (float) (bubbleCenterY + (bubbleRadius) * (0.7));


        } else if (minute <= 30) {
            x11 = (float) (bubbleCenterX);
            y11 = (float) (bubbleCenterY + (bubbleRadius) * (0.8));


        } else if (minute <= 35) {
            x11 = (float) (bubbleCenterX - (bubbleRadius) * (0.4));
            y11 = (float) (bubbleCenterY + (bubbleRadius) * (0.7));


        } else if (minute <= 40) {
            x11 = (float) (bubbleCenterX - (bubbleRadius) * (0.6));
            y11 = (float) (bubbleCenterY + (bubbleRadius) * (0.4));


        } else if (minute <= 45) {
            x11 = (float) (bubbleCenterX - (bubbleRadius) * (0.8));
            y11 = (float) (bubbleCenterY);


        } else if (minute <= 50) {
            x11 = (float) (bubbleCenterX - (bubbleRadius) * (0.6));
            y11 = (float) (bubbleCenterY - (bubbleRadius) * (0.5));


        } else if (minute <= 55) {
            x11 = (float) (bubbleCenterX - (bubbleRadius) * (0.4));
            y11 = (float) (bubbleCenterY - (bubbleRadius) * (0.7));


        } else if (minute <= 60) {
            x11 = (float) (bubbleCenterX);
            y11 = (float) (bubbleCenterY - (bubbleRadius) * (0.8));

        }

        // setColor also resets alpha, so each setAlpha must come after its setColor.
        paint.setColor(Color.YELLOW);
        paint.setAlpha(200);
        // The minute hand is drawn first so the red hour hand paints over it where they cross.
        canvas.drawLine(x12, y12, x11, y11, paint);

        paint.setColor(Color.RED);
        paint.setAlpha(255);

        // This dot marks the midpoint of the hour hand.
        canvas.drawCircle((x + x1) / 2, (y + y1) / 2, bubbleRadius / 10, paint);

        canvas.drawLine(x, y, x1, y1, paint);

        paint.setColor(Color.BLACK);

        // The black hub is drawn last so it covers where both hands start.
        canvas.drawCircle(bubbleCenterX, bubbleCenterY, bubbleRadius / 10, paint);


    }


}
