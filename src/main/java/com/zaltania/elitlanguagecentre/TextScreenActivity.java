/*
 * Shows two string resources, a title and a text, in the activity_text layout under a toolbar
 * whose up arrow acts as back. The two resource ids are fixed at construction, so each screen is a
 * subclass whose no-argument constructor passes its own pair. onCreate only reads them.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * An activity that only shows a title and a text, with the toolbar's up arrow.
 */
public class TextScreenActivity extends AppCompatActivity {

    /**
     * String resource ids, not text; setText(int) looks each one up in the current resources when
     * the screen is built.
     */
    private final int title, text;

    TextScreenActivity(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the app icon so only the up arrow shows.
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.text)).setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is the up arrow; going back leaves this screen rather than opening a new one.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
