/*
 * Runs the game loop on its own thread: while running is true, each pass locks the surface canvas,
 * has the view update and then draw while holding the holder's lock, and posts the frame. When
 * running turns false the loop ends and the activity is finished. setRunning(true) has to be
 * called before start(), or the loop exits at once and closes the activity.
 */
package com.game.bubblymath;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.game.bubblymath.activity.GameActivityMath;
import com.game.bubblymath.views.GameViewMath;

public class MainThread extends Thread {

    public static Canvas canvas;
    private  GameViewMath gameViewMath;
    private GameActivityMath gameActivityMath;
    /**
     * Volatile so that setRunning(false) called from another thread is seen at the loop's next
     * check.
     */
    private volatile boolean running;
    private SurfaceHolder surfaceHolder;


    public MainThread(SurfaceHolder surfaceHolder, GameViewMath gameViewMath, GameActivityMath gameActivityMath) {
        super();
        this.surfaceHolder = surfaceHolder;
        this.gameViewMath = gameViewMath;
        this.gameActivityMath = gameActivityMath;
    }

    @Override
    public void run() {
        System.out.println("MainThread.run()!!!!!!!!!!!!!!!!!!!Here we go!!!!!!!!!!!!!!!!!!!!!!!");
        while (running) {
            // Cleared on each pass so the finally block only posts a canvas locked in this pass.
            canvas = null;

            try {
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    this.gameViewMath.update();
                    this.gameViewMath.draw(canvas);
                }
            } catch (Exception e) {
                // A failed frame is skipped; the canvas is still released below
            } finally {
                if(canvas != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // Reached only after the loop stops, so stopping the thread also closes the activity.
        this.gameActivityMath.finish();

    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
