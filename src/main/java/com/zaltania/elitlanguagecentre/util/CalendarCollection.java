/*
 * Holds one event as a date string and its message text, plus one static list shared by every
 * screen that reads it.
 */
package com.zaltania.elitlanguagecentre.util;

import java.util.ArrayList;

/**
 * A dated event; date is "dd-MM-yyyy". The shared list holds the events the screens show.
 */
public class CalendarCollection {
    public String date = "";
    public String event_message = "";

    /**
     * Null until some code assigns a list; the same instance is seen throughout the process.
     */
    public static ArrayList<CalendarCollection> date_collection_arr;

    public CalendarCollection(String date, String event_message) {
        this.date = date;
        this.event_message = event_message;
    }
}
