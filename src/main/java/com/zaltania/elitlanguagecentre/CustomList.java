/*
 * Adapter that pairs two parallel arrays by position, drawing each row from the list_single layout
 * with a text and an image.
 */
package com.zaltania.elitlanguagecentre;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Word list rows: each shows words[position] with the icon imageId[position].
 */
public class CustomList extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] words;
    /**
     * Must have at least as many entries as words, since getView indexes both arrays with the same
     * position.
     */
    private final Integer[] imageId;

    public CustomList(Activity context, String[] words, Integer[] imageId) {
        // The superclass gets words, so its item count, and therefore every position asked for,
        // comes from the words array.
        super(context, R.layout.list_single, words);
        this.context = context;
        this.words = words;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = context.getLayoutInflater().inflate(R.layout.list_single, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.txt);
        ImageView imageView = rowView.findViewById(R.id.img);
        txtTitle.setText(words[position]);
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
