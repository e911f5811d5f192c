package br.skins.jogodamemoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts what the manifest's launcher intent names, as the launcher does. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("br.skins.jogodamemoria");
        return start(intent);
    }

    static Activity start(Intent intent) throws Exception {
        Class<?> tela = Class.forName(intent.getComponent().getClassName());
        return (Activity) Robolectric.buildActivity(tela.asSubclass(Activity.class), intent).setup().get();
    }

    /** Opens a screen the way Home does: a tap on its button. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int botao) throws Exception {
        Activity home = launch();
        home.findViewById(botao).performClick();
        return (T) start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void launcherStartsHomeAndEachButtonOpensItsScreen() throws Exception {
        assertEquals(Home.class, launch().getClass());
        assertNotNull(HomeTest.<MainActivity>open(R.id.btJogar).findViewById(R.id.gridLayout));
        assertNotNull(HomeTest.<Skins>open(R.id.btCapas).findViewById(R.id.gridLayoutCapas));
        assertNotNull(HomeTest.<Roleta>open(R.id.btRoleta).findViewById(R.id.roulette));
    }
}
