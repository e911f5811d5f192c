/*
 * Exercises the cover shop through its grid of tiles, with coins and the JSON list of bought
 * covers seeded before Home opens it. A tile's children show its state: a trailing price strip
 * while unbought, and an image in second place when that cover is in use. Tapping a tile buys or
 * selects it and the screen recreates itself, so tap returns the controller's current activity.
 * Bought covers are saved as JSON through Capa, and the chosen one becomes the back of the game's
 * cards.
 */
package br.skins.jogodamemoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    /**
     * Prices of the eight covers in grid order, as the unbought tiles show them.
     */
    private static final int[] PRECOS = {500, 1230, 1840, 2200, 2980, 3550, 4000, 5890};

    private static ActivityController<Skins> open(int moedas, String capasCompradas) throws Exception {
        HomeTest.prefs().edit().putInt("moedas", moedas).putString("capasCompradas", capasCompradas).commit();
        return HomeTest.open(R.id.btCapas);
    }

    /** Taps a cover; the screen saves and recreates itself. */
    private static Skins tap(ActivityController<Skins> shop, int capa) {
        tile(shop.get(), capa).performClick();
        // Idling lets the work queued after the click run; the activity is then read back from the
        // controller rather than reused.
        HomeTest.idle(0);
        return shop.get();
    }

    private static ViewGroup tile(Skins shop, int capa) {
        return (ViewGroup) ((GridLayout) shop.findViewById(R.id.gridLayoutCapas)).getChildAt(capa);
    }

    private static String coins(Skins shop) {
        return HomeTest.text(shop.findViewById(R.id.pontuacaoText));
    }

    /** The cover's price, or null once it is bought and its price strip is gone. */
    private static String price(Skins shop, int capa) {
        ViewGroup tile = tile(shop, capa);
        View last = tile.getChildAt(tile.getChildCount() - 1);
        // The price TextView is the strip's second child.
        return last instanceof LinearLayout ? HomeTest.text((TextView) ((LinearLayout) last).getChildAt(1)) : null;
    }

    /** Whether the check mark of the cover in use stands over its image. */
    private static boolean checked(Skins shop, int capa) {
        ViewGroup tile = tile(shop, capa);
        return tile.getChildCount() > 1 && tile.getChildAt(1) instanceof ImageView;
    }

    @Test
    public void buyingACoverTakesItsPriceAndSavesTheBoughtList() throws Exception {
        ActivityController<Skins> shop = open(1000, "");
        for (int capa = 0; capa < PRECOS.length; capa++) {
            assertEquals(String.valueOf(PRECOS[capa]), price(shop.get(), capa));
        }
        Skins after = tap(shop, 0);
        assertEquals("500", coins(after));
        assertEquals(500, HomeTest.prefs().getInt("moedas", 0));
        assertNull(price(after, 0));
        // Buying does not select: the new cover carries no check mark.
        assertFalse(checked(after, 0));
        JSONArray compradas = new JSONArray(HomeTest.prefs().getString("capasCompradas", ""));
        assertEquals(1, compradas.length());
        Capa capa = Capa.fromJson(compradas.getJSONObject(0));
        assertEquals(R.drawable.capa1, capa.getImagem());
        assertEquals(500, capa.getPreco());
        assertTrue(capa.isComprado());
    }

    @Test
    public void tooFewCoinsBuysNothing() throws Exception {
        ActivityController<Skins> shop = open(1229, "");
        Skins after = tap(shop, 1);
        // 1229 is one coin under capa2's price of 1230.
        assertEquals("Saldo insuficiente", ShadowToast.getTextOfLatestToast());
        assertEquals("1229", coins(after));
        assertEquals("1230", price(after, 1));
        // Nothing is added; the saved list ends as an empty JSON array.
        assertEquals("[]", HomeTest.prefs().getString("capasCompradas", ""));
    }

    @Test
    public void choosingABoughtCoverMarksItAndTheGameDealsWithIt() throws Exception {
        // The arguments are price, image, bought and in use, so this seeds capa2 as bought but not
        // chosen.
        JSONArray compradas = new JSONArray().put(new Capa(1230, R.drawable.capa2, true, false).toJson());
        ActivityController<Skins> shop = open(0, compradas.toString());
        assertNull(price(shop.get(), 1));
        assertFalse(checked(shop.get(), 1));

        Skins after = tap(shop, 1);
        assertTrue(checked(after, 1));
        assertFalse(checked(after, 0));
        // Choosing saves the cover's drawable id under capa.
        assertEquals(R.drawable.capa2, HomeTest.prefs().getInt("capa", 0));

        MainActivity game = HomeTest.<MainActivity>open(R.id.btJogar).get();
        HomeTest.idle(3000);
        ImageView card = (ImageView) ((GridLayout) game.findViewById(R.id.gridLayout)).getChildAt(0);
        // Once the 3 s preview ends, the game shows the chosen cover as the card back in place of
        // the launcher icon.
        assertEquals(R.drawable.capa2, HomeTest.image(card));
    }

    @Test
    public void capaJsonRoundTripsAndAMissingKeyThrows() throws Exception {
        JSONObject json = new Capa(2980, R.drawable.capa5, true, true).toJson();
        Capa capa = Capa.fromJson(json);
        assertEquals(2980, capa.getPreco());
        assertEquals(R.drawable.capa5, capa.getImagem());
        assertTrue(capa.isComprado());
        assertTrue(capa.isUso());
        json.remove("uso");
        // fromJson needs every key: without uso it throws rather than falling back to a default.
        assertThrows(JSONException.class, () -> Capa.fromJson(json));
    }
}
