/*
 * Supplies the CEO letter's title and text resources to the shared text screen.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: the letter from the CEO.
 */
public class LetterCeoActivity extends TextScreenActivity {

    public LetterCeoActivity() {
        super(R.string.letter_ceo_title, R.string.letter_ceo_text);
    }
}
