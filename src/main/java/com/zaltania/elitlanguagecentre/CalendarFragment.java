/*
 * Hosts a single button in the main screen's fragment area. Tapping it starts ListViewActivity as
 * a new screen, leaving this fragment underneath to return to with Back.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One button that opens the list of public holidays.
 */
public class CalendarFragment extends Fragment {
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_calendar, container, false);
        rootview.findViewById(R.id.btn_holidays).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_holidays) {
                    // The Intent is built from the host activity, since a fragment is not a
                    // Context itself.
                    Intent intent = new Intent(CalendarFragment.this.getActivity(), ListViewActivity.class);
                    CalendarFragment.this.startActivity(intent);
                }
            }
        });
        return rootview;
    }
}
