/*
 * Draws a clock face inside a math bubble and picks the time that clock shows. initialize must run
 * before drawing. The answer bubble copies its hour and minute from screenNum1 and screenNum2.
 * Every other bubble takes a random hour from 0 to 12 and a random minute rounded down to a
 * multiple of five, moved off the asked time. MathBubble.draw moves and paints the bubble, then
 * calls drawBubbleValue, which this class sends to drawClock to paint the face, numerals and hands
 * from the stored hour and minute.
 */
package com.game.bubblymath.bubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ClockBubble extends MathBubble {

    /**
     * Time shown by the hands; both stay 0 until initialize runs. drawClock handles hours 0 to 12
     * and minutes 0 to 60; any other hour leaves the hour hand at zero length on the centre.
     */
    int hour;
    int minute;

    public ClockBubble(String bubbleName, int screenNum1, int screenNum2, int bubbleNum, String operation) {
        super(bubbleName, screenNum1, screenNum2, bubbleNum, operation);
    }

    @Override
    protected void drawBubbleValue(Canvas canvas, Paint mPaint) {
        // Replaces the base class's number text with a clock; the paint arrives black from
        // MathBubble.draw.
        drawClock(canvas, mPaint);
    }


    @Override
    public void initialize() {
        // For the CLOCK operation, isSolutionBubble tests bubbleNum against screenNum1 plus
        // screenNum2; a match makes this bubble show the asked hour and minute unchanged.
        if (isSolutionBubble()) {
            hour = screenNum1;
            minute = screenNum2;
        } else {
            // Math.random() * 13 truncates to 0 through 12, so both 0 and 12 can appear; the
            // minute is 0 through 59 before rounding.
            hour = (int) (Math.random() * 13) + 0;
            minute = (int) (Math.random() * 60) + 0;
            // Rounds the minute down to a multiple of five, e.g. 37 becomes 35 and 58 becomes 55,
            // so each wrong time lands on a position the minute hand has a branch for.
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
                // Moves the minute forward by five and wraps 55 to 0; the hour stays as it is, so
                // the result differs from the asked time.
                minute = (minute + 5) % 60;
            }
        }
    }


    /**
     * Paints in a fixed order on the shared paint: faint face circle, numerals at the four quarter
     * marks, yellow minute hand, red hour hand with a dot at its midpoint, and a black pivot. Hand
     * ends come from fixed fractions of bubbleRadius chosen per branch, not from trigonometry.
     */
    private void drawClock(Canvas canvas, Paint paint) {

        // Alpha 70 on the black paint gives a faint face at 0.7 of the radius; the new text size
        // replaces the one set in MathBubble.draw.
        paint.setAlpha(70);
        canvas.drawCircle(bubbleCenterX, bubbleCenterY, (float) (bubbleRadius * (0.7)), paint);
        paint.setTextSize(screenHeight / 50.0F);

        paint.setAlpha(150);

        // drawText anchors each numeral at its left end and baseline, so XII and VI start 0.2
        // radius left of the centre.
        canvas.drawText("XII", (float) (bubbleCenterX - (bubbleRadius) * (0.2)), (float) (bubbleCenterY - (bubbleRadius) * (0.7)), paint);

        canvas.drawText("III", (float) (bubbleCenterX + (bubbleRadius) * (0.7)), (float) (bubbleCenterY + (bubbleRadius) * (0.1)), paint);

        canvas.drawText("VI", (float) (bubbleCenterX - (bubbleRadius) * (0.2)), (float) (bubbleCenterY + (bubbleRadius) * (.98)), paint);

        canvas.drawText("IX", (float) (bubbleCenterX - (bubbleRadius)), (float) (bubbleCenterY + (bubbleRadius) * (0.1)), paint);


        // Both hands start at the centre, so an hour or minute that no branch matches draws a
        // zero-length hand.
        float hourHandX = bubbleCenterX;
        float hourHandY = bubbleCenterY;

        float minuteHandX = bubbleCenterX;
        float minuteHandY = bubbleCenterY;


        // The hour hand points at the exact hour mark and ignores the minute, e.g. 3:45 puts its
        // tip 0.7 radius straight right. Hours 0 and 12 share the top position.
        if (hour == 12 || hour == 0) {
            hourHandX = bubbleCenterX;
            hourHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.7));

        } else if (hour == 1) {
            hourHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.3));
            hourHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.6));

        } else if (hour == 2) {
            hourHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.5));
            hourHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.3));

        } else if (hour == 3) {
            hourHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.7));
            hourHandY = bubbleCenterY;

        } else if (hour == 4) {
            hourHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.5));
            hourHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.3));


        } else if (hour == 5) {

            hourHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.3));
            hourHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.6));


        } else if (hour == 6) {
            hourHandX = bubbleCenterX;
            hourHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.7));


        } else if (hour == 7) {

            hourHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.3));
            hourHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.6));


        } else if (hour == 8) {

            hourHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.5));
            hourHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.3));


        } else if (hour == 9) {

            hourHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.7));
            hourHandY = bubbleCenterY;


        } else if (hour == 10) {

            hourHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.5));
            hourHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.3));


        } else if (hour == 11) {

            hourHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.3));
            hourHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.6));


        }


        // Each branch covers minutes up to and including its bound; minute 0 points straight up.
        // The minute hand reaches 0.8 of the radius, longer than the 0.7 hour hand.
        if (minute == 0) {
            minuteHandX = bubbleCenterX;
            minuteHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.8));
        } else if (minute <= 5) {


            minuteHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.4));
            minuteHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.7));

        } else if (minute <= 10) {

            minuteHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.6));
            minuteHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.4));
        } else if (minute <= 15) {

            minuteHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.8));
            minuteHandY = bubbleCenterY;

        } else if (minute <= 20) {

            minuteHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.6));
            minuteHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.4));

        } else if (minute <= 25) {
            minuteHandX = (float) (bubbleCenterX + (bubbleRadius) * (0.4));
            minuteHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.7));


        } else if (minute <= 30) {
            minuteHandX = bubbleCenterX;
            minuteHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.8));


        } else if (minute <= 35) {
            minuteHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.4));
            minuteHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.7));


        } else if (minute <= 40) {
            minuteHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.6));
            minuteHandY = (float) (bubbleCenterY + (bubbleRadius) * (0.4));


        } else if (minute <= 45) {
            minuteHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.8));
            minuteHandY = bubbleCenterY;


        } else if (minute <= 50) {
            minuteHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.6));
            minuteHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.5));


        } else if (minute <= 55) {
            minuteHandX = (float) (bubbleCenterX - (bubbleRadius) * (0.4));
            minuteHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.7));


        } else if (minute <= 60) {
            // Minutes 56 to 60 point straight up like minute 0; random minutes never exceed 55, so
            // only a screenNum2 copied by the answer bubble reaches this branch.
            minuteHandX = bubbleCenterX;
            minuteHandY = (float) (bubbleCenterY - (bubbleRadius) * (0.8));

        }

        // The minute hand is drawn first so the red hour hand and its dot sit on top of it.
        paint.setColor(Color.YELLOW);
        paint.setAlpha(200);
        canvas.drawLine(bubbleCenterX, bubbleCenterY, minuteHandX, minuteHandY, paint);

        paint.setColor(Color.RED);
        paint.setAlpha(255);

        // Dot of radius bubbleRadius / 10 at the hour hand's midpoint, e.g. centre (500,300) and
        // tip (500,230) place it at (500,265).
        canvas.drawCircle((bubbleCenterX + hourHandX) / 2, (bubbleCenterY + hourHandY) / 2, bubbleRadius / 10, paint);

        canvas.drawLine(bubbleCenterX, bubbleCenterY, hourHandX, hourHandY, paint);

        // The black pivot is drawn last and covers the inner ends of both hands.
        paint.setColor(Color.BLACK);

        canvas.drawCircle(bubbleCenterX, bubbleCenterY, bubbleRadius / 10, paint);


    }


}
