/*
 * Runs the shared quiz with the number arrays, keeping the default text display of each question.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;

/**
 * Quiz game: a number word; pick its digit.
 */
public class NumberActivity extends QuizActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start(R.array.number_questions, R.array.number_choices, R.array.number_answers);
    }
}
