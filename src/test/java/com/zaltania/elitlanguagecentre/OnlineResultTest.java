/*
 * Covers the online result search. onlineResult walks from the home screen to the search form, and
 * search types a passport and returns the intent it started. results opens SearchResultActivity
 * from that intent and polls until its list is filled or its no-result view shows. A local HTTP
 * server, started once for the class, answers the searches; the test that stops it restarts it in
 * finally so later tests and stopServer still have a live server.
 */
package com.zaltania.elitlanguagecentre;

import static com.zaltania.elitlanguagecentre.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class OnlineResultTest {

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HomeTest.startServer(File.createTempFile("requests", ".txt"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** From the app's start: Home → My Elit → Online result. */
    static MainActivity onlineResult() {
        MainActivity main = HomeTest.start();
        main.findViewById(R.id.button14).performClick();
        idle();
        main.findViewById(R.id.button4).performClick();
        idle();
        return main;
    }

    /** Types a passport, taps Search; the activity that opened, or null. */
    static Intent search(MainActivity main, String passport) {
        ((EditText) main.findViewById(R.id.inputpass)).setText(passport);
        main.findViewById(R.id.btnSearch).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the results screen and waits (up to 5 s) for its search to end. */
    static SearchResultActivity results(Intent next) throws Exception {
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        RecyclerView list = a.findViewById(R.id.studentList);
        // Polls at most 50 times at 100 ms, about 5 s, so the background search can finish and its
        // main-thread callback can run. It stops early once an adapter is set or the no-result
        // view is visible, so callers must check which of the two happened.
        for (int i = 0; i < 50 && list.getAdapter() == null && !a.findViewById(R.id.noResult).isShown(); i++) {
            Thread.sleep(100);
            idle();
        }
        return a;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsThatStudentsResults() throws Exception {
        MainActivity main = onlineResult();
        Intent next = search(main, "A1234567");
        assertEquals("A1234567", next.getStringExtra("searchkey"));
        RecyclerView list = results(next).findViewById(R.id.studentList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Per-row expectations run in parallel: row 0 shows 85% with Progress in green, and row 1
        // shows 50% with Repeat in red.
        String[] progress = {"Progress", "Repeat"}, overall = {"85%", "50%"};
        int[] colors = {R.color.green, R.color.red};
        for (int i = 0; i < 2; i++) {
            // Each row is scrolled to and idled first, because findViewHolderForAdapterPosition
            // returns null for a row that has not been laid out.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("Ali", text(row, R.id.FirstName));
            assertEquals(overall[i], text(row, R.id.Overallz));
            assertEquals(progress[i], text(row, R.id.Progress));
            assertEquals(main.getColor(colors[i]), ((TextView) row.findViewById(R.id.Progress)).getCurrentTextColor());
        }
    }

    @Test
    public void blankOrOfflineOpensNothingTrimmedKeyAndOnlyATickedPassportIsKept() throws Exception {
        MainActivity main = onlineResult();
        // A key made only of spaces counts as blank: no activity starts and the field shows its
        // error.
        assertNull(search(main, "   "));
        assertEquals("Fill Out Passport Number", ((EditText) main.findViewById(R.id.inputpass)).getError().toString());

        // A key padded with spaces still finds the student, and with the box unticked the field is
        // empty when the form opens again.
        assertEquals("Mei Tan", firstResultName(search(main, " B7654321 ")));
        main = onlineResult();
        assertEquals("", text(main.findViewById(R.id.show_fragment), R.id.inputpass));
        CheckBox remember = main.findViewById(R.id.checkbox);
        assertFalse(remember.isChecked());

        // With the box ticked before searching, both the passport and the ticked box come back on
        // the next visit.
        remember.setChecked(true);
        assertEquals("José Müller", firstResultName(search(main, "C2468135")));
        main = onlineResult();
        assertEquals("C2468135", text(main.findViewById(R.id.show_fragment), R.id.inputpass));
        assertTrue(((CheckBox) main.findViewById(R.id.checkbox)).isChecked());

        // A null active network means the device is treated as offline, so Search shows a dialog
        // and starts nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btnSearch).performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The first and last name of the first result that the search lists. */
    static String firstResultName(Intent next) throws Exception {
        RecyclerView list = results(next).findViewById(R.id.studentList);
        idle();
        // getChildAt(0) is the first laid-out row, which after idling is adapter position 0.
        View row = list.getChildAt(0);
        return text(row, R.id.FirstName) + " " + text(row, R.id.LastName);
    }

    @Test
    public void unknownPassportShowsNoResultAndAnUnreachableServerIsTold() throws Exception {
        // An unknown passport ends with the no-result view shown instead of a list.
        SearchResultActivity unknown = results(new Intent().putExtra("searchkey", "Z0000000"));
        assertTrue(unknown.findViewById(R.id.noResult).isShown());

        // With the server stopped the search fails, and the no-result view carries an error
        // message instead; the finally block restarts the server for the other tests.
        server.stop(0);
        try {
            SearchResultActivity unreachable = results(new Intent().putExtra("searchkey", "A1234567"));
            // The view is looked up from the content root so the text is read from the view that
            // is showing.
            assertEquals("The search could not be done. Please try again.", text(unreachable.findViewById(android.R.id.content), R.id.noResult));
        } finally {
            server = HomeTest.startServer(File.createTempFile("requests", ".txt"));
        }
    }
}
