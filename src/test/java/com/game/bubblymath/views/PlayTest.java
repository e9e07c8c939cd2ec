/*
 * Plays real games opened from the launcher through HostedGame, holding the surface holder's lock
 * so that only the test drives frames. Each mode test calls play. On every frame, play matches the
 * equation text against a mode regex and a predicate on its two numbers. It also taps a bubble in
 * reach and checks the score, the lives and the sound that follows. The remaining tests read HUD
 * pixels from the Bitmap, show that a touch blocks while a frame holds the lock, and follow the
 * game to GameOverActivity and back to the launcher.
 */
package com.game.bubblymath.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.bubblymath.R;
import com.game.bubblymath.activity.GameOverActivity;
import com.game.bubblymath.bubble.MathBubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Games opened from the launcher: in each mode the equation fits the mode, a right tap scores one
 * and brings a new equation, a wrong tap costs one life; the HUD; the game's end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    @Test
    public void addition() {
        // The predicate sees the two captured numbers; addition expects the first not smaller than
        // the second, as in "7 + 3 = ?".
        play(R.id.addition, "(\\d+) \\+ (\\d+) = \\?", (a, b) -> a >= b);
    }

    @Test
    public void subtraction() {
        play(R.id.subtraction, "(\\d+) - (\\d+) = \\?", (a, b) -> a >= b);
    }

    @Test
    public void multiplication() {
        play(R.id.multiplication, "(\\d+) \\* (\\d+) = \\?", (a, b) -> a >= b);
    }

    @Test
    public void division() {
        // Division must come out exact, so "28 / 7 = ?" fits since 28 % 7 == 0, while "29 / 7"
        // would fail.
        play(R.id.division, "(\\d+) / (\\d+) = \\?", (a, b) -> a % b == 0);
    }

    @Test
    public void clock() {
        // Hours go up to 12 and minutes come in steps of five, as in "HOUR:3 MIN:20 = ?".
        play(R.id.clock, "HOUR:(\\d+) MIN:(\\d+) = \\?", (hour, minute) -> hour <= 12 && minute % 5 == 0);
    }

    @Test
    public void hudShowsScoreStripEquationBarAndTouchMarker() {
        HostedGame game = new HostedGame(R.id.very_easy, R.id.addition).start();
        // Holding the lock keeps the game thread's own frames from drawing into the shared state
        // between the checks.
        synchronized (game.holder) {
            game.frames(1);
            int width = game.screen.getWidth();
            int height = game.screen.getHeight();
            // A corner of the strip that the first bubble, falling from the top, leaves free
            int stripX = game.view.bubbleQ.get(0).getXPosition() < width / 2 ? width - 2 : 1;
            // Top strip and bottom bar are drawn with alpha 150, while the middle stays
            // transparent before any touch.
            assertEquals(150, Color.alpha(game.screen.getPixel(stripX, 1)));
            assertEquals(150, Color.alpha(game.screen.getPixel(1, height - 2)));
            assertEquals(Color.TRANSPARENT, game.screen.getPixel(width / 2, height / 2));

            // A tap on empty centre shows a gray marker there on the next frame and starts the
            // touch sound.
            game.tap(width / 2, height / 2);
            game.frames(1);
            assertEquals(Color.GRAY, game.screen.getPixel(width / 2, height / 2));
            assertTrue(game.sound(R.raw.speck_moods_a_pro_coaxed).isReallyPlaying());
        }
        game.close();
    }

    @Test
    public void aTouchWaitsForTheFrameInHand() throws InterruptedException {
        HostedGame game = new HostedGame(R.id.very_easy, R.id.addition).start();
        // The tap runs on its own thread so that it can block while the test holds the lock.
        Thread touch = new Thread(() -> game.tap(1, 1));
        synchronized (game.holder) {
            // The test holds the holder as the game thread does while it updates and draws.
            game.frames(1);
            touch.start();
            // Still alive after 500 ms means dispatchTouchEvent waits for the holder's lock.
            touch.join(500);
            assertTrue(touch.isAlive());
        }
        // Once the lock is released the touch completes, and userTouchX records x = 1.
        touch.join();
        assertEquals(1, game.view.userTouchX, 0);
        game.close();
    }

    @Test
    public void lostLivesEndTheGameWithItsScore() {
        HostedGame game = new HostedGame(R.id.high, R.id.addition).start();
        GameViewMath view = game.view;
        synchronized (game.holder) {
            // Up to 5000 frames are driven until a right bubble falls into reach.
            assertTrue(game.framesUntil(5000, () -> game.bubbleInReach(false) != null));
            MathBubble right = game.bubbleInReach(false);
            // The right tap scores 1. Then some other right bubble falling off takes lives from 10
            // to 9.
            game.tap(right.getXPosition(), right.getYPosition());
            // A right bubble left to fall off the bottom costs a life.
            assertTrue(game.framesUntil(5000, () -> view.lives < 10));
            assertEquals(1, view.score);
            assertEquals(9, view.lives);
            assertTrue(game.sound(R.raw.arrow).isReallyPlaying());

            // Only wrong bubbles are tapped, each costing a life, until the activity finishes or
            // 20000 frames pass.
            for (int frame = 0; frame < 20000 && !game.activity.isFinishing(); frame++) {
                MathBubble wrong = game.bubbleInReach(true);
                if (wrong != null && !wrong.isSolutionBubble()) game.tap(wrong.getXPosition(), wrong.getYPosition());
                game.frames(1);
            }
            // At zero lives the game finishes its activity and plays the end sound.
            assertTrue(game.activity.isFinishing());
            assertEquals(0, view.lives);
            assertTrue(game.sound(R.raw.grenade).isReallyPlaying());
        }
        game.close();

        // The finished game started GameOverActivity, which shows the score of 1 through the
        // game_over string.
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), intent.getComponent().getClassName());
        GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
        TextView shown = (TextView) ((ViewGroup) gameOver.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Game Over\nScore: 1", shown.getText().toString());

        // Back finishes only the score screen; the launcher below it is still alive because the
        // game activity is gone.
        gameOver.onBackPressed();
        assertTrue(gameOver.isFinishing());
        assertFalse(game.launcher.isFinishing());
    }

    private void play(int modeId, String equation, BiPredicate<Integer, Integer> fits) {
        // Every mode is played at easy.
        HostedGame game = new HostedGame(R.id.easy, modeId).start();
        GameViewMath view = game.view;
        boolean newEquation = false;
        boolean lostLife = false;
        synchronized (game.holder) {
            // The loop ends once a right tap has changed the equation and a wrong tap has cost a
            // life, or after 20000 frames.
            for (int frame = 0; frame < 20000 && !(newEquation && lostLife); frame++) {
                game.frames(1);
                // Every frame's equation must match, for example "9 - 4 = ?" giving groups 9 and 4
                // for the predicate.
                Matcher numbers = Pattern.compile(equation).matcher(view.getEquation());
                assertTrue(view.getEquation(), numbers.matches()
                        && fits.test(Integer.parseInt(numbers.group(1)), Integer.parseInt(numbers.group(2))));

                // Before the first lost life any bubble may be tapped; after it only right ones
                // are picked, to reach a new equation.
                MathBubble bubble = game.bubbleInReach(!lostLife);
                if (bubble == null) continue;
                int score = view.score;
                int lives = view.lives;
                String before = view.getEquation();
                boolean right = bubble.isSolutionBubble();
                game.tap(bubble.getXPosition(), bubble.getYPosition());
                // Forty frames give the tap time to be handled before score and lives are
                // compared.
                game.frames(40);
                if (right) {
                    assertEquals(score + 1, view.score);
                    assertEquals(lives, view.lives);
                    assertTrue(game.sound(R.raw.glass_shatter).isReallyPlaying());
                    // Only a changed text counts, so if the new equation repeats the old one the
                    // loop keeps playing.
                    newEquation |= !before.equals(view.getEquation());
                } else {
                    assertEquals(score, view.score);
                    assertEquals(lives - 1, view.lives);
                    assertTrue(game.sound(R.raw.fart).isReallyPlaying());
                    lostLife = true;
                }
            }
        }
        game.close();
        assertTrue("a right tap brought a new equation", newEquation);
        assertTrue("a wrong tap cost a life", lostLife);
    }
}
