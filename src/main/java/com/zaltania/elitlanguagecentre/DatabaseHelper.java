/*
 * Opens or creates notification.db and, only on first creation, makes one table whose id numbers
 * rows automatically, with text columns for a notification's title, message and time.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store of opened push notifications (table mynotification_data).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notification.db";
    /**
     * SQLiteOpenHelper compares this with the number stored in the file and calls onUpgrade when
     * this one is higher.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mynotification_data (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message1 TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
