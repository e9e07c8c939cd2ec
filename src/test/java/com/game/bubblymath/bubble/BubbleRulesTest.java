/*
 * Checks bubble rules without a running game: which shown values count as the solution for each
 * operation, how a clock bubble sets its hands, and how fall speed follows the level. Each check
 * builds MathBubble or ClockBubble objects directly. The speed test sets the static
 * GameActivityMath.DIFFICULTY_LEVEL before building each bubble, because the bubble reads that
 * static field.
 */
package com.game.bubblymath.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.game.bubblymath.activity.GameActivityMath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BubbleRulesTest {

    @Test
    public void solutionFollowsEachOperation() {
        // The third number is the value the bubble shows, and it is the solution when it equals
        // the first two combined by the operation: 3+5=8, 8-5=3, 4*6=24, 28/7=4.
        assertTrue(new MathBubble("b", 3, 5, 8, "SUM").isSolutionBubble());
        assertFalse(new MathBubble("b", 3, 5, 9, "SUM").isSolutionBubble());
        assertTrue(new MathBubble("b", 3, 8, 5, "SUBTRACT").isSolutionBubble());
        assertFalse(new MathBubble("b", 3, 8, 11, "SUBTRACT").isSolutionBubble());
        assertTrue(new MathBubble("b", 4, 6, 24, "MULTIPLY").isSolutionBubble());
        assertFalse(new MathBubble("b", 4, 6, 10, "MULTIPLY").isSolutionBubble());
        assertTrue(new MathBubble("b", 28, 7, 4, "DIVIDE").isSolutionBubble());
        assertFalse(new MathBubble("b", 28, 7, 7, "DIVIDE").isSolutionBubble());
        // Here a clock bubble counts as the solution when the value equals hour plus minute:
        // 3+20=23, while 25 is rejected.
        assertTrue(new ClockBubble("b", 3, 20, 23, "CLOCK").isSolutionBubble());
        assertFalse(new ClockBubble("b", 3, 20, 25, "CLOCK").isSolutionBubble());
        // An operation the bubbles do not know is not a solution here, even though 3+5=8 holds.
        assertFalse(new MathBubble("b", 3, 5, 8, "MODULO").isSolutionBubble());
    }

    @Test
    public void onlyTheRightClockShowsTheAskedTime() {
        ClockBubble right = new ClockBubble("b", 7, 35, 42, "CLOCK");
        // After initialize, the right bubble keeps the asked hour 7 and minute 35 as its hands.
        right.initialize();
        assertEquals(7, right.hour);
        assertEquals(35, right.minute);
        // A wrong bubble picks its own hands; 1000 tries check that none lands on 12:20, with hour
        // 0 and hour 12 both counted as twelve.
        for (int i = 0; i < 1000; i++) {
            ClockBubble wrong = new ClockBubble("b", 12, 20, 40, "CLOCK");
            wrong.initialize();
            assertFalse(wrong.hour % 12 == 0 && wrong.minute == 20);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onTheHourTheMinuteHandPointsUp() {
        // Minute 0 puts the minute hand at the top, toward the XII.
        ClockBubble bubble = new ClockBubble("b", 3, 0, 3, "CLOCK");
        bubble.initialize();
        bubble.bubbleCenterX = 500;
        bubble.bubbleCenterY = 500;
        Bitmap screen = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        bubble.draw(new Canvas(screen));
        // Halfway up from the hub, beside the XII, where only the yellow minute hand reaches
        int y = bubble.bubbleCenterY - bubble.bubbleRadius / 2;
        // Three columns around the centre are scanned so the hand's stroke is found even if it is
        // off by a pixel; yellow is taken as red exceeding blue by more than 50.
        boolean yellow = false;
        for (int x = 499; x <= 501; x++) {
            int pixel = screen.getPixel(x, y);
            yellow |= Color.red(pixel) - Color.blue(pixel) > 50;
        }
        assertTrue(yellow);
    }

    @Test
    public void fallSpeedFollowsTheLevel() {
        // A 1920 px high display: height/800, /600, /500 and /400 px a frame
        String[] levels = {GameActivityMath.VERY_EASY, GameActivityMath.EASY, GameActivityMath.MEDIUM,
                GameActivityMath.HIGH};
        // Expected values are the quotients truncated, for example 1920/500 = 3.84 gives 3 and
        // 1920/400 = 4.8 gives 4.
        float[] speeds = {2, 3, 3, 4};
        for (int l = 0; l < levels.length; l++) {
            // The level must be set before the bubble is built and setVelocity is called, since
            // both read the static field.
            GameActivityMath.DIFFICULTY_LEVEL = levels[l];
            MathBubble bubble = new MathBubble("b", 1, 1, 2, "SUM");
            bubble.setVelocity();
            assertEquals(speeds[l], bubble.getYVelocity(), 0);
        }
    }
}
