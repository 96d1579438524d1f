/*
 * Shows a calendar and, each time the user picks a day, rebuilds the text below it from the shared
 * static list CalendarCollection.date_collection_arr, matching entries by their date string. The
 * up arrow in the toolbar acts as Back.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltania.elitlanguagecentre.util.CalendarCollection;

import java.util.Locale;

/**
 * A calendar; picking a day shows below it the events of CalendarCollection on that day.
 */
public class CalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        final TextView tv_event = findViewById(R.id.tv_event);
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // month counts from 0; the stored dates are "dd-MM-yyyy".
                String date = String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year);
                // Matching messages are joined with a newline in list order, so two entries on
                // that day give "first\nsecond". No match leaves the string empty, which shows the
                // no_event text instead.
                String events = "";
                // The date is compared with equals, so a stored date must use exactly the same
                // zero-padded form; dayOfMonth 5 and month 0 give the prefix "05-01-".
                for (CalendarCollection collection : CalendarCollection.date_collection_arr) {
                    if (collection.date.equals(date)) {
                        events = events.isEmpty() ? collection.event_message : events + "\n" + collection.event_message;
                    }
                }
                tv_event.setText(events.isEmpty() ? getString(R.string.no_event) : events);
            }
        });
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
