package com.game.bubblymath.activity;

import android.app.Activity;
import android.os.Bundle;

import com.game.bubblymath.views.GameViewClock;
import com.game.bubblymath.views.GameViewDivision;
import com.game.bubblymath.views.GameViewMultiplication;
import com.game.bubblymath.views.GameViewSubtraction;
import com.game.bubblymath.views.GameViewSummation;

/**
 * Shows the view of the mode named by the OPERATION extra, full screen (see the manifest).
 */
public class GameActivityMath extends Activity {

    public static final String VERY_EASY = "VERY_EASY";
    public static final String EASY = "EASY";
    public static final String MEDIUM = "MEDIUM";
    public static final String HIGH = "HIGH";

    /**
     * The views and MathBubble read this when they set their number ranges and speeds.
     */
    public static String DIFFICULTY_LEVEL = VERY_EASY;

    /**
     * The Intent extra naming the mode by its view's operation: SUM, SUBTRACT, MULTIPLY, DIVIDE
     * or CLOCK.
     */
    public static final String OPERATION = "OPERATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String operation = getIntent().getStringExtra(OPERATION);

        if ("SUBTRACT".equals(operation)) {
            setContentView(new GameViewSubtraction(this));
        } else if ("MULTIPLY".equals(operation)) {
            setContentView(new GameViewMultiplication(this));
        } else if ("DIVIDE".equals(operation)) {
            setContentView(new GameViewDivision(this));
        } else if ("CLOCK".equals(operation)) {
            setContentView(new GameViewClock(this));
        } else {
            setContentView(new GameViewSummation(this));
        }
    }
}
