package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import server.MgmtServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static final int[] BUTTONS = {R.id.button7, R.id.button8, R.id.button9, R.id.button10,
            R.id.button12, R.id.button13, R.id.buttonGame, R.id.button14};

    /** Starts the app as a device does: the application class (Robolectric), the declared provider, the launcher. */
    static MainActivity start() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zaltania.elitlanguagecentre.firebaseinitprovider");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server replacement on the port that server.url names, keeping requests in the given file. */
    static HttpServer startServer(File requests) throws IOException {
        return MgmtServer.start(Integer.getInteger("server.port"), requests, new File("stubs/results.csv"));
    }

    @Test
    public void appStartsOnHomeScreen() {
        MainActivity main = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AnalyticsApplication);
        System.out.println("Home screen:");
        for (int id : BUTTONS) {
            Button button = main.findViewById(id);
            assertTrue(button.isShown());
            System.out.println("  [" + button.getText() + "]");
        }
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity main = start();
        Class<?>[] screens = {FreeEnglishFragment.class, RegistrationFormFragment.class, SocialMediaFragment.class,
                EmgsActivity.class, AboutElitFragment.class, TripFragment.class, GameFragment.class, MyElitFragment.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            main.findViewById(BUTTONS[i]).performClick();
            idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
                EmgsActivity visa = Robolectric.buildActivity(EmgsActivity.class, started).setup().get();
                assertEquals(main.getString(R.string.emgs_text), ((TextView) visa.findViewById(R.id.text)).getText().toString());
            } else {
                Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.show_fragment);
                assertEquals(screens[i], shown.getClass());
                assertTrue(shown.getView().isShown());
                TextView text = shown.getView().findViewById(R.id.text);
                if (text != null) {
                    assertTrue(text.getText().length() > 0);
                }
                main.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }
}
