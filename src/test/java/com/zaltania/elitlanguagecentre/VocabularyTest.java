package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {

    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedWordShowsItsMeaning() {
        main.findViewById(R.id.button14).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button27).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = main.findViewById(R.id.list_words);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("cautious", list.getAdapter().getItem(2).toString());
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ItemDetailFragment.class, main.getSupportFragmentManager().findFragmentByTag("fragment_item_detail").getClass());
        assertEquals("cautious", text(R.id.word));
        assertEquals("careful to avoid danger or mistakes", text(R.id.meaning));
    }

    @Test
    public void unknownIdLeavesLayoutText() {
        Bundle arguments = new Bundle();
        arguments.putString(ItemDetailFragment.ARG_ITEM_ID, "99");
        Fragment detail = new ItemDetailFragment();
        detail.setArguments(arguments);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.show_fragment, detail).commitNow();

        assertEquals("Word", text(R.id.word));
        assertEquals("Meaning", text(R.id.meaning));
    }
}
