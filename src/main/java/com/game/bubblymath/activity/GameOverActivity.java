package com.game.bubblymath.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.game.bubblymath.R;

/**
 * Shows the final score. Back returns to the launcher, which stays below this screen.
 */
public class GameOverActivity extends Activity {

    /**
     * Set by GameViewMath.goToGameOverPage before this screen starts.
     */
    public static int finalScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView scoreText = new TextView(this);
        scoreText.setText(getString(R.string.game_over, finalScore));
        setContentView(scoreText);
    }
}
