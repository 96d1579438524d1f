/*
 * Inflates the team layout and gives its two buttons listeners that each start a separate activity
 * for one teacher. The inflated view is kept in a field and returned as the fragment's content.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Meet the team: one button per teacher, each opening that teacher's video.
 */
public class MeetFragment extends Fragment {
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_meet, container, false);
        this.view.findViewById(R.id.alena).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the Context, which a fragment does not have itself. The
                // started screen sits on top, and Back returns to this list.
                startActivity(new Intent(getActivity(), AlenaActivity.class));
            }
        });
        this.view.findViewById(R.id.anne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AnneActivity.class));
            }
        });
        return this.view;
    }
}
