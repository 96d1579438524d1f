/*
 * A value holding one vocabulary row, its id, word and meaning, as DbBackend reads it. It has no
 * setters, so a row read from the database stays as read.
 */
package com.zaltania.elitlanguagecentre.database;

/**
 * One word of the vocabulary list and its meaning.
 */
public class QuizObject {

    private int id;
    private String word;
    private String meaning;

    public QuizObject(int id, String word, String meaning) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    // The list shows each word by this text.
    @Override
    public String toString() {
        return word;
    }
}
