/*
 * Runs the timed reading part of a practice test. A welcome dialog must be acknowledged with "Got
 * it!", and only that starts a 20-minute countdown. On every tick the countdown shows the
 * remaining mm:ss and stores the remaining milliseconds in currentTime. Next hands that value to
 * FreeIeltsTestActivity and closes this screen, while running out of time shows a dialog that
 * closes it instead. onDestroy cancels the countdown however the screen ends.
 */
package com.zaltania.elitlanguagecentre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.TimeUnit;

public class IeltsTestActivity extends AppCompatActivity {

    TextView timeLimit;
    Button next;
    private static final String FORMAT = "%02d:%02d";
    /**
     * Remaining time in milliseconds as of the last tick; it stays 0 until the countdown has
     * ticked once.
     */
    long currentTime;
    CountDownTimer readingCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ietls_test);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        timeLimit = findViewById(R.id.CountdownLbl);

        //for the logic behind test(reading part)
        AlertDialog alertDialog=new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Welcome to your IELTS Reading Test");
        alertDialog.setMessage("You have 20 minutes to read the passage and answer questions 1-13.");
        alertDialog.setButton("Got it!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
             //start count down timer
                readingCountDown =
                        new CountDownTimer(1000*60*20, 1000) {
                    @Override
                    public void onTick(long timeLeft) {
                        //update user interface
                        timeLimit.setText("" + String.format(FORMAT,
                                TimeUnit.MILLISECONDS.toMinutes(timeLeft) - TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(timeLeft)),
                                TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(timeLeft))));
                       currentTime=timeLeft;
                    }
                    @Override
                    public void onFinish() {
                        //abort current test if time ran out
                        //only when the activity isn't finishing
                        if(!isFinishing()) {
                            AlertDialog alert=new AlertDialog.Builder(IeltsTestActivity.this).create();
                            alert.setTitle("Time Out:");
                            alert.setMessage("Try Again Later");
                            alert.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            });
                            alert.setIcon(R.drawable.l5);
                            alert.show();
                            // Although set after show, these still apply to the open dialog. Back
                            // and outside touches are ignored, so OK, which finishes the screen,
                            // is the only way out.
                            alert.setCancelable(false);
                            alert.setCanceledOnTouchOutside(false);
                        }

                    }

                }.start();
            }
        });
        alertDialog.setIcon(R.drawable.l5);
        alertDialog.show();
        // The same holds for the welcome dialog, so the countdown can only be started through its
        // button.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);


         next = findViewById(R.id.button1);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(IeltsTestActivity.this,FreeIeltsTestActivity.class);
                // Passed as a long number of milliseconds under the key "time".
                intent.putExtra("time",currentTime);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Up behaves as Back, and onDestroy then stops the countdown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Respond to a click on the "Up" arrow button in the app bar
            case android.R.id.home:
                // Navigate back
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // the countdown ends with this screen: after Next, Up or re-creation it would tick on for nothing
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readingCountDown != null) {
            readingCountDown.cancel();
        }
    }

}
