/*
 * Inflates the text_screen layout and puts a title and a text string resource into it. Subclasses
 * such as the timetable and social media screens fix the pair in their no-argument constructors.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A fragment that only shows a title and a text.
 */
public class TextScreenFragment extends Fragment {

    private final int title, text;
    /**
     * Holds the inflated view and is reassigned each time onCreateView runs.
     */
    View rootview;

    TextScreenFragment(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.text_screen, container, false);
        ((TextView) rootview.findViewById(R.id.title)).setText(title);
        ((TextView) rootview.findViewById(R.id.text)).setText(text);
        return rootview;
    }
}
