/*
 * Checks the home screen and holds helpers the other tests share. The helpers start the app with
 * the Firebase provider, idle the main looper, wait for a toast, prepare the measurement service,
 * read logged analytics events and start the local request server. The first test checks that all
 * eight home buttons are visible. The second checks that each button opens its screen, a fragment
 * in show_fragment or, for one button, an activity, and that the expected analytics events reach
 * the measurement store.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.measurement.AppMeasurementService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import server.MgmtServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Kept in the same order as the screens array in eachHomeButtonOpensItsScreen; the two are
     * matched by index.
     */
    static final int[] BUTTONS = {R.id.button7, R.id.button8, R.id.button9, R.id.button10,
            R.id.button12, R.id.button13, R.id.buttonGame, R.id.button14};

    /** Starts the app as a device does: the application class (Robolectric), the declared provider, the launcher. */
    static MainActivity start() {
        // The provider creates the default FirebaseApp, and this check skips it when an earlier
        // start in the same sandbox already did so.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zaltania.elitlanguagecentre.firebaseinitprovider");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast, waiting up to 5 s for a background task to show one. */
    static String toast() throws InterruptedException {
        // Each pass idles the main looper so a toast posted from a background thread gets shown.
        // After 50 passes of 100 ms it returns null if none appeared.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The device's part for analytics: the manifest's install-time permissions granted, the declared measurement service bound. */
    static void measurementService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Registers the service's binder so the app's bindService for AppMeasurementService
        // receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppMeasurementService.class),
                Robolectric.setupService(AppMeasurementService.class).onBind(new Intent("com.google.android.gms.measurement.START")));
    }

    /** The event names in the measurement SDK's own store, once it holds all the expected ones (or after 10 s). */
    static Set<String> recordedEvents(String... expected) throws InterruptedException {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("google_app_measurement.db");
        Set<String> names = new HashSet<>();
        // Polls every 50 ms for up to 10 s, idling the main looper each time so the SDK's posted
        // work runs.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            if (db.exists()) {
                // Opened read-only on each pass and closed by try-with-resources, so the SDK can
                // go on writing between reads.
                try (SQLiteDatabase store = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor rows = store.rawQuery("SELECT name FROM raw_events", null)) {
                    while (rows.moveToNext()) {
                        // Names gather in a set, so repeated events and rows already seen on
                        // earlier passes count once.
                        names.add(rows.getString(0));
                    }
                }
                if (names.containsAll(Set.of(expected))) {
                    break;
                }
            }
        }
        return names;
    }

    /** The server replacement on the port that server.url names, keeping requests in the given file. */
    static HttpServer startServer(File requests) throws IOException {
        // The port comes from the server.port system property, and the results stub is read from a
        // path relative to the working directory.
        return MgmtServer.start(Integer.getInteger("server.port"), requests, new File("stubs/results.csv"));
    }

    @Test
    public void appStartsOnHomeScreen() {
        MainActivity main = start();
        // The application class the manifest declares must be the one created for the test.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AnalyticsApplication);
        System.out.println("Home screen:");
        for (int id : BUTTONS) {
            Button button = main.findViewById(id);
            assertTrue(button.isShown());
            System.out.println("  [" + button.getText() + "]");
        }
    }

    @Test
    // a sandbox of its own, as a fresh process: the measurement SDK keeps static state from the first app started in one
    @Config(instrumentedPackages = "fresh.process")
    public void eachHomeButtonOpensItsScreen() throws InterruptedException {
        measurementService();
        MainActivity main = start();
        Class<?>[] screens = {FreeEnglishFragment.class, RegistrationFormFragment.class, SocialMediaFragment.class,
                EmgsActivity.class, AboutElitFragment.class, TripFragment.class, GameFragment.class, MyElitFragment.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            main.findViewById(BUTTONS[i]).performClick();
            idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            // Only the visa button starts an activity, so its class is checked before it is built
            // and its text is compared with emgs_text.
            if (started != null) {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
                EmgsActivity visa = Robolectric.buildActivity(EmgsActivity.class, started).setup().get();
                assertEquals(main.getString(R.string.emgs_text), ((TextView) visa.findViewById(R.id.text)).getText().toString());
            } else {
                Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.show_fragment);
                assertEquals(screens[i], shown.getClass());
                assertTrue(shown.getView().isShown());
                TextView text = shown.getView().findViewById(R.id.text);
                // Only screens using the text layout have this view, and for those the text must
                // not be empty.
                if (text != null) {
                    assertTrue(text.getText().length() > 0);
                }
                // Pops the fragment back off so the home buttons show again for the next click.
                main.getSupportFragmentManager().popBackStackImmediate();
            }
        }
        Set<String> events = recordedEvents("Free_English", "myelit");
        // The recorded set is the failure message, so a missing event shows what was logged
        // instead.
        assertTrue(events.toString(), events.containsAll(Set.of("Free_English", "myelit")));
    }
}
