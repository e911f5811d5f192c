/*
 * Drives the prize wheel from preferences seeded with coins and the time of the last ad spin. The
 * coin button takes 100 coins at once. The ad button takes none but starts an hour's cooldown.
 * Either spin turns the wheel within 3 s, pays the prize for the range its resting angle falls in,
 * and reports it in a dialog. prize maps that angle the same way, so tests check against wherever
 * the wheel happened to land.
 */
package br.skins.jogodamemoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RoletaTest {
    private static ActivityController<Roleta> open(int moedas, long lastClickTime) throws Exception {
        HomeTest.prefs().edit().putInt("moedas", moedas).putLong("lastClickTime", lastClickTime).commit();
        return HomeTest.open(R.id.btRoleta);
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /** The prize that the wheel's resting angle gives. */
    private static int prize(Roleta roleta) {
        // Casting drops the fraction, and adding 360 before the remainder folds negative rotations
        // into 0–359: a rotation of -90 gives 270 and a prize of 50, and one of 500 gives 140 and
        // a prize of 100.
        int angle = ((int) roleta.findViewById(R.id.roulette).getRotation() + 360) % 360;
        // Ranges are 46–134 for 10, 135–224 for 100, 225–315 for 50, and the rest, 316–359 and
        // 0–45, for 200.
        return angle > 45 && angle <= 134 ? 10 : angle > 134 && angle <= 224 ? 100 : angle > 224 && angle <= 315 ? 50 : 200;
    }

    @Test
    public void coinSpinTakes100AndPaysThePrizeOfTheRestingAngle() throws Exception {
        // 4000 coins pay for the 40 spins at 100 each before any prize comes back.
        Roleta roleta = open(100 * 40, 0).get();
        View spin = roleta.findViewById(R.id.spin_button2);
        for (int spins = 0; spins < 40; spins++) { // enough to rest in every prize's range
            // The cost is taken at the tap, before the wheel stops.
            int moedas = HomeTest.prefs().getInt("moedas", 0) - 100;
            spin.performClick();
            spin.performClick(); // ignored while the wheel turns
            assertEquals(moedas, HomeTest.prefs().getInt("moedas", 0));
            assertEquals(String.valueOf(moedas), HomeTest.text(roleta.findViewById(R.id.pontuacaoText)));
            HomeTest.idle(3000);
            moedas += prize(roleta);
            assertEquals(moedas, HomeTest.prefs().getInt("moedas", 0));
            assertEquals(String.valueOf(moedas), HomeTest.text(roleta.findViewById(R.id.pontuacaoText)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Parabéns!", HomeTest.text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
            assertEquals("Você ganhou: " + prize(roleta), HomeTest.text(dialog.findViewById(android.R.id.message)));
        }
    }

    @Test
    public void coinSpinNeeds100Coins() throws Exception {
        Roleta roleta = open(99, 0).get();
        roleta.findViewById(R.id.spin_button2).performClick();
        HomeTest.idle(3000);
        assertEquals(0f, roleta.findViewById(R.id.roulette).getRotation(), 0f);
        assertEquals(99, HomeTest.prefs().getInt("moedas", 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adSpinStartsTheHourCooldownAndSpins() throws Exception {
        Roleta roleta = open(0, 0).get();
        View spin = roleta.findViewById(R.id.spin_button);
        assertTrue(spin.isEnabled());
        assertEquals(roleta.getResources().getColor(R.color.orange), color(spin));

        long before = now();
        spin.performClick();
        HomeTest.idle(1); // the ad's reward arrives after the tap
        long lastClickTime = HomeTest.prefs().getLong("lastClickTime", 0);
        // The stored time is the spin's own clock reading, bounded by readings taken around it.
        assertTrue(lastClickTime >= before && lastClickTime <= now());
        assertFalse(spin.isEnabled());
        assertEquals(Color.LTGRAY, color(spin));
        HomeTest.idle(3000);
        // After 3 s of the hour, the countdown reads 59 minutes and some seconds.
        assertTrue(HomeTest.text(roleta.findViewById(R.id.textTempo)).startsWith("00:59:"));
        // Seeded with 0 coins, the balance equals the prize exactly, so the ad spin costs nothing.
        assertEquals(prize(roleta), HomeTest.prefs().getInt("moedas", 0));
        assertEquals("Você ganhou: " + prize(roleta),
                HomeTest.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    @Test
    public void adButtonWaitsOutTheHourSinceTheLastAdSpin() throws Exception {
        // 20 min 30 s ago leaves 39 min 30 s, so the countdown starts with 00:39.
        Roleta roleta = open(0, now() - (20 * 60 + 30) * 1000).get();
        HomeTest.idle(1);
        View spin = roleta.findViewById(R.id.spin_button);
        assertFalse(spin.isEnabled());
        assertEquals(Color.LTGRAY, color(spin));
        assertTrue(HomeTest.text(roleta.findViewById(R.id.textTempo)).startsWith("00:39:"));

        // A spin exactly 3600 s ago has run its hour: the button is enabled and orange again.
        spin = open(0, now() - 3600 * 1000).get().findViewById(R.id.spin_button);
        assertTrue(spin.isEnabled());
        assertEquals(roleta.getResources().getColor(R.color.orange), color(spin));
    }

    @Test
    public void coinSpinsDuringTheCooldownLeaveNoCountdownRunningOnceTheScreenCloses() throws Exception {
        // A spin 20 minutes ago keeps the countdown running while the coin spin happens.
        ActivityController<Roleta> controller = open(100, now() - 20 * 60 * 1000);
        TextView tempo = controller.get().findViewById(R.id.textTempo);
        controller.get().findViewById(R.id.spin_button2).performClick();
        HomeTest.idle(3000);
        controller.pause().stop().destroy();
        String shown = HomeTest.text(tempo);
        HomeTest.idle(3000);
        // The text is unchanged 3 s after destroy, so no update touched the closed screen's views.
        assertEquals(shown, HomeTest.text(tempo));
    }

    @Test
    public void adTapWhileTheWheelTurnsAsksToWait() throws Exception {
        Roleta roleta = open(100, 0).get();
        roleta.findViewById(R.id.spin_button2).performClick();
        roleta.findViewById(R.id.spin_button).performClick();
        // With the wheel turning, the ad tap records no time and so starts no cooldown.
        assertEquals(0, HomeTest.prefs().getLong("lastClickTime", 0));
        assertEquals("Tente novamente em alguns segundos!",
                HomeTest.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }
}
