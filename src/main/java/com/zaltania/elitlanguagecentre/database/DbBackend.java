/*
 * Keeps a small vocabulary list in a local SQLite file. The table is created and seeded the first
 * time the database is opened. Two readers return either all words in insertion order or one word
 * by id as QuizObject values. Each reader opens the database, copies the rows and then closes the
 * helper, so every call reopens the file and no cursor outlives the call.
 */
package com.zaltania.elitlanguagecentre.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The vocabulary words and their meanings, kept in a local table that onCreate fills.
 */
public class DbBackend extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "vocabulary.db";
    /**
     * Raising this number makes the helper call onUpgrade on existing installs; onCreate runs only
     * when the file does not exist yet.
     */
    private static final int DATABASE_VERSION = 1;

    public DbBackend(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT on an empty table numbers the seeded rows 1 to 6 in array order, so id 1
        // is "abundant" and id 6 is "frequent".
        db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT)");
        String[][] words = {
                {"abundant", "existing in large amounts"},
                {"brief", "lasting only a short time"},
                {"cautious", "careful to avoid danger or mistakes"},
                {"diligent", "working hard and with care"},
                {"eager", "wanting very much to do something"},
                {"frequent", "happening often"}
        };
        for (String[] word : words) {
            // Each pair is bound to the two placeholders, word then meaning.
            db.execSQL("INSERT INTO words (word, meaning) VALUES (?, ?)", word);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<QuizObject> getAllWords() {
        ArrayList<QuizObject> words = new ArrayList<QuizObject>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, word, meaning FROM words ORDER BY id", null);
        while (cursor.moveToNext()) {
            words.add(new QuizObject(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        // Closes the helper's database; the next getReadableDatabase call opens it again.
        close();
        return words;
    }

    /**
     * Returns null when no row has this id, for example 0 or 7 with the six seeded rows.
     */
    public QuizObject getQuizById(int quizId) {
        QuizObject quizObject = null;
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, word, meaning FROM words WHERE id = ?", new String[]{String.valueOf(quizId)});
        if (cursor.moveToFirst()) {
            quizObject = new QuizObject(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        close();
        return quizObject;
    }
}
