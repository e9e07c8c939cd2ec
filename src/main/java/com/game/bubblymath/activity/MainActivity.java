package com.game.bubblymath.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.game.bubblymath.R;

/**
 * The launcher: the player checks a difficulty level and taps one of the five modes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Called by each mode button; the tags of the checked level and of the button carry the
     * difficulty and the operation.
     */
    public void startGame(View modeButton) {
        RadioGroup levels = findViewById(R.id.levels);
        GameActivityMath.DIFFICULTY_LEVEL = (String) findViewById(levels.getCheckedRadioButtonId()).getTag();
        Intent intent = new Intent(this, GameActivityMath.class);
        intent.putExtra(GameActivityMath.OPERATION, (String) modeButton.getTag());
        startActivity(intent);
    }
}
