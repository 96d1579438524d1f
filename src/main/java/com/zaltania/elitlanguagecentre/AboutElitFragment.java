/*
 * Inflates the about screen and wires four tappable views: two start separate activities, and two
 * swap a new fragment into the host's show_fragment container. Each listener compares the clicked
 * view's id with the id of the view it was attached to before acting. Fragment swaps go onto the
 * back stack so Back returns to this screen.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class AboutElitFragment extends Fragment {
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        this.view = inflater.inflate(R.layout.fragment_about_elit, container, false);
        this.view.findViewById(R.id.lfoc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.lfoc) {
                    Intent intent = new Intent(AboutElitFragment.this.getActivity(), LetterCeoActivity.class);
                    AboutElitFragment.this.startActivity(intent);
                }
            }
        });
        this.view.findViewById(R.id.ourm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ourm) {
                    Intent intent = new Intent(AboutElitFragment.this.getActivity(), OurMissionActivity.class);
                    AboutElitFragment.this.startActivity(intent);
                }
            }
        });
        this.view.findViewById(R.id.meetot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.meetot) {
                    // getFragmentManager is the manager that holds this fragment, so the replace
                    // targets show_fragment in the hosting activity's layout and removes this
                    // fragment from it.
                    FragmentTransaction transaction = AboutElitFragment.this.getFragmentManager().beginTransaction();
                    transaction.replace(R.id.show_fragment, new MeetFragment(), "fragment_meet");
                    // With a null name this entry can only be popped in order; without it, Back
                    // would leave the activity instead of restoring this fragment.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
        this.view.findViewById(R.id.conatingus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.conatingus) {
                    FragmentTransaction transaction = AboutElitFragment.this.getFragmentManager().beginTransaction();
                    // The tag lets the new fragment be found later with findFragmentByTag.
                    transaction.replace(R.id.show_fragment, new Contact_Us_fragment(), "fragment_contact_us");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
        return this.view;
    }
}
