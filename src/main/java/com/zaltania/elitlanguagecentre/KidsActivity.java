/*
 * Shows a grid of the 26 capital letters and speaks the tapped one in UK English. Each tap shuts
 * down the previous TextToSpeech engine and creates a new one whose init callback does the
 * speaking. onDestroy shuts down whichever engine is still held.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * The letters A-Z; tapping one speaks it, as TunesFragment speaks its text.
 */
public class KidsActivity extends AppCompatActivity {

    /**
     * Holds only the most recent engine; it is null until the first tap.
     */
    private TextToSpeech convertToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        final String[] letters = new String[26];
        for (int i = 0; i < 26; i++) {
            // Adding i to 'A' walks the alphabet, so i = 2 gives 'C' and i = 25 gives 'Z'.
            letters[i] = String.valueOf((char) ('A' + i));
        }
        GridView grid = findViewById(R.id.letters);
        // Grid positions follow the array order, so position indexes letters directly below.
        grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, letters));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String letter = letters[position];
                // a new engine each tap; it speaks once initialised. The previous one is shut down:
                // the new letter replaces what it still had to say, as QUEUE_FLUSH does.
                if (convertToSpeech != null) {
                    convertToSpeech.shutdown();
                }
                convertToSpeech = new TextToSpeech(KidsActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Speaking works only after a successful init. That is why the letter is
                        // captured in a final local and spoken here, rather than right after the
                        // constructor.
                        if (status != TextToSpeech.ERROR) {
                            convertToSpeech.setLanguage(Locale.UK);
                            convertToSpeech.speak(letter, TextToSpeech.QUEUE_FLUSH, null, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is null when the screen closes before any tap.
        if (convertToSpeech != null) {
            convertToSpeech.shutdown();
        }
    }
}
