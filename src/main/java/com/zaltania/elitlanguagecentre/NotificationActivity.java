/*
 * Shows a notification's title, message and time, all taken from the launching intent, and records
 * them as a row in the local SQLite table mynotification_data. The row is inserted only on a fresh
 * start, not on recreation. Both Up and Back start another activity and finish this one.
 */
package com.zaltania.elitlanguagecentre;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class NotificationActivity extends AppCompatActivity {

    TextView title, message, time;
    DatabaseHelper myDB;
    SQLiteDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        myDB = new DatabaseHelper(this);

        // A missing extra comes back as null, which setText shows as empty text.
        Intent intent = getIntent();
        String ntitle = intent.getStringExtra("title");
        String nmessage = intent.getStringExtra("message");
        String ndata = intent.getStringExtra("dataString");


        title = findViewById(R.id.textView25);
        message = findViewById(R.id.textView27);
        time = findViewById(R.id.textView26);


        title.setText(ntitle);
        message.setText(nmessage);
        time.setText(ndata);

        // savedInstanceState is non-null when the activity is recreated, for example after
        // rotation, so this check stops the same notification being inserted twice.
        if (savedInstanceState == null) {
            db = myDB.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("title", ntitle);
            cv.put("message1", nmessage);
            cv.put("time", ndata);

            db.insert("mynotification_data", null, cv);
        }
        // Closing the helper closes any database it opened above.
        myDB.close();
    }

    /**
     * Up opens the parent that the manifest declares. Opened from a notification, this activity can
     * be the root of a new task, where navigateUpTo finds no parent and would only close it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(getSupportParentActivityIntent());
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default Back handling, so Back always lands on SecondActivity, even when
        // this activity was the only one in its task.
        Intent intent = new Intent(NotificationActivity.this, SecondActivity.class);
        startActivity(intent);
        finish();
    }
}
