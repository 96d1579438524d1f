/*
 * Passes the contact title and text string resources to the shared text-screen fragment.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: the centre's address, phone and e-mail.
 */
public class Contact_Us_fragment extends TextScreenFragment {

    public Contact_Us_fragment() {
        super(R.string.contact_us_title, R.string.contact_us_text);
    }
}
