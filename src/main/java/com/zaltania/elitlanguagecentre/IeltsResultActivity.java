/*
 * Shows a fixed notice that the IELTS registration is being processed and what to bring, under a
 * toolbar with an Up arrow.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class IeltsResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ielts_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        TextView endtext=findViewById(R.id.textResult);
                // Same text as the registration screen's final notice, apart from a line break
                // after "passport,".
                endtext.setText("Our IELTS Registration Officer is now processing your request and will contact you concerning the appointment time to complete the registration form. \n"+"\n"+"PLEASE NOTE: To apply for the IELTS Exam through Lexora bring your original passport,"+"\n"+" IELTS exam fee and your current full address(including unit number and postcode). \n\nSee you soon!");
    }



}
