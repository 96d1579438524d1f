/*
 * Supplies the visa-status title and text resources to the shared text screen.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: how to follow a student visa's status.
 */
public class EmgsActivity extends TextScreenActivity {

    public EmgsActivity() {
        super(R.string.emgs_title, R.string.emgs_text);
    }
}
