/*
 * Base for the quiz games. A subclass calls start from onCreate with three string-array resource
 * ids; start loads the arrays, finds the views, wires one shared listener to the three buttons and
 * shows the first question. showQuestion fills the views for the current index and can be
 * overridden.
 */
package com.zaltania.elitlanguagecentre;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The quiz games' common part: a question and three answer buttons. The right answer shows
 * "Correct!" and the next question (after the last, the first again); another shows "Try again".
 */
public abstract class QuizActivity extends AppCompatActivity {

    String[] questions;
    // three a question, in the order of the buttons
    String[] choices;
    /**
     * Has one entry per question, equal in text to one of that question's three choices, since the
     * check compares the button's text with it.
     */
    String[] answers;
    /**
     * Index of the current question. It starts at 0 by default, so every game begins at its first
     * question.
     */
    int number;
    TextView question;
    TextView result;
    Button[] buttons = new Button[3];

    // called from each game's onCreate with its arrays
    void start(int questionsId, int choicesId, int answersId) {
        setContentView(R.layout.activity_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        questions = getResources().getStringArray(questionsId);
        choices = getResources().getStringArray(choicesId);
        answers = getResources().getStringArray(answersId);
        question = findViewById(R.id.question);
        result = findViewById(R.id.result);
        buttons[0] = findViewById(R.id.answer1);
        buttons[1] = findViewById(R.id.answer2);
        buttons[2] = findViewById(R.id.answer3);

        View.OnClickListener answer = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((Button) view).getText().toString().equals(answers[number])) {
                    result.setText(R.string.game_correct);
                    // The modulo wraps to the first question; with 10 questions, index 9 goes back
                    // to 0.
                    number = (number + 1) % questions.length;
                    showQuestion();
                } else {
                    result.setText(R.string.game_try_again);
                }
            }
        };
        for (Button button : buttons) {
            button.setOnClickListener(answer);
        }
        // This call must come last, after the views and arrays are set, since showQuestion uses
        // them.
        showQuestion();
    }

    void showQuestion() {
        question.setText(questions[number]);
        for (int i = 0; i < 3; i++) {
            // Choices are read three at a time, so question 2 uses choices[6], [7] and [8]. The
            // choices array must therefore hold at least three times as many entries as questions.
            buttons[i].setText(choices[number * 3 + i]);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
