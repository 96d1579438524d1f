/*
 * Checks the holidays list and the calendar screen. One test walks from home to the holiday list,
 * compares rows, then opens the calendar and picks a day. The other starts the list screen
 * directly and checks a day with two events and a day with none. Rows come from the adapter's
 * getView and days are picked by calling the calendar's own date listener, so the activities' code
 * runs without a real tap on a drawn calendar.
 */
package com.zaltania.elitlanguagecentre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private String row(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a new row for this position, whatever the
        // ListView has laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Picks a day as a tap on the calendar does: through the listener the CalendarView reports to.
    private String pick(CalendarActivity calendar, int year, int month, int day) {
        CalendarView view = calendar.findViewById(R.id.calendarView);
        // CalendarView offers no getter for its listener, so reflection reads the private field
        // that setOnDateChangeListener filled on the view's delegate.
        CalendarView.OnDateChangeListener listener =
                ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        // Months are zero-based, as in java.util.Calendar: month 11 is December, so (2019, 11, 25)
        // matches the "25-12-2019" row.
        listener.onSelectedDayChange(view, year, month, day);
        return ((TextView) calendar.findViewById(R.id.tv_event)).getText().toString();
    }

    @Test
    public void holidaysListedAndShownOnTheirDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button14).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button28).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_holidays).performClick();
        ListViewActivity holidays = opened(main, ListViewActivity.class);

        ListView list = holidays.findViewById(R.id.lv_android);
        // 45 entries in all; index 2 is the third row and index 44 the last.
        assertEquals(45, list.getAdapter().getCount());
        assertEquals("01-01-2019", row(list, 0, R.id.tv_date));
        assertEquals("New Years Day", row(list, 0, R.id.tv_event));
        assertEquals("21-01-2019", row(list, 2, R.id.tv_date));
        assertEquals("Thaipusam Day", row(list, 2, R.id.tv_event));
        assertEquals("25-12-2019", row(list, 44, R.id.tv_date));

        holidays.findViewById(R.id.btn_calender).performClick();
        CalendarActivity calendar = opened(holidays, CalendarActivity.class);
        assertEquals("Christmas Day", pick(calendar, 2019, 11, 25));
    }

    @Test
    public void dayShowsAllItsEventsOrNone() {
        ListViewActivity holidays = Robolectric.buildActivity(ListViewActivity.class).setup().get();
        holidays.findViewById(R.id.btn_calender).performClick();
        CalendarActivity calendar = opened(holidays, CalendarActivity.class);

        // Month 9 is October: both events dated 05-10-2019 are shown, joined by a newline.
        assertEquals("Sabah Governor's Birthday (Sabah only)\nJohor Hol Governor's Birthday (Johor only)",
                pick(calendar, 2019, 9, 5));
        // 26 December has no entry, so the screen shows its fallback text.
        assertEquals("No event", pick(calendar, 2019, 11, 26));
    }
}
