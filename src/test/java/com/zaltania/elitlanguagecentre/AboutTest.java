/*
 * Drives the about and trips areas from the home screen with Robolectric. Each check builds a
 * fresh MainActivity and clicks a path of buttons. It then either reads the fragment now in
 * show_fragment or builds the activity the last click started. The video checks read the player
 * view's text to confirm that each screen cued its own video id.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private MainActivity main;

    // Starts the app, then clicks each button in turn on the screen the last click showed.
    private void start(int... buttons) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : buttons) {
            main.findViewById(id).performClick();
            // Idling the main looper lets the click's fragment transaction commit, so the next
            // button id exists in the view tree.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.show_fragment);
    }

    // Opens the activity the last click started, after checking it is the expected one.
    private <T extends Activity> T opened(Class<T> screen) {
        // The most recent unread started Intent; building the activity from it keeps whatever
        // extras the click put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aboutButtonsOpenTheirScreens() {
        // button12 opens the about screen, whose buttons either start an activity or replace the
        // shown fragment.
        start(R.id.button12, R.id.lfoc);
        opened(LetterCeoActivity.class);
        start(R.id.button12, R.id.ourm);
        opened(OurMissionActivity.class);
        start(R.id.button12, R.id.meetot);
        assertTrue(shown() instanceof MeetFragment);
        start(R.id.button12, R.id.conatingus);
        assertTrue(shown() instanceof Contact_Us_fragment);
    }

    private void assertCues(String video, Class<? extends Activity> screen, int... buttons) {
        start(buttons);
        // The player view is a TextView here, and its text holds the cued video id.
        assertEquals(video, ((TextView) opened(screen).findViewById(R.id.player)).getText().toString());
    }

    @Test
    public void eachVideoScreenCuesItsOwnVideo() {
        // The two staff videos are reached through the meet screen and the three trip videos
        // through the trips screen, button13.
        assertCues("gpIEPa55D7Y", AlenaActivity.class, R.id.button12, R.id.meetot, R.id.alena);
        assertCues("-joZDLcrkBg", AnneActivity.class, R.id.button12, R.id.meetot, R.id.anne);
        assertCues("-Wht_UDRryQ", BeachdayActivity.class, R.id.button13, R.id.beachday);
        assertCues("p9SO3IJXl7E", BowlingActivity.class, R.id.button13, R.id.bowling);
        assertCues("B89mxpn8Erc", FustaldayActivity.class, R.id.button13, R.id.fustalday);
    }
}
