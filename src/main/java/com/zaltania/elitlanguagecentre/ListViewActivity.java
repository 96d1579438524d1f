/*
 * Builds a fixed list of holiday entries, each pairing a day-month-year string with a description,
 * and shows it in a ListView through an adapter, with a button that opens the calendar screen. The
 * list lives in a static field of CalendarCollection, so it outlives this screen and is replaced
 * each time onCreate runs. onCreate sets up the toolbar, fills the list and only then calls
 * getWidget, because the adapter is built around that same list. Toolbar up presses finish the
 * screen the same way back does.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltania.elitlanguagecentre.adapter.AndroidListAdapter;
import com.zaltania.elitlanguagecentre.util.CalendarCollection;

import java.util.ArrayList;

public class ListViewActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Adapter that renders each CalendarCollection entry with the list_item layout; created once
     * in getWidget.
     */
    private AndroidListAdapter list_adapter;
    private ListView lv_android;
    private Button btn_calender;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; this enables the up arrow that onOptionsItemSelected handles, while the home
        // icon stays hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Assigning a fresh ArrayList drops any earlier entries, so recreating the activity (for
        // example on rotation) does not append the same holidays a second time.
        CalendarCollection.date_collection_arr = new ArrayList<CalendarCollection>();
        // Dates are written as two-digit day, two-digit month and four-digit year joined by
        // dashes; entries are added in calendar order and the list keeps that order for display.
        CalendarCollection.date_collection_arr.add(new CalendarCollection("01-01-2019", "New Years Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("14-01-2019", "birthday of Yang Dii-Pertuan Besar Negeri Simbilan(N.sembilan only}"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("21-01-2019", "Thaipusam Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("01-02-2019", "Federal Territory Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("05-02-2019", "Chinese New Year"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("06-02-2019", "Chinese New Year Holiday"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("04-03-2019", "Installation of Sultan Terengganu (Terengganu only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("23-03-2019", "Birthday of Sultan Johor (Johor only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("03-04-2019", "Isra and Miraj (Kedah, Negeri Sembilan & Perlis only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("15-04-2019", "Declaration of Melaka as Historical City(Meleka only"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("19-04-2019", "Good Friday"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("26-04-2019", "Birthday of Sultan Terengganu"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("01-05-2019", "Labour Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("06-05-2019", "Awal Ramadan (Johor, Kedah & Melaka)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("07-05-2019", "The Sultan of Pahang Hol(Pahang only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("19-05-2019", "Wesak Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("22-05-2019", "NuzulAl-Quran"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("30-05-2019", "Harvest Festival(Sabah & Labuan Only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("31-05-2019", "Harvest Festival (Sabah & Labuan Only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("01-06-2019", "Harvest Festival (Serawak Only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("02-06-2019", "Harvest Festival (Serawak Only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("05-06-2019", "Eid Al-Fitr"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("06-06-2019", "Eid Al-Fitr (2nd Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("07-07-2019", "Georgetown World Heritage City Day (Penang only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("13-07-2019", "Sate Public Holiday (Penang only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("17-07-2019", "Birthday of the Raja of Perlis(Perlis Only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("22-07-2019", "Sarawak Day(Serawak Only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("11-08-2019", "Hari Raya Haji"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("12-08-2019", "Hari Raya Haji (2nd Day)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("31-08-2019", "National Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("01-09-2019", "Awal Muharram"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("09-09-2019", "Birthday of SPB Yang di Peertuan Agnog"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("16-09-2019", "Malaysia Day"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("05-10-2019", "Sabah Governor's Birthday (Sabah only)"));
        // An ArrayList allows several entries on the same day, so this one and the previous one
        // are both kept and both appear as separate rows.
        CalendarCollection.date_collection_arr.add(new CalendarCollection("05-10-2019", "Johor Hol Governor's Birthday (Johor only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("11-10-2019", "Malacca Governor's Birthday (Malacca only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("12-10-2019", "Sarawak Governor's Birthday (Sarawak only))"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("24-10-2019", "Sultan of Pahang's Birthday (Pahang only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("27-10-2019", "Deepavali"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("01-11-2019", "Sultan of Perak's Birthday (Perak only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("09-11-2019", "Prophet Muhammad's Birthday (Maulidur Rasul)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("11-11-2019", "Sultan of Kelantan's Birthday (Kelantan only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("12-11-2019", "Sultan of Kelantan's Birthday (Kelantan only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("11-12-2019", "Sultan of Selangor's Birthday (Selangor only)"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("25-12-2019", "Christmas Day"));

        // Must run after the list is filled, since the adapter is handed the list that exists at
        // this moment.
        getWidget();
    }

    /**
     * Looks up the button and list views from the layout set in onCreate, registers this activity
     * as the button's click listener and attaches a new adapter over the shared static list.
     */
    public void getWidget( ) {

        btn_calender = findViewById(R.id.btn_calender);
        btn_calender.setOnClickListener(this);

        lv_android = findViewById(R.id.lv_android);
        // The adapter receives the static list itself rather than a copy made here, so the rows
        // reflect exactly the entries added in onCreate.
        list_adapter = new AndroidListAdapter(this, R.layout.list_item, CalendarCollection.date_collection_arr);
        lv_android.setAdapter(list_adapter);

    }

    @Override
    public void onClick(View view) {
        // Only the calendar button is registered with this listener, so every other view id falls
        // through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.btn_calender:
                // Starts CalendarActivity on top of this screen without finishing it, so pressing
                // back there returns here.
                startActivity(new Intent(this, CalendarActivity.class));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // android.R.id.home is the id the action bar gives the up arrow enabled in onCreate;
        // handling it as back returns to whichever screen started this one, and returning true
        // stops further handling.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        // Any other menu item goes to the default handling in the superclass.
        return super.onOptionsItemSelected(item);
    }
}
