/*
 * Shows the timetable title and text through the shared text-screen fragment.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: the class timetable.
 */
public class TimetableFragment extends TextScreenFragment {

    public TimetableFragment() {
        super(R.string.timetable_title, R.string.timetable_text);
    }
}
