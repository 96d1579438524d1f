/*
 * Runs the shared quiz with the colour arrays, changing only how a question is drawn.
 */
package com.zaltania.elitlanguagecentre;

import android.graphics.Color;
import android.os.Bundle;

/**
 * Quiz game: a colour swatch; pick its name.
 */
public class ColorActivity extends QuizActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start(R.array.colour_questions, R.array.colour_choices, R.array.colour_answers);
    }

    // the question is a colour: shown as the swatch's background, not as text
    @Override
    void showQuestion() {
        super.showQuestion();
        question.setText("");
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry of colour_questions must be a colour it accepts.
        question.setBackgroundColor(Color.parseColor(questions[number]));
    }
}
