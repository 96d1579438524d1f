/*
 * Passes the document-result title and text string resources to the shared text-screen activity.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: the documentation request is being processed.
 */
public class DocumentResultActivity extends TextScreenActivity {

    public DocumentResultActivity() {
        super(R.string.document_result_title, R.string.document_result_text);
    }
}
