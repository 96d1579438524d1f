/*
 * Collects six personal details from text fields and, once none is empty, starts
 * IeltsRegistrationActivity carrying them as string extras. Each Next tap checks the fields in
 * order and stops at the first empty one.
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
 * Personal details for the IELTS test; Next passes them to IeltsRegistrationActivity.
 */
public class IeltsRegestrationFragment extends Fragment {

    View rootview;
    private EditText Name, Passport, Country, Gender, Phone, Email;
    private Button next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_ielts_regestration, container, false);
        Name = rootview.findViewById(R.id.inputname);
        Passport = rootview.findViewById(R.id.inputpass);
        Country = rootview.findViewById(R.id.inputcountry);
        Gender = rootview.findViewById(R.id.inputgender);
        Phone = rootview.findViewById(R.id.inputphone);
        Email = rootview.findViewById(R.id.inputemail);
        next = rootview.findViewById(R.id.btnNext);

        // The listener reads the text at tap time, so edits made after an error are picked up on
        // the next tap.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field gets an error per tap. For example, a filled name and
                // an empty passport mark the passport field and start nothing, and later fields
                // are checked on a later tap. A field holding only spaces is not empty under
                // equals("").
                if (Name.getText().toString().equals("")) {
                    Name.setError("Fill Out Name");
                } else if (Passport.getText().toString().equals("")) {
                    Passport.setError("Fill Out Passport Number");
                } else if (Country.getText().toString().equals("")) {
                    Country.setError("Fill Out Country");
                } else if (Gender.getText().toString().equals("")) {
                    Gender.setError("Fill Out Gender");
                } else if (Phone.getText().toString().equals("")) {
                    Phone.setError("Fill Out Phone Number");
                } else if (Email.getText().toString().equals("")) {
                    Email.setError("Fill Out Email");
                } else {
                    // The extras are keyed name, passport, country, gender, phone and email; a
                    // screen reading them must use the same keys.
                    Intent intent = new Intent(getActivity(), IeltsRegistrationActivity.class);
                    intent.putExtra("name", Name.getText().toString());
                    intent.putExtra("passport", Passport.getText().toString());
                    intent.putExtra("country", Country.getText().toString());
                    intent.putExtra("gender", Gender.getText().toString());
                    intent.putExtra("phone", Phone.getText().toString());
                    intent.putExtra("email", Email.getText().toString());
                    startActivity(intent);
                }
            }
        });

        return rootview;
    }
}
