/*
 * Checks two level and score rules on a view opened through the launcher by HostedGame.
 * setNumBoundary gives the operand range for each level, and getVelocityIncr gives the speed bonus
 * from the score.
 */
package com.game.bubblymath.views;

import static org.junit.Assert.assertEquals;

import com.game.bubblymath.R;
import com.game.bubblymath.activity.GameActivityMath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Test
    public void numberRangesFollowTheLevel() {
        String[] levels = {GameActivityMath.VERY_EASY, GameActivityMath.EASY, GameActivityMath.MEDIUM,
                GameActivityMath.HIGH};
        int[] modeIds = {R.id.addition, R.id.multiplication, R.id.division};
        // min and max per level, for each mode above; subtraction keeps addition's ranges
        int[][] ranges = {{1, 5, 6, 20, 21, 50, 51, 100}, {1, 3, 4, 10, 11, 20, 21, 30},
                {1, 3, 4, 10, 11, 30, 31, 99}};
        for (int m = 0; m < modeIds.length; m++) {
            // One view per mode is built at very easy; setting DIFFICULTY_LEVEL and calling
            // setNumBoundary again recomputes min and max, so medium division expects 11 to 30.
            GameViewMath view = new HostedGame(R.id.very_easy, modeIds[m]).view;
            for (int l = 0; l < levels.length; l++) {
                GameActivityMath.DIFFICULTY_LEVEL = levels[l];
                view.setNumBoundary();
                // Level l keeps its min at index 2l and its max at 2l+1 in the mode's row.
                assertEquals(ranges[m][2 * l], view.min);
                assertEquals(ranges[m][2 * l + 1], view.max);
            }
        }
    }

    @Test
    public void speedBonusRisesEveryTenPointsUpToFour() {
        GameViewMath view = new HostedGame(R.id.very_easy, R.id.addition).view;
        // The bonus is one per full ten points: 9 gives 0, 10 gives 1, 40 gives 4.
        int[][] scoreAndBonus = {{9, 0}, {10, 1}, {20, 2}, {30, 3}, {40, 4}};
        for (int[] step : scoreAndBonus) {
            view.score = step[0];
            assertEquals(step[1], view.getVelocityIncr());
        }
    }
}
