/*
 * Lets a user pick one document to request, optionally with a level range, a month range and a
 * year, confirm it in a dialog, and send it to a server as a form post. onCreate wires every
 * control. Seven radio buttons either hide and reset the five period spinners and their labels, or
 * show and reset them. The Next button reads the checked radio button and all five spinners,
 * whether shown or not. The name, passport and phone from the launching intent travel with the
 * date and a Firebase token into BackGround2, whose task runs off the main thread while the result
 * screen starts at once.
 */
package com.zaltania.elitlanguagecentre;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DocumentationRequestActivity extends AppCompatActivity {

    /**
     * Opens the confirmation dialog; its click handler captures the intent extras read just before
     * the handler is set.
     */
    Button butNext;
    /**
     * Labels that are hidden and shown together with the period spinners.
     */
    TextView text1, text2, text3, text4, text5;
    /**
     * Radio buttons 0 to 3 hide the period fields and 4 to 6 show them; each click also moves
     * every spinner to a fixed index.
     */
    RadioButton documentRadio0,documentRadio1,documentRadio2,documentRadio3,documentRadio4,documentRadio5,documentRadio6;

    /**
     * Period spinners; their selected items are read and sent even while they are hidden.
     */
    Spinner levelfrom, levelto, monthfrom, monthtoo, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentation_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null only because a toolbar was just installed by
        // setSupportActionBar, so these calls must stay after it; the Up arrow they enable is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //code for back

        butNext = findViewById(R.id.button1);


        levelfrom =findViewById(R.id.levelfrom);
        levelto =findViewById(R.id.levelto);
        monthfrom =findViewById(R.id.monthfrom);
        monthtoo = findViewById(R.id.monthlto);
        year = findViewById(R.id.year);

        text1=findViewById(R.id.textView2);
        text2=findViewById(R.id.textView3);
        text3=findViewById(R.id.textView4);
        text4=findViewById(R.id.textView5);
        text5=findViewById(R.id.textView6);

        documentRadio0 = findViewById(R.id.radio0);
        documentRadio1 = findViewById(R.id.radio1);
        documentRadio2 = findViewById(R.id.radio2);
        documentRadio3 = findViewById(R.id.radio3);
        documentRadio4 = findViewById(R.id.radio4);
        documentRadio5 = findViewById(R.id.radio5);
        documentRadio6 = findViewById(R.id.radio6);

        // Until a radio button is clicked, the level spinners sit at index 1 while the month and
        // year spinners keep their layout default, and those are the values read if Next is
        // pressed.
        levelfrom.setSelection(1);
        levelto.setSelection(1);

        // Every period control starts hidden, so the screen first shows only the document choice.
        levelfrom.setVisibility(View.GONE);
        levelto.setVisibility(View.GONE);

        text1.setVisibility(View.GONE);
        text2.setVisibility(View.GONE);
        monthfrom.setVisibility(View.GONE);
        monthtoo.setVisibility(View.GONE);

        text3.setVisibility(View.GONE);
        text4.setVisibility(View.GONE);
        year.setVisibility(View.GONE);
        text5.setVisibility(View.GONE);

        // For radio 0, each period spinner is disabled, moved to index 0 and hidden with all five
        // labels. Radios 1 to 3 repeat this exactly, so a change here must be made in all four.
        documentRadio0.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(false);
                levelfrom.setSelection(0);
                monthfrom.setEnabled(false);
                monthfrom.setSelection(0);

                levelto.setEnabled(false);
                levelto.setSelection(0);
                monthtoo.setEnabled(false);
                monthtoo.setSelection(0);

                year.setEnabled(false);
                year.setSelection(0);
                levelfrom.setVisibility(View.GONE);
                levelto.setVisibility(View.GONE);

                monthfrom.setVisibility(View.GONE);
                monthtoo.setVisibility(View.GONE);

                text1.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                text4.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                text5.setVisibility(View.GONE);
            }
        });

        documentRadio1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(false);
                levelfrom.setSelection(0);
                monthfrom.setEnabled(false);
                monthfrom.setSelection(0);

                levelto.setEnabled(false);
                levelto.setSelection(0);
                monthtoo.setEnabled(false);
                monthtoo.setSelection(0);

                year.setEnabled(false);
                year.setSelection(0);
                levelfrom.setVisibility(View.GONE);
                levelto.setVisibility(View.GONE);

                monthfrom.setVisibility(View.GONE);
                monthtoo.setVisibility(View.GONE);

                text1.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                text4.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                text5.setVisibility(View.GONE);
            }
        });
        documentRadio2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(false);
                levelfrom.setSelection(0);
                monthfrom.setEnabled(false);
                monthfrom.setSelection(0);

                levelto.setEnabled(false);
                levelto.setSelection(0);
                monthtoo.setEnabled(false);
                monthtoo.setSelection(0);

                year.setEnabled(false);
                year.setSelection(0);
                levelfrom.setVisibility(View.GONE);
                levelto.setVisibility(View.GONE);

                monthfrom.setVisibility(View.GONE);
                monthtoo.setVisibility(View.GONE);

                text1.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                text4.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                text5.setVisibility(View.GONE);
            }
        });

        documentRadio3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(false);
                levelfrom.setSelection(0);
                monthfrom.setEnabled(false);
                monthfrom.setSelection(0);

                levelto.setEnabled(false);
                levelto.setSelection(0);
                monthtoo.setEnabled(false);
                monthtoo.setSelection(0);

                year.setEnabled(false);
                year.setSelection(0);
                levelfrom.setVisibility(View.GONE);
                levelto.setVisibility(View.GONE);

                monthfrom.setVisibility(View.GONE);
                monthtoo.setVisibility(View.GONE);

                text1.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                text4.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                text5.setVisibility(View.GONE);
            }
        });

        // For radio 4, the period spinners are enabled, moved to index 1 and shown with all five
        // labels, and radios 5 and 6 do the same. Clicking 0 and then 4 moves each spinner from
        // index 0 to 1, and clicking 4 again also discards any choice the user made.
        documentRadio4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(true);
                levelfrom.setSelection(1);
                monthfrom.setEnabled(true);
                monthfrom.setSelection(1);

                levelto.setEnabled(true);
                levelto.setSelection(1);
                monthtoo.setEnabled(true);
                monthtoo.setSelection(1);

                year.setEnabled(true);
                year.setSelection(1);
                levelfrom.setVisibility(View.VISIBLE);
                levelto.setVisibility(View.VISIBLE);

                monthfrom.setVisibility(View.VISIBLE);
                monthtoo.setVisibility(View.VISIBLE);

                text1.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);
                text3.setVisibility(View.VISIBLE);
                text4.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
                text5.setVisibility(View.VISIBLE);

            }
        });

        documentRadio5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(true);
                levelfrom.setSelection(1);
                monthfrom.setEnabled(true);
                monthfrom.setSelection(1);

                levelto.setEnabled(true);
                levelto.setSelection(1);
                monthtoo.setEnabled(true);
                monthtoo.setSelection(1);

                year.setEnabled(true);
                year.setSelection(1);
                levelfrom.setVisibility(View.VISIBLE);
                levelto.setVisibility(View.VISIBLE);

                monthfrom.setVisibility(View.VISIBLE);
                monthtoo.setVisibility(View.VISIBLE);

                text1.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);
                text3.setVisibility(View.VISIBLE);
                text4.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
                text5.setVisibility(View.VISIBLE);
            }
        });

        documentRadio6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                levelfrom.setEnabled(true);
                levelfrom.setSelection(1);
                monthfrom.setEnabled(true);
                monthfrom.setSelection(1);

                levelto.setEnabled(true);
                levelto.setSelection(1);
                monthtoo.setEnabled(true);
                monthtoo.setSelection(1);

                year.setEnabled(true);
                year.setSelection(1);
                levelfrom.setVisibility(View.VISIBLE);
                levelto.setVisibility(View.VISIBLE);

                monthfrom.setVisibility(View.VISIBLE);
                monthtoo.setVisibility(View.VISIBLE);

                text1.setVisibility(View.VISIBLE);
                text2.setVisibility(View.VISIBLE);
                text3.setVisibility(View.VISIBLE);
                text4.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
                text5.setVisibility(View.VISIBLE);

            }
        });

                // getStringExtra returns null for a missing extra, and such a null later reaches
                // encode, which sends it as the text "null". They are final so the anonymous
                // listeners below can capture them.
                Intent i = getIntent();
                final String name = i.getStringExtra("name");
                final String passport = i.getStringExtra("passport");
                final String phone = i.getStringExtra("phone");


                    butNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //find the radiogroup

                            RadioGroup rg = findViewById(R.id.radioGroup1);
                            //now to get the text from the selected option, check whether a selection has been made
                            int radioId = rg.getCheckedRadioButtonId();
                            // RadioGroup reports -1 when none of its buttons is checked, so
                            // nothing is sent and the user is asked to choose.
                            if (radioId == -1) {
                                Toast.makeText(DocumentationRequestActivity.this, "Please Select A Document", Toast.LENGTH_SHORT).show();
                            } else {
                                // The checked button's label text, not its id, becomes the
                                // document name shown in the dialog and sent to the server.
                                final String document = ((RadioButton) findViewById(radioId)).getText().toString();

                                long date = Calendar.getInstance().getTimeInMillis();
                                // Gives day, month and four-digit year separated by slashes, and
                                // the fixed English locale keeps device settings from changing the
                                // digits.
                                final String dateString = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);

                                // Read on the main thread when Next is pressed; if it comes back
                                // null, encode sends it as "null".
                                final String token = FirebaseInstanceId.getInstance().getToken();

                                String levelFrom = levelfrom.getSelectedItem().toString();
                                String levelTo = levelto.getSelectedItem().toString();
                                String monthFrom = monthfrom.getSelectedItem().toString();
                                String monthTo = monthtoo.getSelectedItem().toString();
                                String year1 = year.getSelectedItem().toString();

                                // Each pair is joined with one space, so "X" and "Y" become "X Y",
                                // and the server gets one field per pair rather than two.
                                final String level = levelFrom + " " + levelTo;
                                final String month = monthFrom + " " + monthTo;
                                // Shadows the year spinner field inside this handler, so from here
                                // on year is the selected text.
                                final String year = year1;

                                AlertDialog.Builder dialog = new AlertDialog.Builder(DocumentationRequestActivity.this);
                                dialog.setTitle("Documentation Request");
                                dialog.setMessage("You have requested this document: " + document + ".");
                                // One listener serves both buttons, but only BUTTON_POSITIVE is
                                // handled, so REJECT just dismisses the dialog and sends nothing.
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:

                                                // The argument order must match the indexes 0 to 8
                                                // read in doInBackground. The result screen opens
                                                // right after execute, before any response arrives.
                                                new BackGround2().execute(name, passport, phone, dateString, document, level, month,year, token);
                                                Intent i = new Intent(DocumentationRequestActivity.this, DocumentResultActivity.class);
                                                startActivity(i);
                                                break;

                                        }
                                    }

                                };

                                dialog.setIcon(R.drawable.l5);
                                dialog.setPositiveButton("CONFIRM", listener);
                                dialog.setNegativeButton("REJECT", listener);
                                // The dialog is built only here, after icon and buttons are set,
                                // so every setting above applies to it.
                                dialog.create().show();
                            }



                        }
                    });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the Up/Home item is handled here; it acts like the back key and returns true to
        // mark the event consumed, while other items go to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:

                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts one documentation request as a form body and returns the raw response text, or
     * "Exception: " plus the message on failure, which the user is told. As an inner class it holds
     * a reference to this activity.
     */
    class BackGround2 extends AsyncTask<String,String,String> {

        // form-encodes a value so that characters like '&' or '=' cannot break the request body
        private String encode(String value) {
            try {
                // String.valueOf turns a null into "null" before encoding. Spaces become '+' and
                // '&' becomes "%26", so "A & B" is sent as "A+%26+B".
                return URLEncoder.encode(String.valueOf(value), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this fallback, which
                // returns the raw value, is not expected to run.
                return String.valueOf(value);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; the nine values arrive in the order they were passed to
            // execute.
            String name = strings[0];
            String passport = strings[1];
            String phone = strings[2];
            String date = strings[3];
            String document = strings[4];

            String level = strings[5];
            String month = strings[6];
            String year = strings[7];

            String token = strings[8];


            String finalResult;
            String datatopass;
            String phpurl;

            // The endpoint name is appended directly, so SERVER_URL must already end with whatever
            // separator the path needs.
            phpurl = BuildConfig.SERVER_URL + "documentrequest.php";
            // Fields are joined as name=value pairs separated by '&', the form-post layout, and
            // each value goes through encode so it cannot split the body.
            datatopass =
                    "Name="+encode(name)+"&Passport="+encode(passport)+"&Phone="+encode(phone)+"&Date="+encode(date)+"&Request="+encode(document)+
                            "&Level="+encode(level)+"&Month="+encode(month)+"&Year="+encode(year)+"&Token="+encode(token);

            try {
                URL url = new URL(phpurl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // setDoOutput(true) makes the connection send a POST carrying this body, which
                // must be written and closed before getInputStream is called.
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                // getBytes uses the platform charset, which does not alter the text here because
                // encode leaves only ASCII characters.
                os.write(datatopass.getBytes());
                os.flush();
                os.close();

                // Sends the request and waits for the reply. An HTTP error status makes this throw
                // an IOException, which becomes an "Exception: " result below.
                InputStream is = con.getInputStream();
                String result = "";
                int back;

                // Reads one byte at a time until -1 marks the end of the stream, appending each
                // byte as one character.
                while ((back = is.read())!=-1){
                    result = result + (char)back;
                }
                is.close();
                con.disconnect();

                finalResult = result;


            } catch (MalformedURLException me){
                me.printStackTrace();
                // onPostExecute checks for the "Exception: " prefix to tell a failure from a
                // server reply, so the prefix must stay identical here, below and there.
                finalResult = "Exception: "+me.getMessage();

            } catch (IOException io){
                io.printStackTrace();
                // Covers network failures and error replies alike, for example a timeout or a 404
                // status.
                finalResult = "Exception: "+io.getMessage();
            }

            // Holds either the server's full reply or the prefixed error message; it is never
            // null, because each path that reaches here assigns it.
            return finalResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // the result screen has already opened: a request that never reached the server is told
            if (result.startsWith("Exception: ")) {
                // The application context outlives this activity, which may already sit behind the
                // result screen, so the toast still shows.
                Toast.makeText(getApplicationContext(), "Your request could not be sent. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
