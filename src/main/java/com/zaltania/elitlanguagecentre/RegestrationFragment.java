/*
 * Collects name, passport and phone, and starts DocumentationRequestActivity with them as string
 * extras once all three are filled. Each Next tap checks the fields in order and stops at the
 * first empty one.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Personal details for a documentation request; Next passes them to DocumentationRequestActivity.
 */
public class RegestrationFragment extends Fragment {

    View rootview;
    private EditText Name, Passport, Phone;
    private Button next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_regestration, container, false);
        Name = rootview.findViewById(R.id.inputname);
        Passport = rootview.findViewById(R.id.inputpass);
        Phone = rootview.findViewById(R.id.inputphone);
        next = rootview.findViewById(R.id.btnNext);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field is marked per tap, so an empty name hides the state
                // of the other two until it is filled. Text made only of spaces passes, as it is
                // not equal to "".
                if (Name.getText().toString().equals("")) {
                    Name.setError("Fill Out Name");
                } else if (Passport.getText().toString().equals("")) {
                    Passport.setError("Fill Out Passport Number");
                } else if (Phone.getText().toString().equals("")) {
                    Phone.setError("Fill Out Phone Number");
                } else {
                    // The extras are keyed name, passport and phone; a screen reading them must
                    // use those keys.
                    Intent intent = new Intent(getActivity(), DocumentationRequestActivity.class);
                    intent.putExtra("name", Name.getText().toString());
                    intent.putExtra("passport", Passport.getText().toString());
                    intent.putExtra("phone", Phone.getText().toString());
                    startActivity(intent);
                }
            }
        });

        return rootview;
    }
}
