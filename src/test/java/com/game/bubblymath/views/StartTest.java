/*
 * Opens each of the five modes from the launcher with HostedGame, cycling the checked level. It
 * checks that the game activity shows the matching GameView subclass and that DIFFICULTY_LEVEL
 * holds the level picked on the launcher.
 */
package com.game.bubblymath.views;

import static org.junit.Assert.assertEquals;

import com.game.bubblymath.R;
import com.game.bubblymath.activity.GameActivityMath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensEachModeAtTheChosenLevel() {
        // The last entry returns to very easy, so the level must be set again by the launcher and
        // not carried over from the previous game.
        int[] levelIds = {R.id.very_easy, R.id.easy, R.id.medium, R.id.high, R.id.very_easy};
        String[] levels = {GameActivityMath.VERY_EASY, GameActivityMath.EASY, GameActivityMath.MEDIUM,
                GameActivityMath.HIGH, GameActivityMath.VERY_EASY};
        int[] modeIds = {R.id.addition, R.id.subtraction, R.id.multiplication, R.id.division, R.id.clock};
        Class<?>[] views = {GameViewSummation.class, GameViewSubtraction.class, GameViewMultiplication.class,
                GameViewDivision.class, GameViewClock.class};
        for (int i = 0; i < modeIds.length; i++) {
            // No start is called, so the surface is never created and only the setup is checked.
            HostedGame game = new HostedGame(levelIds[i], modeIds[i]);
            assertEquals(views[i], game.view.getClass());
            assertEquals(levels[i], GameActivityMath.DIFFICULTY_LEVEL);
        }
    }
}
