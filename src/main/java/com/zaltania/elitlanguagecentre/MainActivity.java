/*
 * Sets up the toolbar and puts HomeFragment into the show_fragment container on first creation;
 * other screens replace it from there.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The launcher. Every menu screen is a fragment swapped into R.id.show_fragment, starting with the
 * home menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // On re-creation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            // This uses add rather than replace, with no back stack entry, so Back from the home
            // menu leaves the activity.
            getSupportFragmentManager().beginTransaction().add(R.id.show_fragment, new HomeFragment(), "fragment_home").commit();
        }
    }
}
