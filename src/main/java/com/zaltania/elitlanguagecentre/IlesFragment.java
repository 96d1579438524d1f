/*
 * Inflates fragment_iles without attaching it to the container, which the fragment manager does,
 * and keeps the root view and countdown label in fields.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class IlesFragment extends Fragment {
    View rootview;
    TextView timeLimit;
    private static final String FORMAT = "%02d:%02d";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_iles, container, false);
        timeLimit = rootview.findViewById(R.id.CountdownLbl);
        return rootview;
    }




}
