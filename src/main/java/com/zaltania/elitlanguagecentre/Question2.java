/*
 * Plain holder filled by DbHelper2.getAllQuestions2 from one row, with a getter and setter per
 * column and no checks on what is set.
 */
package com.zaltania.elitlanguagecentre;

/**
 * One reading-test question with up to four options (the fourth is null for True/False/Not Given)
 * and the text of the right option.
 */
public class Question2 {

    private String QUESTIONS;
    private String OPSA;
    private String OPSB;
    private String OPSC;
    private String OPSD;
    /**
     * Holds the full text of the right option, for example "Not Given", so a caller compares it
     * with an option's text rather than with a letter.
     */
    private String ANSWERS;

    public String getQUESTIONS() {
        return QUESTIONS;
    }

    public String getOPSA() {
        return OPSA;
    }

    public String getOPSB() {
        return OPSB;
    }

    public String getOPSC() {
        return OPSC;
    }

    public String getOPSD() {
        return OPSD;
    }

    public String getANSWERS() {
        return ANSWERS;
    }

    public void setQUESTIONS(String QUESTIONS) {
        this.QUESTIONS = QUESTIONS;
    }

    public void setOPSA(String OPSA) {
        this.OPSA = OPSA;
    }

    public void setOPSB(String OPSB) {
        this.OPSB = OPSB;
    }

    public void setOPSC(String OPSC) {
        this.OPSC = OPSC;
    }

    public void setOPSD(String OPSD) {
        this.OPSD = OPSD;
    }

    public void setANSWERS(String ANSWERS) {
        this.ANSWERS = ANSWERS;
    }
}
