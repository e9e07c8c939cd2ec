package com.game.bubblymath.views;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.activity.MainActivity;
import com.game.bubblymath.bubble.MathBubble;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A game opened from the launcher, with the test doing the host's part: it creates the surface,
 * drives frames as MainThread does on a Bitmap-backed Canvas, taps, and destroys the surface.
 * Tests play holding the holder's lock, so that MainThread's own frames wait meanwhile.
 */
class HostedGame {
    final MainActivity launcher;
    final GameActivityMath activity;
    final GameViewMath view;
    final SurfaceHolder holder;
    final Bitmap screen;
    private final Canvas canvas;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    HostedGame(int levelId, int modeId) {
        // Robolectric's MediaPlayer.create returns null until the host knows of the media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.findViewById(levelId).performClick();
        launcher.findViewById(modeId).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        activity = Robolectric.buildActivity(GameActivityMath.class, intent).setup().get();
        view = (GameViewMath) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        holder = view.getHolder();
        screen = Bitmap.createBitmap(view.screenWidth, view.screenHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
    }

    HostedGame start() {
        view.surfaceCreated(holder);
        return this;
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            synchronized (holder) {
                view.update();
                view.draw(canvas);
            }
        }
    }

    /** Drives frames until done holds, the given number at the most; tells whether it holds. */
    boolean framesUntil(int most, BooleanSupplier done) {
        for (int i = 0; i < most && !done.getAsBoolean(); i++) frames(1);
        return done.getAsBoolean();
    }

    void tap(float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** The first untouched bubble whose hit box lies well inside the play area, if any. */
    MathBubble bubbleInReach(boolean wrongOnesToo) {
        for (MathBubble bubble : view.bubbleQ) {
            float y = bubble.getYPosition();
            if (!bubble.getIsUserTouch() && y > 4 * bubble.getBubbleRadius()
                    && y < view.screenHeight - 3 * bubble.getBubbleRadius()
                    && (wrongOnesToo || bubble.isSolutionBubble())) {
                return bubble;
            }
        }
        return null;
    }

    /** The game's media player of the given raw resource. */
    ShadowMediaPlayer sound(int rawId) {
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == rawId) return player;
        }
        throw new AssertionError("no player of " + rawId);
    }

    void close() {
        view.surfaceDestroyed(holder);
    }
}
