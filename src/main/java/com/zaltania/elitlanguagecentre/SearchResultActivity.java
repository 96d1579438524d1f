/*
 * Posts the passport from the launching Intent to the server's searchresult.php in a background
 * task and shows the returned rows. doInBackground sends the form-encoded key and reads the whole
 * reply as a string, or returns a string starting with "Exception: " if the connection fails.
 * onPostExecute, on the main thread, parses that string into DataStudent rows and either fills the
 * RecyclerView through AdapterStudent or shows the noResult text.
 */
package com.zaltania.elitlanguagecentre;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the results that the server holds for the passport in the "searchkey" extra.
 */
public class SearchResultActivity extends AppCompatActivity {

    RecyclerView mRVStudent;
    TextView noResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // Both views are found before the task starts, since onPostExecute writes to them.
        mRVStudent = findViewById(R.id.studentList);
        noResult = findViewById(R.id.noResult);

        // A missing extra reaches doInBackground as null, and String.valueOf turns it into the
        // text "null", which is then sent as the key.
        new BackGround().execute(getIntent().getStringExtra("searchkey"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class BackGround extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String finalResult;
            try {
                // The key is URL-encoded as UTF-8 so characters such as spaces or & cannot split
                // the form body; for example, "A 1" is sent as searchkey=A+1.
                String datatopass = "searchkey=" + URLEncoder.encode(String.valueOf(strings[0]), "UTF-8");
                URL url = new URL(BuildConfig.SERVER_URL + "searchresult.php");
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // With setDoOutput(true), HttpURLConnection sends the request as a POST with a
                // body.
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                os.write(datatopass.getBytes());
                os.flush();
                os.close();

                // Reading the input stream sends the request and waits for the reply. A non-2xx
                // status throws an IOException here, which lands in the catch below.
                InputStreamReader is = new InputStreamReader(con.getInputStream(), "UTF-8");
                String result = "";
                int back;
                while ((back = is.read()) != -1) {
                    result = result + (char) back;
                }
                is.close();
                con.disconnect();

                finalResult = result;
            } catch (IOException io) {
                io.printStackTrace();
                // The error is returned as a string rather than thrown, so onPostExecute always
                // runs and tells the failure apart by this prefix.
                finalResult = "Exception: " + io.getMessage();
            }
            return finalResult;
        }

        @Override
        protected void onPostExecute(String result) {
            List<DataStudent> data = new ArrayList<>();
            try {
                // Any text that is not a JSON array, including the "Exception: " string, throws
                // JSONException here, so data stays empty and the no-result text is shown. A
                // missing key in any row throws as well, keeping only the rows parsed before it.
                JSONArray jArray = new JSONArray(result);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    DataStudent studentData = new DataStudent();
                    studentData.FirstName = json_data.getString("FirstName");
                    studentData.LastName = json_data.getString("LastName");
                    studentData.CourseCode = json_data.getString("CourseCode");
                    studentData.CourseType = json_data.getString("CourseType");
                    studentData.Date = json_data.getString("Date");
                    studentData.TeachersName = json_data.getString("TeachersName");
                    studentData.Grammar = json_data.getString("Grammar");
                    studentData.Reading = json_data.getString("Reading");
                    studentData.Writing = json_data.getString("Writing");
                    studentData.Listening = json_data.getString("Listening");
                    studentData.Speaking = json_data.getString("Speaking");
                    studentData.TeachersAssessment = json_data.getString("TeachersAssessment");
                    studentData.Totalz = json_data.getString("Totalz");
                    studentData.Overallz = json_data.getString("Overallz");
                    studentData.Progress = json_data.getString("Progress");
                    data.add(studentData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // a search that never reached the server says so, not that nothing was found
            if (result.startsWith("Exception: ")) {
                noResult.setText(R.string.myelit_search_failed);
            }
            // An empty array from the server and a failure both end here; in the failure case the
            // text has already been swapped above.
            if (data.isEmpty()) {
                noResult.setVisibility(View.VISIBLE);
            } else {
                mRVStudent.setAdapter(new AdapterStudent(SearchResultActivity.this, data));
                mRVStudent.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
            }
        }
    }
}
