/*
 * Builds and reads a local SQLite database holding a fixed reading test. onCreate creates the
 * table and seeds it through addTfng and addQuestion, and getAllQuestions2 reads the rows back in
 * insert order as Question2 objects. Raising the version passed to the superclass makes onUpgrade
 * drop and reseed the table.
 */
package com.zaltania.elitlanguagecentre;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The 13 reading-test questions on the passage "South Pole Adventurer". True/False/Not Given
 * questions have no fourth option (NULL).
 */
public class DbHelper2 extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "readingTest";
    private static final String TABLE_QUEST = "quest2";
    /**
     * Prefix put before the text of every True/False/Not Given row, so the stored question reads
     * "True/False/Not Given: 1. ...".
     */
    private static final String TFNG = "True/False/Not Given: ";

    public DbHelper2(Context context) {
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_QUEST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT,"
                + " opsa TEXT, opsb TEXT, opsc TEXT, opsd TEXT, answer TEXT)");
        // Rows are inserted in question order, so their autoincrement ids rise in that order and
        // ORDER BY id in getAllQuestions2 returns them numbered as written.
        addTfng(db, "1. Helen grew up in a town by the sea.", "True");
        addTfng(db, "2. Helen's parents were polar explorers.", "False");
        addTfng(db, "3. Helen studied geography at university.", "Not Given");
        addTfng(db, "4. Helen learned to ski while working at the hospital.", "True");
        addQuestion(db, "5. How many years did Helen work at the mountain hospital?", "Two", "Four", "Six", "Eight", "Six");
        addTfng(db, "6. Dogs helped Helen to pull her sledge.", "False");
        addQuestion(db, "7. How heavy was the sledge?", "Less than 50 kg", "About 80 kg", "Exactly 100 kg", "More than 100 kg", "More than 100 kg");
        addQuestion(db, "8. When did Helen use her sail?", "Every day", "When the wind was behind her", "Only at night", "Never", "When the wind was behind her");
        addTfng(db, "9. Helen took photographs during the journey.", "Not Given");
        addQuestion(db, "10. How long did the journey take?", "28 days", "38 days", "48 days", "58 days", "58 days");
        addQuestion(db, "11. What did Helen find hardest?", "The cold", "The white-out", "Being alone", "The weight of the sledge", "The white-out");
        addTfng(db, "12. The scientists at the Pole were expecting Helen.", "Not Given");
        addQuestion(db, "13. What does Helen tell pupils?", "Strength matters most", "Always travel in a team", "Preparation matters more than strength", "Stay away from cold places", "Preparation matters more than strength");
    }

    private void addTfng(SQLiteDatabase db, String question, String answer) {
        // The three fixed options cover every possible answer, and the fourth option is stored as
        // NULL. Each answer must equal one option's text exactly, because the answer holds the
        // text and not a letter.
        addQuestion(db, TFNG + question, "True", "False", "Not Given", null, answer);
    }

    private void addQuestion(SQLiteDatabase db, String question, String a, String b, String c, String d, String answer) {
        ContentValues values = new ContentValues();
        values.put("question", question);
        values.put("opsa", a);
        values.put("opsb", b);
        values.put("opsc", c);
        // Putting a null value writes SQL NULL into that column.
        values.put("opsd", d);
        values.put("answer", answer);
        db.insert(TABLE_QUEST, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping discards every stored row, so an upgrade always ends with exactly the seeded
        // questions.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    public List<Question2> getAllQuestions2() {
        List<Question2> quesList = new ArrayList<Question2>();
        SQLiteDatabase db = getReadableDatabase();
        // Columns are read by position, so the SELECT order must stay question, opsa, opsb, opsc,
        // opsd, answer to match the getString indices below.
        Cursor cursor = db.rawQuery("SELECT question, opsa, opsb, opsc, opsd, answer FROM " + TABLE_QUEST + " ORDER BY id", null);
        while (cursor.moveToNext()) {
            Question2 quest = new Question2();
            quest.setQUESTIONS(cursor.getString(0));
            quest.setOPSA(cursor.getString(1));
            quest.setOPSB(cursor.getString(2));
            quest.setOPSC(cursor.getString(3));
            // A NULL column comes back as null from getString, so True/False/Not Given questions
            // carry a null fourth option.
            quest.setOPSD(cursor.getString(4));
            quest.setANSWERS(cursor.getString(5));
            quesList.add(quest);
        }
        cursor.close();
        // Every call opens the database again. The returned objects hold plain strings and stay
        // usable after the close.
        db.close();
        return quesList;
    }
}
