/*
 * Inflates the trips layout and wires its three trip buttons, each to start its own video activity
 * with an explicit Intent built from the host activity. No extras are passed, so each video screen
 * chooses its video itself.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Trips: one button per trip, each opening that trip's video.
 */
public class TripFragment extends Fragment {
    /**
     * The inflated layout, reassigned on every onCreateView; all three button lookups go through
     * it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_trip, container, false);
        // The ids beachday, bowling and fustalday must exist in fragment_trip, or findViewById
        // returns null and setting the listener fails.
        this.view.findViewById(R.id.beachday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BeachdayActivity.class));
            }
        });
        this.view.findViewById(R.id.bowling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BowlingActivity.class));
            }
        });
        this.view.findViewById(R.id.fustalday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FustaldayActivity.class));
            }
        });
        return this.view;
    }
}
