/*
 * Runs a timed multiple-choice reading quiz. onCreate loads the questions from DbHelper2, shows
 * the first one and opens an intro dialog whose only button starts a countdown of the "time"
 * extra. Each Next press scores the checked option against the current Question2, then either
 * loads the next question through setQuestionView or, after the thirteenth, passes the score to
 * ResultActivity2 and finishes. The shared qid counter ties these together: setQuestionView
 * advances it, and the Next handler reads it to pick the next question and to decide when to stop.
 * If the countdown runs out first, a dialog that can't be cancelled ends the screen.
 */
package com.zaltania.elitlanguagecentre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FreeIeltsTestActivity extends AppCompatActivity {
    Button butNext;
    TextView txtQuestion;
    RadioButton rda, rdb, rdc,rdd;
    /**
     * Questions in database order; indices 0 to 12 are shown, so the list needs at least thirteen
     * entries or get throws IndexOutOfBoundsException, starting with index 0 in onCreate on an
     * empty list.
     */
    List<Question2> quesList2;
    TextView timeLimit;
    /**
     * Countdown length in milliseconds, read from the "time" extra; it stays 0 when the intent
     * carries no extras.
     */
    long currentTime;
    ExpandableRelativeLayout expandableLayout1;
    /**
     * Count of correct answers so far, sent to ResultActivity2 under the "score" key.
     */
    int score = 0;
    /**
     * Index of the next question to load, not of the one on screen, because setQuestionView
     * increments it after filling the views.
     */
    int qid = 0;
    Question2 currentQuestion;
    /**
     * Stays null until the intro dialog's button is pressed, which is why onDestroy checks it
     * before cancelling.
     */
    CountDownTimer countDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_ielts_test);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);


        DbHelper2 db = new DbHelper2(this);
        quesList2 = db.getAllQuestions2();

        // Index 0 is read before the views are found; setQuestionView at the end of onCreate
        // displays it and moves qid to 1.
        currentQuestion = quesList2.get(qid);
        txtQuestion = findViewById(R.id.textView1);
        rda = findViewById(R.id.radio0);
        rdb = findViewById(R.id.radio1);
        rdc = findViewById(R.id.radio2);
        rdd = findViewById(R.id.radio3);

        butNext = findViewById(R.id.button1);
        expandableLayout1 = findViewById(R.id.expandableLayout1);

        // Flips the passage panel once at start-up; later taps go through expandableButton1, which
        // flips it again each time.
        expandableLayout1.toggle();
        timeLimit = findViewById(R.id.CountdownLbl);

        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            // getLong returns 0 when the key is absent, which leaves the countdown with no time.
            currentTime = bundle.getLong ("time");
        }

        AlertDialog alertDialog = new AlertDialog.Builder
                (FreeIeltsTestActivity.this).create();

        alertDialog.setTitle("IELTS Reading Test");
        alertDialog.setMessage("To see the reading passage again click on South Pole Adventurer tab");

        alertDialog.setButton("Got it!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The countdown starts only when the reader confirms the intro dialog, so time
                // spent on the instructions is not counted; it ticks every 1000 ms.
                countDown = new CountDownTimer (currentTime, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Shows minutes within the hour and seconds within the minute: for
                        // 3,725,000 ms toMinutes gives 62 minus 60 = 2 and toSeconds gives 3725
                        // minus 3720 = 5, so the label reads 02:05 and whole hours are dropped.
                        timeLimit.setText("" + String.format(FORMAT,

                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    }

                    public void onFinish() {

                        // The timer is cancelled when the activity is destroyed; until then the
                        // time-out dialog is skipped once it is finishing.
                        if (!isFinishing()) {
                            AlertDialog alertDialog = new AlertDialog.Builder
                                    (FreeIeltsTestActivity.this).create();

                            alertDialog.setTitle("Time Out:");
                            alertDialog.setMessage("Try Again Later");

                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    FreeIeltsTestActivity.this.finish();
                                }
                            });

                            alertDialog.setIcon(R.drawable.l5);
                            alertDialog.show();

                            // With these flags Back and outside touches don't dismiss the dialog,
                            // so OK, which finishes the activity, is the only way out.
                            alertDialog.setCancelable(false);
                            alertDialog.setCanceledOnTouchOutside(false);

                        }
                    }
                }.start();

            }
        });

        alertDialog.setIcon(R.drawable.l5);
        alertDialog.show();

        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Displays question 0 and advances qid to 1 before any Next press.
        setQuestionView();
        butNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RadioGroup grp = findViewById(R.id.radioGroup1);
                // RadioGroup reports -1 when nothing is checked; then only the toast appears and
                // qid and score stay unchanged.
                if(grp.getCheckedRadioButtonId() == -1)
                {
                    Toast.makeText(FreeIeltsTestActivity.this, "Please Select An Answer", Toast.LENGTH_SHORT).show();

                }
                else {
                    //Get the radio button checked in radioGroup1
                    RadioButton answer = findViewById(grp.getCheckedRadioButtonId());
                    //Clear the selection for the next question
                    grp.clearCheck();
                    // The answer reference was taken before clearCheck, so its label can still be
                    // read after the group is cleared.
                    Log.d("youranss", currentQuestion.getANSWERS() + answer.getText());
                    // Compares the stored answer with the chosen option's label, so the database
                    // answer must match that option's text exactly to score.
                    if (currentQuestion.getANSWERS().equals(answer.getText())) {
                        score++;
                        Log.d("score", "Your score" + score);
                    }
                    // qid already points past the question just answered: at qid 13 the question
                    // at index 12 has been scored, so the result screen follows; below 13 the next
                    // index is loaded.
                    if (qid < 13) {
                        currentQuestion = quesList2.get(qid);
                        setQuestionView();
                    } else {
                        // The score travels as an int extra; finishing here removes the quiz from
                        // the back stack and, through onDestroy, cancels the countdown.
                        Intent intent = new Intent(FreeIeltsTestActivity.this, ResultActivity2.class);
                        Bundle b = new Bundle();
                        b.putInt("score", score);
                        intent.putExtras(b);
                        startActivity(intent);
                        FreeIeltsTestActivity.this.finish();
                    }
                }
            }
        });

    }

    /**
     * Fills the question and four options from currentQuestion, then moves qid on to the next
     * index.
     */
    private void setQuestionView()
    {
        txtQuestion.setText(currentQuestion.getQUESTIONS());
        rda.setText(currentQuestion.getOPSA());
        rdb.setText(currentQuestion.getOPSB());
        rdc.setText(currentQuestion.getOPSC());
        rdd.setText(currentQuestion.getOPSD());
        qid++;

            // A null option D marks a three-option question, so its button is hidden; the button
            // is reused for later questions, so it has to be made visible again for four-option
            // questions.
            if( currentQuestion.getOPSD() == null ) {
                rdd.setVisibility(View.GONE);
           }
           else
          {
                rdd.setVisibility(View.VISIBLE);
              }

    }
    private static final String FORMAT = "%02d:%02d";
    public void expandableButton1 (View view){

        // Looks the panel up again and flips its expanded state, so each call undoes the previous
        // one.
        expandableLayout1 = findViewById(R.id.expandableLayout1);
        expandableLayout1.toggle();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like Back and leaves this screen, and onDestroy then cancels the
                // timer.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // the countdown ends with this screen: after the last answer, Up or re-creation it would show its
    // dialog on a window that is gone
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }

}
