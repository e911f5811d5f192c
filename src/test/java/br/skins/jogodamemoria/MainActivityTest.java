/*
 * Plays the memory game through its views, with level and coins seeded in preferences before Home
 * opens it. Each board first previews its faces, so faces groups cells by drawable while they
 * show, and pairs records them before idling 3 s past the preview; tap then clicks cells and waits
 * out the 1 s mismatch check. Across the tests a matched pair earns 10 points, and a mismatch
 * turns both cards back, costs a chance and takes 10 points but never below 10. The level ends in
 * a dialog whose buttons bank the points plainly or, through a rewarded ad, doubled.
 */
package br.skins.jogodamemoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * commit writes synchronously, so both values are in place before Home and the game start.
     */
    private static ActivityController<MainActivity> play(int nivel, int moedas) throws Exception {
        HomeTest.prefs().edit().putInt("nivel", nivel).putInt("moedas", moedas).commit();
        return HomeTest.open(R.id.btJogar);
    }

    private static GridLayout grid(MainActivity game) {
        return game.findViewById(R.id.gridLayout);
    }

    private static int life(MainActivity game) {
        return HomeTest.image(game.findViewById(R.id.imgLife));
    }

    /** The cells of each face, read while the preview shows them. */
    private static Collection<List<Integer>> faces(MainActivity game) {
        Map<Integer, List<Integer>> cells = new LinkedHashMap<>();
        GridLayout grid = grid(game);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Keys are drawable resource ids in first-seen order, so each face's cells come out
            // ascending and its list starts with its lowest cell.
            cells.computeIfAbsent(HomeTest.image((ImageView) grid.getChildAt(i)), k -> new ArrayList<>()).add(i);
        }
        return cells.values();
    }

    /** The two cells of each face; the preview then ends. */
    private static List<int[]> pairs(MainActivity game) {
        List<int[]> pairs = new ArrayList<>();
        for (List<Integer> pair : faces(game)) {
            pairs.add(new int[] {pair.get(0), pair.get(1)});
        }
        // Works only during the preview; once 3 s pass every card shows the launcher icon, and
        // faces would then find a single group.
        HomeTest.idle(3000);
        return pairs;
    }

    /** Taps the cells at once, then lets the turn and the 1 s check of a mismatch pass. */
    private static void tap(MainActivity game, int... cells) {
        for (int cell : cells) {
            grid(game).getChildAt(cell).performClick();
        }
        // One second covers both the turn of a match and the wait before a mismatch flips back, so
        // the next tap meets a settled board.
        HomeTest.idle(1000);
    }

    private static Dialog finishLevel(MainActivity game) {
        for (int[] pair : pairs(game)) {
            tap(game, pair);
        }
        return ShadowDialog.getLatestDialog();
    }

    /** A fresh board of the level: its cards, the level and coins at the top, 3 chances. */
    private static void assertDealt(MainActivity game, int nivel, int cartas, int moedas) {
        assertEquals(cartas, grid(game).getChildCount());
        assertEquals("Nível: " + nivel, HomeTest.text(game.findViewById(R.id.nivelText)));
        assertEquals(String.valueOf(moedas), HomeTest.text(game.findViewById(R.id.pontuacaoText)));
        assertEquals(R.drawable.life3, life(game));
    }

    @Test
    public void dealsTheLevelsCardsEachFaceTwice() throws Exception {
        // Pairs of level and card count, taken where the count steps and just before: 6 for level
        // 1, 8 up to 4, 12 up to 8, 16 at 9, 20 up to 14, 24 up to 19, 28 at 20.
        int[][] levelCards = {{1, 6}, {2, 8}, {4, 8}, {5, 12}, {8, 12}, {9, 16}, {10, 20}, {14, 20}, {15, 24}, {19, 24}, {20, 28}};
        for (int[] levelCard : levelCards) {
            MainActivity game = play(levelCard[0], 35).get();
            assertDealt(game, levelCard[0], levelCard[1], 35);
            // Level 1's six cards sit in three columns; each other level here uses four.
            assertEquals(levelCard[0] == 1 ? 3 : 4, grid(game).getColumnCount());
            assertEquals(levelCard[1] / 2, faces(game).size());
            for (List<Integer> cells : faces(game)) {
                assertEquals(2, cells.size());
            }
        }
    }

    @Test
    public void previewShowsTheFacesThenTheLauncherIconAsBack() throws Exception {
        GridLayout grid = grid(play(1, 0).get());
        // During the preview the first card shows a face, not the back.
        assertTrue(HomeTest.image((ImageView) grid.getChildAt(0)) != R.mipmap.ic_launcher);
        HomeTest.idle(3000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(R.mipmap.ic_launcher, HomeTest.image((ImageView) grid.getChildAt(i)));
        }
    }

    @Test
    public void pairsStayUpAndMismatchesTurnBackCostingAChanceAndPoints() throws Exception {
        MainActivity game = play(2, 0).get();
        List<int[]> pairs = pairs(game);
        int[] a = pairs.get(0), b = pairs.get(1), c = pairs.get(2), d = pairs.get(3);
        ImageView a0 = (ImageView) grid(game).getChildAt(a[0]);
        ImageView b0 = (ImageView) grid(game).getChildAt(b[0]);
        ImageView d0 = (ImageView) grid(game).getChildAt(d[0]);

        tap(game, a); // 10 points
        tap(game, b[0]);
        assertTrue(HomeTest.image(b0) != R.mipmap.ic_launcher);
        // b[0] and c[0] make the mismatch; d[0] comes before the 1 s check and is ignored, so it
        // stays face down.
        tap(game, c[0], d[0]); // d is tapped while the mismatch waits its second
        assertEquals(R.mipmap.ic_launcher, HomeTest.image(b0));
        assertEquals(R.mipmap.ic_launcher, HomeTest.image(d0));
        assertTrue(HomeTest.image(a0) != R.mipmap.ic_launcher);
        assertEquals(R.drawable.life2, life(game)); // points stay 10

        tap(game, b); // 20 points
        tap(game, c[0], d[0]); // 10 points, one chance left
        assertEquals(R.drawable.life1, life(game));
        // c and d then close the board: 10 + 10 + 10 leaves 30, which the dialog shows.
        tap(game, c);
        tap(game, d);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Nível 2 Concluído", HomeTest.text(dialog.findViewById(R.id.textTitle)));
        assertEquals("+ 30", HomeTest.text(dialog.findViewById(R.id.textMoedas)));
    }

    @Test
    public void levelCompleteResgatarBanksThePointsOnceAndDealsTheNextLevel() throws Exception {
        MainActivity game = play(1, 5).get();
        Dialog dialog = finishLevel(game);
        // Not cancelable, so the player must pick one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Nível 1 Concluído", HomeTest.text(dialog.findViewById(R.id.textTitle)));
        assertEquals("+ 30", HomeTest.text(dialog.findViewById(R.id.textMoedas)));

        dialog.findViewById(R.id.btresgatar).performClick();
        assertFalse(dialog.isShowing());
        // Resgatar banks at once: 5 seeded coins plus 30 points gives 35, and the level moves to
        // 2.
        assertEquals(2, HomeTest.prefs().getInt("nivel", 0));
        assertEquals(35, HomeTest.prefs().getInt("moedas", 0));
        assertDealt(game, 2, 8, 35);

        dialog = finishLevel(game); // banked points are not counted again
        // Four pairs make 40; 35 + 40 = 75 is banked, and level 3 still deals 8 cards.
        assertEquals("+ 40", HomeTest.text(dialog.findViewById(R.id.textMoedas)));
        dialog.findViewById(R.id.btresgatar).performClick();
        assertEquals(75, HomeTest.prefs().getInt("moedas", 0));
        assertDealt(game, 3, 8, 75);
    }

    @Test
    public void chancesGoneBanksThePointsOnceDoubledOnlyByTheAdAndDealsTheSameLevel() throws Exception {
        MainActivity game = play(1, 0).get();
        // Round 0 banks with the plain button, round 1 with the doubling one; moedas holds the
        // expected total after each.
        int[] botoes = {R.id.btresgatar, R.id.btresgatarDobro};
        int[] moedas = {10, 30};
        for (int round = 0; round < 2; round++) {
            List<int[]> pairs = pairs(game);
            tap(game, pairs.get(0)); // 10 points, never taken below 10
            for (int chance = 0; chance < 3; chance++) {
                // Cells from the second and third pairs never match, so three such taps spend all
                // three chances.
                tap(game, pairs.get(1)[0], pairs.get(2)[0]);
            }
            assertEquals(R.drawable.life0, life(game));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Chances esgotadas!", HomeTest.text(dialog.findViewById(R.id.textTitle)));
            assertEquals("+ 10", HomeTest.text(dialog.findViewById(R.id.textMoedas)));

            dialog.findViewById(botoes[round]).performClick();
            // Running out deals level 1 again rather than the next level, and the coins shown are
            // only what was banked at once: 10 in both rounds.
            assertDealt(game, 1, 6, 10);
            HomeTest.idle(1); // the ad's reward arrives after the tap
            // Round 0 leaves 10; in round 1 the ad adds 10 doubled to the 10 already banked,
            // giving 30, while the level stays 1.
            assertEquals(moedas[round], HomeTest.prefs().getInt("moedas", 0));
            assertEquals(1, HomeTest.prefs().getInt("nivel", 0));
        }
    }

    @Test
    public void doubleRewardAdBanksDoubledPointsThroughOnUserEarnedReward() throws Exception {
        MainActivity game = play(1, 0).get();
        // Coins before each level's reward, then after: level 1's 30 doubled gives 60, and level
        // 2's 40 doubled adds 80 for 140.
        int[] moedas = {0, 60, 140};
        for (int nivel = 1; nivel <= 2; nivel++) { // each level shows a fresh ad
            Dialog dialog = finishLevel(game);
            dialog.findViewById(R.id.btresgatarDobro).performClick();
            assertFalse(dialog.isShowing());
            // The board is dealt before the reward lands, so the coins shown are still the
            // previous total.
            assertDealt(game, nivel + 1, 8, moedas[nivel - 1]);
            HomeTest.idle(1); // the ad's reward arrives after the tap
            assertEquals(moedas[nivel], HomeTest.prefs().getInt("moedas", 0));
        }
    }

    @Test
    public void bannerGetsItsUnitIdAndTheContainersWidthAfterLayout() throws Exception {
        MainActivity game = play(1, 0).get();
        FrameLayout container = game.findViewById(R.id.frame_ads);
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", adView.getAdUnitId());
        float density = game.getResources().getDisplayMetrics().density;
        assertTrue(container.getWidth() > 0);
        // The ad size is the container width converted from pixels to dp and truncated: 720 px at
        // density 2.0 gives 360.
        assertEquals((int) (container.getWidth() / density), adView.getAdSize().getWidth());
    }

    @Test
    public void levelAndCoinsSavedOnDestroyAreReadByTheNextStart() throws Exception {
        ActivityController<MainActivity> controller = play(1, 0);
        // Doubling level 1's 30 points sends 60 coins through the ad before the screen is torn
        // down.
        finishLevel(controller.get()).findViewById(R.id.btresgatarDobro).performClick();
        controller.pause().stop().destroy();
        MainActivity next = HomeTest.<MainActivity>open(R.id.btJogar).get();
        // A fresh game reads level 2 and 60 coins, so both survived the destroy.
        assertDealt(next, 2, 8, 60);
    }
}
