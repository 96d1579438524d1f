/*
 * Shows a menu screen whose six buttons each open another screen inside the host activity's
 * show_fragment container. The layout is inflated once in onCreateView. Each button gets its own
 * listener, which builds a fresh fragment, swaps it into that container under a tag, and records
 * the swap on the back stack so that Back returns to this menu. The listeners share nothing beyond
 * the inflated view.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class MyElitFragment extends Fragment {

    /**
     * Root of the inflated layout. It is set in onCreateView and used there to look up every
     * button, so it is null until the view has been created.
     */
    View mView;

    /**
     * A public no-argument constructor, which the fragment framework uses when it recreates this
     * fragment.
     */
    public MyElitFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_myelit, container, false);
        // findViewById returns null if fragment_myelit has no button4, and the setOnClickListener
        // call would then throw. The same holds for each button below.
        final Button result = mView.findViewById(R.id.button4);
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is attached only to button4, so clicks that reach it come from
                // that button and the id check matches.
                if (v.getId() == R.id.button4) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // replace removes whatever fragment currently sits in show_fragment and adds a
                    // new OnlineResultFragment tagged fragment_online_result.
                    transaction.replace(R.id.show_fragment, new OnlineResultFragment(), "fragment_online_result");
                    // With this unnamed back-stack entry, Back reverses the replace and shows this
                    // menu again instead of leaving the activity.
                    transaction.addToBackStack(null);
                    // commit schedules the transaction on the main thread rather than running it
                    // at once.
                    transaction.commit();
                }
            }
        });

        final Button regestration = mView.findViewById(R.id.button25);
        regestration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button25) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // Same pattern as the result button. Each click creates a new fragment
                    // instance, so nothing carries over from an earlier visit.
                    transaction.replace(R.id.show_fragment, new RegestrationFragment(), "fragment_regestration");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        final Button ieltsregestration = mView.findViewById(R.id.button26);
        ieltsregestration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button26) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.show_fragment, new IeltsRegestrationFragment(), "fragment_ielts_regestration");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        final Button calendar = mView.findViewById(R.id.button28);
        calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button28) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.show_fragment, new CalendarFragment(), "fragment_calendar");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        final Button timetable = mView.findViewById(R.id.button17);
        timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button17) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.show_fragment, new TimetableFragment(), "fragment_timetable");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        final Button resources = mView.findViewById(R.id.button27);
        resources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button27) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // A lookup through findFragmentByTag must use this exact tag string,
                    // fragment_recources.
                    transaction.replace(R.id.show_fragment, new ResourcesFragment(), "fragment_recources");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        // inflate was called with attachToRoot false, so the framework attaches this returned view
        // to the container itself.
        return mView;
    }


}
