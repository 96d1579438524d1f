/*
 * Checks the document request screen against a local HTTP server that writes each received request
 * as one tab-separated line into a temporary file. The server starts once for the class and the
 * file is emptied before each test. Tests read the file back after clicking a document radio, the
 * submit button and a dialog button. They cover the full path from the home form, the dialog's
 * cancel and send buttons, an unreachable server, and which document types show the period
 * pickers.
 */
package com.zaltania.elitlanguagecentre;

import static com.zaltania.elitlanguagecentre.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;


@RunWith(RobolectricTestRunner.class)
public class DocumentationRequestTest {

    /**
     * Shared by every test; unreachableServerIsTold reassigns it on restart, so stopServer stops
     * whichever instance is current.
     */
    static HttpServer server;
    static File requests;

    @BeforeClass
    public static void startServer() throws Exception {
        requests = File.createTempFile("requests", ".txt");
        server = HomeTest.startServer(requests);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void clear() throws Exception {
        // Truncating rather than deleting keeps the same path the server writes to.
        Files.write(requests.toPath(), new byte[0]);
    }

    /** The lines the replacement kept, waiting up to 5 s for the first. */
    static List<String> kept(File file) throws Exception {
        // Polling stops as soon as the file holds any bytes, so lines written later may be
        // missing. After 50 tries of 100 ms it reads whatever is there, possibly nothing.
        for (int i = 0; i < 50 && file.length() == 0; i++) Thread.sleep(100);
        return Files.readAllLines(file.toPath());
    }

    static DocumentationRequestActivity open() {
        // The same three extras the home form puts on its Intent, so the screen can be tested
        // without walking from home.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DocumentationRequestActivity.class)
                .putExtra("name", "Ali Khan").putExtra("passport", "A123").putExtra("phone", "0123");
        return Robolectric.buildActivity(DocumentationRequestActivity.class, i).setup().get();
    }

    static AlertDialog choose(DocumentationRequestActivity a, int radio) {
        a.findViewById(radio).performClick();
        a.findViewById(R.id.button1).performClick();
        idle();
        // The latest dialog is the confirmation opened by button1; the caller presses its positive
        // or negative button.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeToConfirmedRequest() throws Exception {
        MainActivity main = HomeTest.start();
        main.findViewById(R.id.button14).performClick();
        idle();
        main.findViewById(R.id.button25).performClick();
        idle();
        main.findViewById(R.id.btnNext).performClick();
        // With an empty name the field shows an error and nothing is started, so the form stops at
        // validation.
        assertNotNull(((EditText) main.findViewById(R.id.inputname)).getError());
        assertNull(shadowOf(main).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.inputname)).setText("Ali Khan");
        ((EditText) main.findViewById(R.id.inputpass)).setText("A123");
        ((EditText) main.findViewById(R.id.inputphone)).setText("0123");
        main.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentationRequestActivity.class.getName(), next.getComponent().getClassName());
        DocumentationRequestActivity a = Robolectric.buildActivity(DocumentationRequestActivity.class, next).setup().get();

        choose(a, R.id.radio4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Built from the current day in the same format the request line uses for its date.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        // Each field the screen sends appears as key=value after the script name. The pickers were
        // never touched, so level, month and year carry their first entries.
        assertEquals("documentrequest.php\tName=Ali Khan\tPassport=A123\tPhone=0123\tDate=" + today
                + "\tRequest=Level Certificate\tLevel=Elementary 1 Elementary 1\tMonth=February February\tYear=2019\tToken=null",
                kept(requests).get(0));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(DocumentResultActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(DocumentResultActivity.class, result).setup();
    }

    @Test
    public void rejectPostsNothingAndPlainDocumentsSendFirstEntries() throws Exception {
        DocumentationRequestActivity a = open();
        // The negative button must send nothing and start no result screen.
        choose(a, R.id.radio6).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        choose(a, R.id.radio0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // a REJECT post would have come first (AsyncTasks run one after another)
        List<String> lines = kept(requests);
        // Exactly one line, because only the positive choice was posted.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("\tRequest=Letter of Offer\tLevel=Elementary Prep Elementary Prep\tMonth=January January\tYear=2018\t"));
    }

    @Test
    public void unreachableServerIsTold() throws Exception {
        // With the server stopped the connection fails, and the screen must show its error toast,
        // which HomeTest.toast waits for.
        server.stop(0);
        try {
            choose(open(), R.id.radio0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("Your request could not be sent. Please try again.", HomeTest.toast());
        } finally {
            // Restarted in finally so that later tests and stopServer find a running server even
            // when the assertion fails.
            server = HomeTest.startServer(requests);
        }
    }

    @Test
    public void documentChoiceRulesThePickers() {
        DocumentationRequestActivity a = open();
        a.findViewById(R.id.button1).performClick();
        // Submitting with no radio chosen only shows a toast and opens no dialog.
        assertEquals("Please Select A Document", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        int[] pickers = {R.id.levelfrom, R.id.levelto, R.id.monthfrom, R.id.monthlto, R.id.year,
                R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6};
        int[] radios = {R.id.radio4, R.id.radio0, R.id.radio5, R.id.radio1, R.id.radio6, R.id.radio2, R.id.radio3};
        for (int radio : radios) {
            a.findViewById(radio).performClick();
            // Only radio4, radio5 and radio6 show the ten level, month and year views. The other
            // radios set them GONE, so they take no space.
            boolean period = radio == R.id.radio4 || radio == R.id.radio5 || radio == R.id.radio6;
            for (int p : pickers) assertEquals(period ? View.VISIBLE : View.GONE, a.findViewById(p).getVisibility());
        }
    }
}
