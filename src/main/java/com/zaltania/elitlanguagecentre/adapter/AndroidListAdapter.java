/*
 * Adapts a list of dated events to rows of a caller-chosen layout, which must contain tv_date and
 * tv_event views. getView reuses the row the list offers when there is one and inflates a new row
 * only otherwise. It then fills both fields from the event at that position.
 */
package com.zaltania.elitlanguagecentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaltania.elitlanguagecentre.R;
import com.zaltania.elitlanguagecentre.util.CalendarCollection;

import java.util.ArrayList;

/**
 * Shows each dated event as a row of the given layout: its date and its event.
 */
public class AndroidListAdapter extends ArrayAdapter<CalendarCollection> {

    private final Context context;
    private final int resource;
    /**
     * The same list handed to ArrayAdapter, so the rows read exactly the entries the adapter
     * counts.
     */
    private final ArrayList<CalendarCollection> alCustom;

    public AndroidListAdapter(Context context, int resource, ArrayList<CalendarCollection> alCustom) {
        super(context, resource, alCustom);
        this.context = context;
        this.resource = resource;
        this.alCustom = alCustom;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootview = convertView;
        // A null convertView means no recycled row is available. Otherwise an old row is refilled,
        // so both fields must be set every time to overwrite the earlier event.
        if (rootview == null) {
            rootview = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView tv_date = rootview.findViewById(R.id.tv_date);
        TextView tv_event = rootview.findViewById(R.id.tv_event);
        tv_date.setText(alCustom.get(position).date);
        tv_event.setText(alCustom.get(position).event_message);
        return rootview;
    }
}
