/*
 * Collects an IELTS exam registration. Personal details arrive as Intent extras, the level comes
 * from a spinner, and the exam date comes from a picker that enables only a fixed list of days and
 * writes the chosen day into the date field through onDateSet. Submitting checks the level first,
 * then that a date was picked, and only then shows a confirmation summary. Confirming starts
 * Background3, which form-posts all nine values to the server's registration script, and at the
 * same moment shows a notice whose OK returns to MainActivity. If the post fails, onPostExecute
 * reports it later with a toast.
 */
package com.zaltania.elitlanguagecentre;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class IeltsRegistrationActivity extends AppCompatActivity implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    EditText examdate;
    Spinner Level;
    Button submit;
    TextView chooselevel;
    /**
     * The activity itself, kept so the inner dialog listeners of the final notice can start
     * MainActivity from it.
     */
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ielts_registration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up arrow shown here is handled in onOptionsItemSelected, while the home icon itself
        // stays hidden; getSupportActionBar has a value because the toolbar was just installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        examdate=findViewById(R.id.examdate);
        Level=findViewById(R.id.level);
        submit=findViewById(R.id.submit);
        chooselevel=findViewById(R.id.lev);
        // Preselects index 1, so the form opens with the second listed level chosen rather than
        // the first.
        Level.setSelection(1);

        //click the textview to show datepicker
        examdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                // The picker opens on today's year, month and day, and passing this activity as
                // the listener sends the chosen day to onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        IeltsRegistrationActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)

                );
                //only these dates can be picked
                Calendar date5 = Calendar.getInstance(); //May, 2019 dates.......
                // This is 25 May 2019. Each instance starts from the current moment, so only year,
                // month and day are replaced and the time of day is kept.
                date5.set(Calendar.YEAR, 2019);
                date5.set(Calendar.MONTH, Calendar.MAY);
                date5.set(Calendar.DAY_OF_MONTH, 25);
                Calendar date6 = Calendar.getInstance();
                date6.set(Calendar.YEAR,2019);
                date6.set(Calendar.MONTH,Calendar.MAY);
                date6.set(Calendar.DAY_OF_MONTH,27);
                Calendar date7 = Calendar.getInstance(); //June, 2019 dates.................
                date7.set(Calendar.YEAR, 2019);
                date7.set(Calendar.MONTH, Calendar.JUNE);
                date7.set(Calendar.DAY_OF_MONTH, 4);
                Calendar date8 = Calendar.getInstance();
                date8.set(Calendar.YEAR,2019);
                date8.set(Calendar.MONTH,Calendar.JUNE);
                date8.set(Calendar.DAY_OF_MONTH,11);
                Calendar date9 = Calendar.getInstance();
                date9.set(Calendar.YEAR,2019);
                date9.set(Calendar.MONTH,Calendar.JUNE);
                date9.set(Calendar.DAY_OF_MONTH,18);
                Calendar date10 = Calendar.getInstance();
                date10.set(Calendar.YEAR,2019);
                date10.set(Calendar.MONTH,Calendar.JUNE);
                date10.set(Calendar.DAY_OF_MONTH,23);
                Calendar date11 = Calendar.getInstance(); //July, 2019 dates............
                date11.set(Calendar.YEAR, 2019);
                date11.set(Calendar.MONTH, Calendar.JULY);
                date11.set(Calendar.DAY_OF_MONTH, 1);
                Calendar date12 = Calendar.getInstance();
                date12.set(Calendar.YEAR,2019);
                date12.set(Calendar.MONTH,Calendar.JULY);
                date12.set(Calendar.DAY_OF_MONTH,13);
                Calendar date13 = Calendar.getInstance();
                date13.set(Calendar.YEAR,2019);
                date13.set(Calendar.MONTH,Calendar.JULY);
                date13.set(Calendar.DAY_OF_MONTH,22);
                Calendar date14 = Calendar.getInstance();
                date14.set(Calendar.YEAR,2019);
                date14.set(Calendar.MONTH,Calendar.JULY);
                date14.set(Calendar.DAY_OF_MONTH,29);
                Calendar date15 = Calendar.getInstance(); //August, 2019 dates............
                date15.set(Calendar.YEAR, 2019);
                date15.set(Calendar.MONTH, Calendar.AUGUST);
                date15.set(Calendar.DAY_OF_MONTH, 6);
                Calendar date16 = Calendar.getInstance();
                date16.set(Calendar.YEAR,2019);
                date16.set(Calendar.MONTH,Calendar.AUGUST);
                date16.set(Calendar.DAY_OF_MONTH,18);
                Calendar date17 = Calendar.getInstance();
                date17.set(Calendar.YEAR,2019);
                date17.set(Calendar.MONTH,Calendar.AUGUST);
                date17.set(Calendar.DAY_OF_MONTH,20);
                Calendar date18 = Calendar.getInstance();
                date18.set(Calendar.YEAR,2019);
                date18.set(Calendar.MONTH,Calendar.AUGUST);
                date18.set(Calendar.DAY_OF_MONTH,27);
                Calendar date19 = Calendar.getInstance(); //September, 2019 dates............
                date19.set(Calendar.YEAR, 2019);
                date19.set(Calendar.MONTH, Calendar.SEPTEMBER);
                date19.set(Calendar.DAY_OF_MONTH, 1);
                Calendar date20 = Calendar.getInstance();
                date20.set(Calendar.YEAR,2019);
                date20.set(Calendar.MONTH,Calendar.SEPTEMBER);
                date20.set(Calendar.DAY_OF_MONTH,10);
                Calendar date21 = Calendar.getInstance();
                date21.set(Calendar.YEAR,2019);
                date21.set(Calendar.MONTH,Calendar.SEPTEMBER);
                date21.set(Calendar.DAY_OF_MONTH,17);
                Calendar date22 = Calendar.getInstance();
                date22.set(Calendar.YEAR,2019);
                date22.set(Calendar.MONTH,Calendar.SEPTEMBER);
                date22.set(Calendar.DAY_OF_MONTH,24);
                Calendar date23 = Calendar.getInstance(); //October, 2019 dates............
                date23.set(Calendar.YEAR, 2019);
                date23.set(Calendar.MONTH, Calendar.OCTOBER);
                date23.set(Calendar.DAY_OF_MONTH, 7);
                Calendar date24 = Calendar.getInstance();
                date24.set(Calendar.YEAR,2019);
                date24.set(Calendar.MONTH,Calendar.OCTOBER);
                date24.set(Calendar.DAY_OF_MONTH,12);
                Calendar date25 = Calendar.getInstance();
                date25.set(Calendar.YEAR,2019);
                date25.set(Calendar.MONTH,Calendar.OCTOBER);
                date25.set(Calendar.DAY_OF_MONTH,14);
                Calendar date26 = Calendar.getInstance();
                date26.set(Calendar.YEAR,2019);
                date26.set(Calendar.MONTH,Calendar.OCTOBER);
                date26.set(Calendar.DAY_OF_MONTH,28);
                Calendar date27 = Calendar.getInstance(); //November, 2019 dates............
                date27.set(Calendar.YEAR, 2019);
                date27.set(Calendar.MONTH, Calendar.NOVEMBER);
                date27.set(Calendar.DAY_OF_MONTH, 10);
                Calendar date28 = Calendar.getInstance();
                date28.set(Calendar.YEAR,2019);
                date28.set(Calendar.MONTH,Calendar.NOVEMBER);
                date28.set(Calendar.DAY_OF_MONTH,12);
                Calendar date29= Calendar.getInstance();
                date29.set(Calendar.YEAR,2019);
                date29.set(Calendar.MONTH,Calendar.NOVEMBER);
                date29.set(Calendar.DAY_OF_MONTH,19);
                Calendar date30= Calendar.getInstance();
                date30.set(Calendar.YEAR,2019);
                date30.set(Calendar.MONTH,Calendar.NOVEMBER);
                date30.set(Calendar.DAY_OF_MONTH,26);
                Calendar date31= Calendar.getInstance();
                date31.set(Calendar.YEAR,2019);
                date31.set(Calendar.MONTH,Calendar.DECEMBER);
                date31.set(Calendar.DAY_OF_MONTH,2);
                Calendar date32= Calendar.getInstance();
                date32.set(Calendar.YEAR,2019);
                date32.set(Calendar.MONTH,Calendar.DECEMBER);
                date32.set(Calendar.DAY_OF_MONTH,7);
                Calendar date33= Calendar.getInstance();
                date33.set(Calendar.YEAR,2019);
                date33.set(Calendar.MONTH,Calendar.DECEMBER);
                date33.set(Calendar.DAY_OF_MONTH,16);
                Calendar date34= Calendar.getInstance();
                date34.set(Calendar.YEAR,2019);
                date34.set(Calendar.MONTH,Calendar.DECEMBER);
                date34.set(Calendar.DAY_OF_MONTH,23);
                Calendar date35= Calendar.getInstance();
                date35.set(Calendar.YEAR,2019);
                date35.set(Calendar.MONTH,Calendar.DECEMBER);
                date35.set(Calendar.DAY_OF_MONTH,30);
                Calendar date36= Calendar.getInstance();
                date36.set(Calendar.YEAR,2019);
                // Month 12 is one past Calendar.DECEMBER (11), and the default lenient Calendar
                // rolls it into the next year, so date36 to date38 resolve to 7, 12 and 14 January
                // 2020.
                date36.set(Calendar.MONTH,12);
                date36.set(Calendar.DAY_OF_MONTH,7);
                Calendar date37= Calendar.getInstance();
                date37.set(Calendar.YEAR,2019);
                date37.set(Calendar.MONTH,12);
                date37.set(Calendar.DAY_OF_MONTH,12);
                Calendar date38= Calendar.getInstance();
                date38.set(Calendar.YEAR,2019);
                date38.set(Calendar.MONTH,12);
                date38.set(Calendar.DAY_OF_MONTH,14);


                // The 34 days from date5 to date38 are the only ones the picker enables and every
                // other day is greyed out, so a date picked through it is always one of these.
                Calendar[] selectableDays = {date5, date6, date7, date8, date9, date10,date11,date12,date13,date14,date15,date16,date17,date18,
                        date19,date20,date21,date22,date23,date24,date25,date26,date27,date28,date29,date30,date31,date32,date33,date34,date35,date36,date37,date38};
                dpd.setTitle("Select Exam Date");
                dpd.setVersion(DatePickerDialog.Version.VERSION_2);
                dpd.setAccentColor(Color.parseColor("#f57003"));
                dpd.setSelectableDays(selectableDays);
                // The "DatePicker" tag names the dialog fragment within this activity's fragment
                // manager.
                dpd.show(getSupportFragmentManager(), "DatePicker"
                );

            }

        });
        //get user send data
        Intent intent = getIntent();

        //store information locally
        final String name = intent.getStringExtra("name");
        // A missing extra leaves its variable null; the summary dialog then shows "null" for name
        // or phone, and encode sends the text "null" for any of them.
        final String passport = intent.getStringExtra("passport");
        final String country = intent.getStringExtra("country");
        final String gender = intent.getStringExtra("gender");
        final String phone = intent.getStringExtra("phone");
        final String email = intent.getStringExtra("email");

        //get current date
        long CurrentAt = Calendar.getInstance().getTimeInMillis();
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language, so
        // 4 June 2019 formats as "Jun 04, 2019".
        String Date = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(CurrentAt);
        //on submit data
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exam date and level are read when Submit is pressed. Date, the submission date
                // sent as the last field, was fixed in onCreate, so a form opened before midnight
                // and sent after it still carries the earlier day.
                final String Examdate = examdate.getText().toString();
                // The level is sent as the spinner text without trimming, while the eligibility
                // test below compares trimmed text.
                final String level=Level.getSelectedItem().toString();
                // The five lowest levels are refused. The non-short-circuit | evaluates all five
                // comparisons, and a match on any one shows the ineligibility alert. This check
                // comes before the date check, so a refused level is reported even when no date
                // has been picked.
                if (Level.getSelectedItem().toString().trim().equals("Elementary Prep") |
                        Level.getSelectedItem().toString().trim().equals("Elementary 1") |
                        Level.getSelectedItem().toString().trim().equals("Elementary 2") |
                        Level.getSelectedItem().toString().trim().equals("Elementary 3") |
                        Level.getSelectedItem().toString().trim().equals("Pre-Intermediate 1")) {
                    showAlertDialog(IeltsRegistrationActivity.this, "IELTS TEST REGISTRATION FORM", "Please note: Your level indicates that you are not eligible to sit the IELTS Test yet.", true);
                }
                else if (examdate.getText().toString().trim().equals("")) {
                    Toast.makeText(getBaseContext(), "Please Select Exam Date", Toast.LENGTH_SHORT).show();
                }
                else{
                    AlertDialog.Builder builder=new AlertDialog.Builder(IeltsRegistrationActivity.this);
                    builder.setTitle("IELTS Test Registration");
                    // The summary shows only name, phone and exam date; the other six values are
                    // sent without being shown.
                    builder.setMessage("Name: "+name+"\n"+"Phone Number: "+phone+"\n"+"Date of Exam: "+Examdate);

                    // One listener serves both buttons and tells them apart by the which code.
                    DialogInterface.OnClickListener dialogClickListener=new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    //fire up background task
                                    // The argument order must match the params indices read in
                                    // doInBackground. The request runs in the background, and the
                                    // notice below is shown at once without waiting for the server
                                    // or its reply.
                                    new Background3().execute(name,passport,country,gender,phone,email,level,Examdate,Date);
                                    // This second builder is separate from the confirmation
                                    // dialog, which closes by itself once CONFIRM is pressed.
                                    AlertDialog.Builder builder=new AlertDialog.Builder(IeltsRegistrationActivity.this);
                                    builder.setTitle("IELTS Test Registration");
                                    builder.setMessage("Our IELTS Registration Officer is now processing your request and will contact you concerning the appointment time to complete the registration form. \n"+"\n"+"PLEASE NOTE: To apply for the IELTS Exam through Lexora bring your original passport, IELTS exam fee and your current full address(including unit number and postcode). \n\nSee you soon!");
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent=new Intent(IeltsRegistrationActivity.this.context,MainActivity.class);
                                            // FLAG_ACTIVITY_CLEAR_TOP finishes every activity
                                            // above an existing MainActivity in the task,
                                            // including this form, so Back no longer returns to
                                            // it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            context.startActivity(intent);
                                        }
                                    });
                                    builder.setIcon(R.drawable.l5);
                                    builder.show();
                                    break;
                                // REJECT does nothing beyond the dialog's own dismissal, so the
                                // form stays open with its inputs unchanged.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };

                    builder.setIcon(R.drawable.l5);
                    builder.setPositiveButton("CONFIRM",dialogClickListener);
                    builder.setNegativeButton("REJECT",dialogClickListener);
                    AlertDialog alertDialog=builder.create();
                    alertDialog.show();

                }
            }
        });

    }
    /**
     * Posts one registration as a URL-encoded form body. Returns the response text, or "Exception:
     * " plus the message on failure, which the user is told.
     */
    class Background3 extends AsyncTask<String,String,String> {
        /**
         * Runs on a background thread and reads its nine values by position; fewer than nine
         * arguments would throw ArrayIndexOutOfBoundsException here.
         */
        @Override
        protected String doInBackground(String... params) {
            //connect to URL
            String Name= params[0];
            String Passport= params[1];
            String Country=params[2];
            String Gender=params[3];
            String Phone= params[4];
            String Email=params[5];
            String Level= params[6];
            String Examdate= params[7];
            String Date= params[8];

            // The script name is appended with no separator, so SERVER_URL must end with a slash
            // for the request to reach it.
            String connstr = BuildConfig.SERVER_URL + "ieltsregistration.php";
            // Stays empty if the reply has no body, and onPostExecute does not treat an empty
            // result as a failure.
            String tempstr = "";

            try{
                //create url object
                URL url = new URL(connstr);

                // Every value goes through encode and the pairs are joined with '&', so a phone
                // such as "+61 400" is sent as "%2B61+400".
                String data = "Name="+encode(Name)+"&Passport="+encode(Passport)+"&Country="+encode(Country)+"&Gender="+encode(Gender)+"&Phone="+encode(Phone)+"&Email="+encode(Email)+"&Level="+encode(Level)+"&ExamDate="+encode(Examdate)+"&Date="+encode(Date);
                HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
                // With output enabled and no method set, HttpURLConnection sends the body as a
                // POST.
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                // URLEncoder output is plain ASCII, so the default charset used by getBytes does
                // not change it.
                outputStream.write(data.getBytes());
                outputStream.flush();

                outputStream.close();
                // For an HTTP error status, getInputStream throws an IOException, so a rejected
                // request ends in the catch below and the user gets the failure toast.
                InputStream inputStream = httpURLConnection.getInputStream();
                int datahere;
                while((datahere = inputStream.read()) !=-1){
                    // The reply is read one byte at a time, each byte becoming one char, until
                    // read returns -1 at end of stream.
                    tempstr += (char)datahere;
                }

                inputStream.close();
                httpURLConnection.disconnect();

            }catch(MalformedURLException e){
                // MalformedURLException is a subclass of IOException and is caught first; both
                // paths return the same "Exception: " prefix that onPostExecute looks for.
                e.printStackTrace();
                return "Exception: " + e.getMessage();
            }catch(IOException e){
                e.printStackTrace();
                return "Exception: " + e.getMessage();
            }

            // Reached only when the whole reply was read; the text is handed to onPostExecute on
            // the main thread.
            return tempstr;
        }

        @Override
        protected void onPostExecute(String result) {
            // the notice has already said the request is being processed: one that never reached
            // the server is told, even once this form has closed
            if (result.startsWith("Exception: ")) {
                Toast.makeText(getApplicationContext(), "Your registration could not be sent. Please try again.", Toast.LENGTH_LONG).show();
            }
        }

        // form-encodes a value so that characters like '&' or '=' cannot break the request body
        private String encode(String value) throws IOException {
            // String.valueOf turns a null value into the text "null" rather than passing null to
            // URLEncoder. UTF-8 is always supported, so the declared IOException does not arise
            // from the charset name.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }

    }
    /**
     * monthOfYear counts from 0, hence the +1, so picking 4 June 2019 gives "4/6/2019" with no
     * zero padding. Filling the field is what lets the submit check pass.
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        examdate.setText(date);
    }
    /**
     * Shows a one-button alert with the given title, message and app icon. Its OK listener does
     * nothing, so pressing it only closes the dialog.
     */
    public void showAlertDialog (final Context context, String title, String message, Boolean status){
        AlertDialog alertDialog=new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.l5);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //do nothing, the dialog closes itself
            }
        });
        alertDialog.show();
    }
    /**
     * The toolbar's Up arrow is handled as Back, so it closes this form and returns to the screen
     * that launched it; other items get the default handling.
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
}
