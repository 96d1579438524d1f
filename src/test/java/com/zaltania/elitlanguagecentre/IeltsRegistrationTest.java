/*
 * Drives IELTS registration end to end under Robolectric: from the home screen through the
 * six-field form, into IeltsRegistrationActivity with its level spinner and date picker, then
 * through the confirm dialog to the request that reaches a local HTTP server. HomeTest.startServer
 * starts the server and the requests file it records once for the class, and every test shares
 * them. A test that stops the server must therefore start it again before it returns. The test
 * reads the recorded requests back with DocumentationRequestTest.kept and compares the first one
 * as a single tab-separated line.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


@RunWith(RobolectricTestRunner.class)
public class IeltsRegistrationTest {

    static HttpServer server;
    static File requests;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh temporary file is made for each run, so the requests read back start empty for
        // this class.
        requests = File.createTempFile("requests", ".txt");
        server = HomeTest.startServer(requests);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * The three arrays run in parallel. Index i names the form field, the text typed into it and
     * the extra key it is passed on under, so their order must match the order in which the form
     * checks its fields.
     */
    static final int[] FIELDS = {R.id.inputname, R.id.inputpass, R.id.inputcountry, R.id.inputgender, R.id.inputphone, R.id.inputemail};
    static final String[] VALUES = {"Ali Khan", "A123", "Iran", "Male", "0123", "ali@mail.example"};
    static final String[] KEYS = {"name", "passport", "country", "gender", "phone", "email"};

    @Test
    public void homeToConfirmedRegistration() throws Exception {
        MainActivity main = HomeTest.start();
        main.findViewById(R.id.button14).performClick();
        HomeTest.idle();
        main.findViewById(R.id.button26).performClick();
        HomeTest.idle();
        // Each pass clicks Next while field i is still empty, so that field must carry an error
        // and no activity may start; filling it then lets the next pass reach field i+1.
        for (int i = 0; i < FIELDS.length; i++) {
            main.findViewById(R.id.btnNext).performClick();
            assertNotNull(((EditText) main.findViewById(FIELDS[i])).getError());
            assertNull(shadowOf(main).getNextStartedActivity());
            ((EditText) main.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        main.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IeltsRegistrationActivity.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < KEYS.length; i++) assertEquals(VALUES[i], next.getStringExtra(KEYS[i]));
        // The activity is built from the exact intent the form started, so the extras checked
        // above are the ones the registration screen reads.
        IeltsRegistrationActivity a = Robolectric.buildActivity(IeltsRegistrationActivity.class, next).setup().get();

        ((Spinner) a.findViewById(R.id.level)).setSelection(6);
        a.findViewById(R.id.examdate).performClick();
        HomeTest.idle();
        DatePickerDialog picker = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("DatePicker");
        // Months are zero-based in the picker, so month 5, day 4 shows as 4/6/2019, day first.
        picker.onDayOfMonthSelected(2019, 5, 4);
        picker.getView().findViewById(R.id.mdtp_ok).performClick();
        assertEquals("4/6/2019", ((TextView) a.findViewById(R.id.examdate)).getText().toString());

        a.findViewById(R.id.submit).performClick();
        HomeTest.idle();
        // The first dialog confirms the submit, and its positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTest.idle();
        // The Date field is formatted here, at assert time and in English, so the expected line
        // holds the day the test runs.
        String today = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(new Date());
        assertEquals("ieltsregistration.php\tName=Ali Khan\tPassport=A123\tCountry=Iran\tGender=Male\tPhone=0123"
                + "\tEmail=ali@mail.example\tLevel=Intermediate 1\tExamDate=4/6/2019\tDate=" + today,
                DocumentationRequestTest.kept(requests).get(0));
        // After the send a second dialog appears; its positive button returns to MainActivity with
        // only FLAG_ACTIVITY_CLEAR_TOP set.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTest.idle();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void submitChecksLevelThenDate() {
        IeltsRegistrationActivity a = Robolectric.buildActivity(IeltsRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IeltsRegistrationActivity.class)).setup().get();
        Spinner level = a.findViewById(R.id.level);
        // The file length is remembered here; if either rejected submit sent a request, the file
        // would grow.
        long kept = requests.length();
        // Selections 0 to 4 each raise a "not eligible" dialog, which is dismissed so the next
        // pass's getLatestAlertDialog finds the new one.
        for (int i = 0; i < 5; i++) {
            level.setSelection(i);
            a.findViewById(R.id.submit).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(d).getMessage().toString().contains("not eligible"));
            d.dismiss();
        }
        // Level 5 passes the level check, so the next rule hit is the missing exam date, which is
        // reported by a toast.
        level.setSelection(5);
        a.findViewById(R.id.submit).performClick();
        assertEquals("Please Select Exam Date", ShadowToast.getTextOfLatestToast());
        assertEquals(kept, requests.length());
    }

    @Test
    public void unreachableServerIsTold() throws Exception {
        // Stopping the shared server makes the send fail. The finally block restarts it and
        // reassigns the static field, so later tests and stopServer use the live instance.
        server.stop(0);
        try {
            IeltsRegistrationActivity a = Robolectric.buildActivity(IeltsRegistrationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), IeltsRegistrationActivity.class)).setup().get();
            ((Spinner) a.findViewById(R.id.level)).setSelection(6);
            ((TextView) a.findViewById(R.id.examdate)).setText("4/6/2019");
            a.findViewById(R.id.submit).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The failed send must be reported with exactly this message.
            assertEquals("Your registration could not be sent. Please try again.", HomeTest.toast());
        } finally {
            server = HomeTest.startServer(requests);
        }
    }

    @Test
    public void resultScreenShowsNotice() {
        IeltsResultActivity r = Robolectric.buildActivity(IeltsResultActivity.class).setup().get();
        // Opened with no extras, the result screen's text still contains the processing notice.
        assertTrue(((TextView) r.findViewById(R.id.textResult)).getText().toString().contains("processing your request"));
    }
}
