/*
 * A menu of three buttons. Reading starts IeltsTestActivity as its own screen. Pronunciation and
 * IELTS swap TunesFragment or IlesFragment into the host's show_fragment container in place of
 * this menu.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Free English menu: the free IELTS reading test, pronunciation practice and IELTS information.
 */
public class FreeEnglishFragment extends Fragment {
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_free_english, container, false);
        rootview.findViewById(R.id.buttonReading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.buttonReading) {
                    Intent intent = new Intent(getActivity(), IeltsTestActivity.class);
                    startActivity(intent);
                }
            }
        });
        rootview.findViewById(R.id.buttonPronunciation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.buttonPronunciation) {
                    // The manager that holds this fragment performs the swap, so the container id
                    // must belong to that host's layout.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // replace removes this menu from the container, and addToBackStack lets Back
                    // undo the transaction and bring the menu back; without it, Back would skip
                    // this menu. The tag lets the fragment be found later with findFragmentByTag.
                    transaction.replace(R.id.show_fragment, new TunesFragment(), "fragment_tunes");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
        rootview.findViewById(R.id.buttonIelts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.buttonIelts) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // Same pattern as above; the tag "fragment_iles" names the entry so it can be
                    // looked up with findFragmentByTag.
                    transaction.replace(R.id.show_fragment, new IlesFragment(), "fragment_iles");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
        return rootview;
    }
}
