/*
 * Holds one multiple-choice question: an id, the question text, four option texts and the answer
 * text, each with a getter and a setter. The accessors named OPTA to OPTD read and write the
 * fields OPTE1A to OPTE1D.
 */
package com.zaltania.elitlanguagecentre;

public class EQuestion1 {

    private int ID;
    private String QUESTION;
    private String OPTE1A;
    private String OPTE1B;
    private String OPTE1C;
    private String OPTE1D;
    private String ANSWER;


    /**
     * Starts every string empty and the id at 0, so getters on a fresh object return "" rather
     * than null.
     */
    public EQuestion1(){
        this.ID = 0;
        this.QUESTION="";
        this.OPTE1A="";
        this.OPTE1B="";
        this.OPTE1C="";
        this.OPTE1D="";
        this.ANSWER="";
    }

    /**
     * Leaves ID at its default of 0 until setID is called, and stores each string as given, null
     * included.
     */
    public EQuestion1(String question,String opta,String optb,String optc,String optd,String answer){
        QUESTION = question;
        OPTE1A = opta;
        OPTE1B = optb;
        OPTE1C = optc;
        OPTE1D = optd;
        ANSWER = answer;
    }

    public int getID() {
        return ID;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public String getOPTA() {
        return OPTE1A;
    }

    public String getOPTB() {
        return OPTE1B;
    }

    public String getOPTC() {
        return OPTE1C;
    }

    public String getOPTD() {
        return OPTE1D;
    }

    public String getANSWER() {
        return ANSWER;
    }
    public void setID(int id) {
        this.ID = id;
    }

    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }

    public void setOPTA(String OPTA) {
        this.OPTE1A = OPTA;
    }

    public void setOPTB(String OPTB) {
        this.OPTE1B = OPTB;
    }

    public void setOPTC(String OPTC) {
        this.OPTE1C = OPTC;
    }

    public void setOPTD(String OPTD) {
        this.OPTE1D = OPTD;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }
}
