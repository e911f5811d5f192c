/*
 * Reaches each screen as a user would: the package's launcher intent starts Home, a tap on one of
 * its buttons records an intent, and that intent is built into the activity under test. Before
 * opening a screen, tests seed the same preferences file that prefs opens. idle moves the main
 * looper's clock so posted delays and animations finish, and image tells which resource a view's
 * drawable came from.
 */
package br.skins.jogodamemoria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MeuSharedPreferences", Context.MODE_PRIVATE);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Starts what the manifest's launcher intent names, as the launcher does. */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("br.skins.jogodamemoria");
        return start(intent).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        // The class is named by the intent's component, so the caller's T must match it or the
        // cast fails where the result is used.
        Class<T> tela = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(tela, intent).setup();
    }

    /** Opens a screen the way Home does: a tap on its button. */
    static <T extends Activity> ActivityController<T> open(int botao) throws Exception {
        Activity home = launch();
        home.findViewById(botao).performClick();
        // Takes the intent that Home's click queued; a click that started nothing gives null, and
        // start then fails.
        return start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void launcherStartsHomeAndEachButtonOpensItsScreen() throws Exception {
        assertEquals(Home.class, launch().getClass());
        // setup() runs each screen's onCreate on its real layout.
        assertEquals(MainActivity.class, open(R.id.btJogar).get().getClass());
        assertEquals(Skins.class, open(R.id.btCapas).get().getClass());
        assertEquals(Roleta.class, open(R.id.btRoleta).get().getClass());
    }
}
