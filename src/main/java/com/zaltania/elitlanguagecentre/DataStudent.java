/*
 * Plain holder filled field by field from one JSON object in SearchResultActivity and handed in a
 * list to AdapterStudent. All values stay strings, including the marks.
 */
package com.zaltania.elitlanguagecentre;

/**
 * One row of a student's results, as searchresult.php answers it (the JSON keys are the field names).
 */
public class DataStudent {
    public String FirstName;
    public String LastName;
    public String CourseCode;
    public String CourseType;
    public String Date;
    public String TeachersName;
    public String Grammar;
    public String Reading;
    public String Writing;
    public String Listening;
    public String Speaking;
    public String TeachersAssessment;
    public String Totalz;
    public String Overallz;
    public String Progress;
}
