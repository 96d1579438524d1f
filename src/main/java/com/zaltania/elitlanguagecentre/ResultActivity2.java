/*
 * Reads the score from the launching Intent and writes it as text with the fixed total of 13; the
 * up arrow acts as Back.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the reading test's score (the "score" extra) out of 13.
 */
public class ResultActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // 0 is used when the extra is missing, so a screen opened without it shows "Your score: 0
        // / 13".
        int score = getIntent().getIntExtra("score", 0);
        TextView result = findViewById(R.id.textResult);
        result.setText("Your score: " + score + " / 13");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Any other item falls through to the default handling.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
