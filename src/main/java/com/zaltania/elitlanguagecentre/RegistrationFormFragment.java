package com.zaltania.elitlanguagecentre;

/**
 * Text screen: how to register at the centre.
 */
public class RegistrationFormFragment extends TextScreenFragment {

    public RegistrationFormFragment() {
        super(R.string.registration_form_title, R.string.registration_form_text);
    }
}
