/*
 * Opens each learning game from the home screen's games area and checks its first question. It
 * then plays one wrong and one right answer in the number game and checks that the letter screen
 * speaks the tapped letter. launch returns the ActivityController so a test can drive the game's
 * later lifecycle, while open only returns the started activity.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private <T extends Activity> T open(int launcher, Class<T> game) {
        return launch(launcher, game).get();
    }

    // from the app's start: Home, games, then the launcher; the game it opens
    private <T extends Activity> ActivityController<T> launch(int launcher, Class<T> game) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonGame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(launcher).performClick();
        // The launcher starts the game by Intent, and building from that Intent gives the game the
        // same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(game.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(game, next).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachLauncherOpensItsGame() {
        ColorActivity colours = open(R.id.colourBtn, ColorActivity.class);
        assertEquals(Color.parseColor("#F44336"),
                ((ColorDrawable) colours.findViewById(R.id.question).getBackground()).getColor());
        assertEquals("Red", text(colours, R.id.answer2));
        assertEquals("seven", text(open(R.id.numberBtn, NumberActivity.class), R.id.question));
        assertEquals("c_t", text(open(R.id.letterBtn, LetterGuess.class), R.id.question));
        GridView letters = open(R.id.AbcBtn, KidsActivity.class).findViewById(R.id.letters);
        // One grid cell per letter of the alphabet.
        assertEquals(26, letters.getCount());
    }

    @Test
    public void rightAnswerMovesOnWrongOneSaysTryAgain() {
        NumberActivity game = open(R.id.numberBtn, NumberActivity.class);
        // In the first round the wrong choice sits in answer1 and the right one, 7 for "seven", in
        // answer2.
        assertEquals("1", text(game, R.id.answer1));
        game.findViewById(R.id.answer1).performClick();
        assertEquals("Try again", text(game, R.id.result));
        // A wrong answer leaves the same question on screen.
        assertEquals("seven", text(game, R.id.question));

        assertEquals("7", text(game, R.id.answer2));
        game.findViewById(R.id.answer2).performClick();
        assertEquals("Correct!", text(game, R.id.result));
        // A right answer moves straight to the next question, whose answer here sits in answer1.
        assertEquals("two", text(game, R.id.question));
        assertEquals("2", text(game, R.id.answer1));
    }

    @Test
    public void tappedLetterIsSpoken() {
        ActivityController<KidsActivity> kids = launch(R.id.AbcBtn, KidsActivity.class);
        GridView letters = kids.get().findViewById(R.id.letters);
        // Position 2 of the zero-based grid is the third letter, C.
        letters.performItemClick(null, 2, 2);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is not initialized by itself here, so the test reports success. The letter is
        // spoken only after that, in UK English.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("C", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());

        // the next tap's engine replaces this one; closing the screen shuts the last one down
        letters.performItemClick(null, 3, 3);
        // The second tap creates a new engine and shuts the previous one down.
        assertTrue(shadowOf(tts).isShutdown());
        TextToSpeech next = ShadowTextToSpeech.getLastTextToSpeechInstance();
        kids.pause().stop().destroy();
        // Destroying the screen shuts down the engine that is still open.
        assertTrue(shadowOf(next).isShutdown());
    }
}
