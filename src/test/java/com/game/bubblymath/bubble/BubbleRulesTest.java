package com.game.bubblymath.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.bubblymath.activity.GameActivityMath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BubbleRulesTest {

    @Test
    public void solutionFollowsEachOperation() {
        assertTrue(new MathBubble("b", 3, 5, 8, "SUM").isSolutionBubble());
        assertFalse(new MathBubble("b", 3, 5, 9, "SUM").isSolutionBubble());
        assertTrue(new MathBubble("b", 3, 8, 5, "SUBTRACT").isSolutionBubble());
        assertFalse(new MathBubble("b", 3, 8, 11, "SUBTRACT").isSolutionBubble());
        assertTrue(new MathBubble("b", 4, 6, 24, "MULTIPLY").isSolutionBubble());
        assertFalse(new MathBubble("b", 4, 6, 10, "MULTIPLY").isSolutionBubble());
        assertTrue(new MathBubble("b", 28, 7, 4, "DIVIDE").isSolutionBubble());
        assertFalse(new MathBubble("b", 28, 7, 7, "DIVIDE").isSolutionBubble());
        assertTrue(new ClockBubble("b", 3, 20, 23, "CLOCK").isSolutionBubble());
        assertFalse(new ClockBubble("b", 3, 20, 25, "CLOCK").isSolutionBubble());
        assertFalse(new MathBubble("b", 3, 5, 8, "MODULO").isSolutionBubble());
    }

    @Test
    public void rightClockShowsTheAskedTime() {
        ClockBubble right = new ClockBubble("b", 7, 35, 42, "CLOCK");
        right.initialize();
        assertEquals(7, right.hour);
        assertEquals(35, right.minute);
    }

    @Test
    public void fallSpeedFollowsTheLevel() {
        // A 1920 px high display: height/800, /600, /500 and /400 px a frame
        String[] levels = {GameActivityMath.VERY_EASY, GameActivityMath.EASY, GameActivityMath.MEDIUM,
                GameActivityMath.HIGH};
        float[] speeds = {2, 3, 3, 4};
        for (int l = 0; l < levels.length; l++) {
            GameActivityMath.DIFFICULTY_LEVEL = levels[l];
            MathBubble bubble = new MathBubble("b", 1, 1, 2, "SUM");
            bubble.setVelocity();
            assertEquals(speeds[l], bubble.getYVelocity(), 0);
        }
    }
}
