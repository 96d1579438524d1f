/*
 * Reads every row of the notifications table through DatabaseHelper and turns each row into a
 * three-line string of title, message and time. It shows those strings as plain rows of a
 * ListView. The query, the copy and the closing all happen in onCreate before the adapter is set,
 * so the list holds only strings and no open cursor. The toolbar's up arrow goes back the way the
 * back key does.
 */
package com.zaltania.elitlanguagecentre;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Lists the stored notifications (title, message, time), newest first.
 */
public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the app icon while keeping the up arrow.
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        DatabaseHelper myDB = new DatabaseHelper(this);
        ArrayList<String> notifications = new ArrayList<String>();
        // IFNULL turns a missing title or message into an empty line, where getString would return
        // null and the concatenation would print "null". ORDER BY id DESC puts the highest id at
        // the top.
        Cursor cursor = myDB.getReadableDatabase().rawQuery("SELECT IFNULL(title, ''), IFNULL(message1, ''), time FROM mynotification_data ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            // Example: title "Holiday", message "Closed" and time "10:00" give the row
            // "Holiday\nClosed\n10:00".
            notifications.add(cursor.getString(0) + "\n" + cursor.getString(1) + "\n" + cursor.getString(2));
        }
        cursor.close();
        myDB.close();

        ListView list = findViewById(R.id.list_notifications);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, notifications));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow arrives as android.R.id.home and leaves this screen as the back key
            // would.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
