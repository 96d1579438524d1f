/*
 * Lets the user enter a passport number and, when a network connection is present, opens
 * SearchResultActivity with the trimmed number as its search key. A private preferences file
 * remembers the number between visits. It is read when the view is created, to pre-fill the field
 * and tick the box, and written on each accepted search according to the box.
 * CheckEditTextIsEmptyOrNot trims the field into pass and sets CheckEditText, which the click
 * handler reads right after calling it.
 */
package com.zaltania.elitlanguagecentre;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class OnlineResultFragment extends Fragment {

    View rootview;
    private EditText Passport;
    private String pass;
    private Button search;
    private SharedPreferences loginPrefs;
    private SharedPreferences.Editor  loginsEditor;
    private Boolean  savingLogin;
    private CheckBox saveLoginCheckBox;
    /**
     * Null until the first search click with a network, when CheckEditTextIsEmptyOrNot sets it
     * just before the handler reads it.
     */
    Boolean CheckEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_online_result, container, false);
        Passport = rootview.findViewById(R.id.inputpass);
        search =  rootview.findViewById(R.id.btnSearch);

        saveLoginCheckBox = rootview.findViewById(R.id.checkbox);
        // MODE_PRIVATE keeps loginPrefing readable only by this app. The same file is read below
        // and written by the click handler.
        loginPrefs = getActivity().getSharedPreferences("loginPrefing", Context.MODE_PRIVATE);
        // One editor is reused for every search. Its pending changes are written only by the
        // commit in the click handler.
        loginsEditor = loginPrefs.edit();

        // The passport is pre-filled and the box ticked only after an earlier search with the box
        // ticked has saved one.
        savingLogin = loginPrefs.getBoolean("saveLogining", false);
        if(savingLogin == true) {
            Passport.setText(loginPrefs.getString("Passport", ""));
            saveLoginCheckBox.setChecked(true);
        }


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, so the null test
                // must come before isConnected.
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                if (null != activeNetwork && activeNetwork.isConnected()) {

                    pass = Passport.getText().toString();

                    // This also replaces pass with the trimmed text, which is saved and searched.
                    CheckEditTextIsEmptyOrNot();

                    // An empty field or a field of spaces is rejected.
                    if (!CheckEditText) {
                        Passport.setError("Fill Out Passport Number");
                    } else {

                        // Saved only when the box is ticked; unticked, what was saved is cleared.
                        // commit() writes synchronously before the next activity starts.
                        if (saveLoginCheckBox.isChecked()) {
                            loginsEditor.putBoolean("saveLogining", true);
                            loginsEditor.putString("Passport", pass);
                        } else {
                            // clear removes every key in loginPrefing, including saveLogining, so
                            // the next time this view opens the field is empty and the box is
                            // unticked.
                            loginsEditor.clear();
                        }
                        loginsEditor.commit();

                        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                        // Sends the trimmed value, so a field holding " AB123 " is passed as
                        // "AB123".
                        intent.putExtra("searchkey", pass);
                        startActivity(intent);
                    }

                }
                else{

                    // Shown when there is no active, connected network. The OK listener is empty,
                    // so the button only dismisses the dialog and the user stays on this screen.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Online Result Service");
                    alertDialog.setMessage("Internet not available. Please check your internet connection.");
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.setIcon(R.drawable.l5);
                    alertDialog.show();
                }

            }
        });

        return rootview;

    }



    /**
     * Sets both pass and CheckEditText from the current field text, so it must run before either
     * is read. For example, "  X9  " leaves pass as "X9" and CheckEditText true, while "   "
     * leaves pass empty and CheckEditText false.
     */
    public void CheckEditTextIsEmptyOrNot() {
        pass = Passport.getText().toString().trim();

        if (TextUtils.isEmpty(pass)) {
            CheckEditText = false;
        } else {
            CheckEditText = true;
        }
    }
}
