/*
 * Checks the path of a tapped push notification. open builds the intent the OneSignal receiver
 * gets and lets the SDK start NotificationActivity. The tests then read what that screen shows,
 * what it stored in the mynotification_data table through DatabaseHelper, and what SecondActivity
 * lists after Back or Up. A row inserted up front shows that the list holds stored rows newest
 * first, including rows the notification screen did not add. MainActivity is set up before each
 * notification is opened.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.onesignal.NotificationOpenedReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void openedNotificationShownStoredAndListedFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues older = new ContentValues();
        older.put("title", "Old news");
        older.put("message1", "Earlier message");
        older.put("time", "Jan 01, 2019 9:00 AM");
        // The row is seeded directly into the table, so the list must also hold one row that came
        // from outside the notification screen.
        new DatabaseHelper(app).getWritableDatabase().insert("mynotification_data", null, older);

        Robolectric.buildActivity(MainActivity.class).setup();
        // turned while shown: re-created, it is stored once
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class,
                open(new JSONObject().put("title", "Class update"))).setup().recreate().get();
        assertEquals("Class update", ((TextView) shown.findViewById(R.id.textView25)).getText().toString());
        assertEquals("No class on Monday", ((TextView) shown.findViewById(R.id.textView27)).getText().toString());
        String time = ((TextView) shown.findViewById(R.id.textView26)).getText().toString();
        // Only the date part is checked, because the shown time also carries a time of day that
        // cannot be predicted.
        assertTrue(time, time.startsWith(new SimpleDateFormat("MMM dd, yyyy").format(new Date())));

        Cursor rows = new DatabaseHelper(app).getReadableDatabase()
                .rawQuery("SELECT title, message1, time FROM mynotification_data ORDER BY id DESC", null);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        // Title, message and time are joined with "|" so they are compared in one assertion, with
        // the time taken exactly as the screen showed it.
        assertEquals("Class update|No class on Monday|" + time, rows.getString(0) + "|" + rows.getString(1) + "|" + rows.getString(2));
        rows.close();

        shown.onBackPressed();
        Intent back = shadowOf(shown).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), back.getComponent().getClassName());
        // The list screen is built from the intent that Back started.
        ListView list = Robolectric.buildActivity(SecondActivity.class, back).setup().get().findViewById(R.id.list_notifications);
        assertEquals(2, list.getAdapter().getCount());
        // Each list entry is title, message and time joined by newlines, newest first.
        assertEquals("Class update\nNo class on Monday\n" + time, list.getAdapter().getItem(0));
        assertEquals("Old news\nEarlier message\nJan 01, 2019 9:00 AM", list.getAdapter().getItem(1));
    }

    /** Delivered as the device does: the SDK's receiver with the payload of the tapped notification. */
    static Intent open(JSONObject data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the body text every test expects and a custom object with an id, which is the shape
        // the receiver reads; the caller's JSON only adds or leaves out the title.
        data.put("alert", "No class on Monday").put("custom", new JSONObject().put("i", "n-1").toString());
        Intent opened = new Intent(app, NotificationOpenedReceiver.class);
        opened.putExtra("onesignalData", data.toString());
        opened.putExtra("androidNotificationId", 42);
        // The receiver is called directly. Idling the main looper lets whatever it posts run, so
        // the activity it starts is recorded on the application before it is read.
        new NotificationOpenedReceiver().onReceive(app, opened);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void untitledNotificationListedWithoutNullAndUpLeadsToTheList() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, open(new JSONObject())).setup().get();
        shadowOf(shown).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(shown).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), up.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(SecondActivity.class, up).setup().get().findViewById(R.id.list_notifications);
        // With no title the entry starts with the newline itself, so a missing title becomes empty
        // text rather than the word null.
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("\nNo class on Monday\n"));
    }
}
