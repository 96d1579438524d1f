/*
 * Loads every word through DbBackend when the view is created and lists them, each row showing the
 * item's toString through a plain ArrayAdapter. A tap swaps ItemDetailFragment into show_fragment
 * with the word's id as an argument, on the back stack so Back returns to the list.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltania.elitlanguagecentre.database.DbBackend;
import com.zaltania.elitlanguagecentre.database.QuizObject;

import java.util.ArrayList;

/**
 * The vocabulary list. Tapping a word opens ItemDetailFragment with that word's id.
 */
public class ResourcesFragment extends Fragment {
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_resources, container, false);
        // The words are read once per onCreateView, so the list shows the database as it was when
        // the view was built.
        DbBackend backend = new DbBackend(getActivity());
        // Declared final so the click listener can read it. List positions match indices here
        // because the adapter shows the items in order.
        final ArrayList<QuizObject> words = backend.getAllWords();
        ListView list = rootview.findViewById(R.id.list_words);
        list.setAdapter(new ArrayAdapter<QuizObject>(getActivity(), android.R.layout.simple_list_item_1, words));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ItemDetailFragment reads the id as a decimal string.
                Bundle arguments = new Bundle();
                arguments.putString(ItemDetailFragment.ARG_ITEM_ID, String.valueOf(words.get(position).getId()));
                ItemDetailFragment fragment = new ItemDetailFragment();
                fragment.setArguments(arguments);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.show_fragment, fragment, "fragment_item_detail");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        return rootview;
    }
}
