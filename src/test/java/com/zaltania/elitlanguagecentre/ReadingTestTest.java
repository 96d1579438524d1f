/*
 * Tests the reading test flow. IeltsTestActivity shows a welcome dialog and a 20-minute countdown,
 * and its button hands the remaining milliseconds to FreeIeltsTestActivity in the time extra. That
 * screen asks 13 questions before ResultActivity2 shows the score. press confirms whichever dialog
 * is latest and returns its title, and idle moves the main looper's clock on by whole seconds,
 * which is how the countdowns are driven. testScreen opens the question screen with a given time
 * and confirms its starting dialog.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTestTest {

    /**
     * Index i is the i-th answer option, so an answer number from the tables below picks its radio
     * button.
     */
    static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Presses the latest dialog's button; returns its title. */
    static String press() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling at zero seconds runs work posted by the button before the title is read.
        idle(0);
        return shadowOf(d).getTitle().toString();
    }

    static FreeIeltsTestActivity testScreen(long time) {
        Intent i = new Intent().putExtra("time", time);
        FreeIeltsTestActivity a = Robolectric.buildActivity(FreeIeltsTestActivity.class, i).setup().get();
        press();
        return a;
    }

    @Test
    public void fromHomeTheTestScoresTheAnswersGiven() {
        MainActivity main = HomeTest.start();
        main.findViewById(R.id.button7).performClick();
        idle(0);
        main.findViewById(R.id.buttonReading).performClick();
        IeltsTestActivity intro = Robolectric.buildActivity(IeltsTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Got it!", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
        press();
        // Five seconds after the welcome dialog is confirmed the clock shows 19:55, and the time
        // handed on is 20 × 60000 − 5000 = 1195000 ms.
        idle(5);
        assertEquals("19:55", ((TextView) intro.findViewById(R.id.CountdownLbl)).getText().toString());
        intro.findViewById(R.id.button1).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(FreeIeltsTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1195000, next.getLongExtra("time", 0));

        FreeIeltsTestActivity test = Robolectric.buildActivity(FreeIeltsTestActivity.class, next).setup().get();
        press();
        // right options: 0,1,2,0,2,1,3,1,2,3,1,2,2; four of these are wrong
        int[] given = {0, 0, 2, 0, 0, 1, 3, 1, 1, 3, 1, 2, 3};
        // Compared with the right options, the given ones differ at questions 2, 5, 9 and 13. That
        // leaves 9 of 13, which the result screen must show.
        for (int i = 0; i < given.length; i++) {
            // The text is checked just before question 9 is answered, so the screen must have
            // moved on by one question per answered click.
            if (i == 8) {
                assertEquals("True/False/Not Given: 9. Helen took photographs during the journey.",
                        ((TextView) test.findViewById(R.id.textView1)).getText().toString());
            }
            test.findViewById(RADIOS[given[i]]).performClick();
            test.findViewById(R.id.button1).performClick();
        }
        Intent done = shadowOf(test).getNextStartedActivity();
        assertEquals(ResultActivity2.class.getName(), done.getComponent().getClassName());
        ResultActivity2 result = Robolectric.buildActivity(ResultActivity2.class, done).setup().get();
        assertEquals("Your score: 9 / 13", ((TextView) result.findViewById(R.id.textResult)).getText().toString());
    }

    @Test
    public void answerIsRequiredFourthOptionHiddenWhenAbsentPassageToggles() {
        FreeIeltsTestActivity a = testScreen(60000);
        TextView question = a.findViewById(R.id.textView1);
        String first = question.getText().toString();
        // Next without a selection raises a toast and keeps the same question.
        a.findViewById(R.id.button1).performClick();
        assertEquals("Please Select An Answer", ShadowToast.getTextOfLatestToast());
        assertEquals(first, question.getText().toString());

        // questions 1-4 are True/False/Not Given, 5 has four options
        View radio3 = a.findViewById(R.id.radio3);
        for (int q = 1; q <= 4; q++) {
            assertEquals(View.GONE, radio3.getVisibility());
            a.findViewById(R.id.radio0).performClick();
            a.findViewById(R.id.button1).performClick();
        }
        assertEquals(View.VISIBLE, radio3.getVisibility());

        View passage = a.findViewById(R.id.expandableLayout1);
        // The passage's toggle is taken as the first child of its parent, and each click flips the
        // passage between hidden and shown.
        View button = ((ViewGroup) passage.getParent()).getChildAt(0);
        assertEquals(View.GONE, passage.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, passage.getVisibility());
        button.performClick();
        assertEquals(View.GONE, passage.getVisibility());
    }

    @Test
    public void countdownEndShowsTimeOut() {
        IeltsTestActivity intro = Robolectric.buildActivity(IeltsTestActivity.class).setup().get();
        press();
        // Running the full 20 minutes ends the intro's countdown with a Time Out dialog, and
        // confirming it finishes the screen.
        idle(20 * 60);
        assertEquals("Time Out:", press());
        assertTrue(intro.isFinishing());

        // Only 3000 ms is handed in, so 4 s runs past its end.
        FreeIeltsTestActivity test = testScreen(3000);
        idle(4);
        assertEquals("Time Out:", press());
        assertTrue(test.isFinishing());
    }

    @Test
    public void aRecreatedScreensOldCountdownEndsWithIt() {
        ActivityController<IeltsTestActivity> intro = Robolectric.buildActivity(IeltsTestActivity.class).setup();
        press();
        // After recreate the old instance's countdown must not fire: over the full period the
        // latest dialog stays the welcome dialog, not Time Out.
        intro.recreate();
        idle(20 * 60);
        assertEquals("Welcome to your IELTS Reading Test", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ActivityController<FreeIeltsTestActivity> test = Robolectric.buildActivity(FreeIeltsTestActivity.class,
                new Intent().putExtra("time", 3000L)).setup();
        press();
        // The same holds for the question screen: 4 s past its 3000 ms, the latest dialog is still
        // its starting dialog.
        test.recreate();
        idle(4);
        assertEquals("IELTS Reading Test", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
