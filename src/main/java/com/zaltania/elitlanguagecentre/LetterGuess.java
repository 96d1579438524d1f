/*
 * Runs the shared quiz with the letter arrays, showing each question as plain text through the
 * default showQuestion.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;

/**
 * Quiz game: a word with one letter missing; pick the letter.
 */
public class LetterGuess extends QuizActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start(R.array.letter_questions, R.array.letter_choices, R.array.letter_answers);
    }
}
