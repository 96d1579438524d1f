/*
 * Exercises the pronunciation screen reached from home, where open taps through to the
 * TunesFragment tagged fragment_tunes. One test taps each of its 50 words and checks the
 * MediaPlayer it holds in mp. The other types into the word field and checks the TextToSpeech
 * engine that each tap creates. Each word's clip is the raw resource named by the lower-cased
 * word, except "Six", which maps to sixn.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PronunciationTest {

    static TunesFragment open() {
        MainActivity main = HomeTest.start();
        main.findViewById(R.id.button7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.buttonPronunciation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TunesFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tunes");
    }

    @Test
    public void fromHomeEachWordPlaysItsOwnClip() throws Exception {
        TunesFragment tunes = open();
        String pkg = tunes.getActivity().getPackageName();
        // Every raw resource is registered with the shadow media player under its android.resource
        // URI with a 100 ms duration, so whichever clip a tap picks can be prepared and played.
        for (Field f : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + f.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        ListView list = tunes.getView().findViewById(R.id.list);
        assertEquals(50, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(4, null, list).findViewById(R.id.txt);
        assertEquals("Appliance", row.getText().toString());

        MediaPlayer before = null;
        for (int i = 0; i < 50; i++) {
            String word = (String) list.getAdapter().getItem(i);
            // Each tap must leave a new player on that word's clip, playing, with the previous
            // tap's player in the END state.
            list.performItemClick(null, i, i);
            String clip = word.equals("Six") ? "sixn" : word.toLowerCase();
            // The word is the assert message, so a failure names the word whose clip was wrong.
            assertEquals(word, R.raw.class.getField(clip).getInt(null), shadowOf(tunes.mp).getSourceResId());
            assertTrue(tunes.mp.isPlaying());
            if (before != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
            before = tunes.mp;
        }
    }

    @Test
    public void tappingTheFieldSpeaksTypedTextInUkEnglish() {
        TunesFragment tunes = open();
        EditText word = tunes.getView().findViewById(R.id.word);
        word.setText("thoroughly");
        word.performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is reported ready by hand, and the spoken text and UK language are checked
        // only after that.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("thoroughly", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());

        // the next tap's engine replaces this one; leaving the screen shuts the last one down
        word.performClick();
        assertTrue(shadowOf(tts).isShutdown());
        TextToSpeech next = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // popBackStackImmediate removes the fragment at once, so the shutdown can be asserted
        // without idling.
        tunes.getFragmentManager().popBackStackImmediate();
        assertTrue(shadowOf(next).isShutdown());
    }
}
