/*
 * Shows one vocabulary entry. The item ID argument is parsed to an int, the matching QuizObject is
 * loaded through DbBackend, and its word and meaning fill the two text views. If no object is
 * found, the views keep their layout text.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltania.elitlanguagecentre.database.DbBackend;
import com.zaltania.elitlanguagecentre.database.QuizObject;

public class ItemDetailFragment extends Fragment {

    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";

    /**
     * The empty public constructor lets the framework re-create the fragment from its class.
     */
    public ItemDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.item_detail, container, false);
        TextView eng_vocab = rootview.findViewById(R.id.word);
        TextView mean_meaning = rootview.findViewById(R.id.meaning);

        DbBackend backend = new DbBackend(getActivity());
        // Arguments must hold ARG_ITEM_ID as a numeric string; otherwise parseInt throws
        // NumberFormatException.
        String id = getArguments().getString(ARG_ITEM_ID);
        QuizObject obj = backend.getQuizById(Integer.parseInt(id));
        if (obj != null){
            eng_vocab.setText(obj.getWord()  );
            mean_meaning.setText(obj.getMeaning() );
        }

        return rootview;
    }
}
