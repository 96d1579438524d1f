/*
 * Shows one row per DataStudent in a RecyclerView, each built from the container_student layout.
 * onCreateViewHolder inflates a row, hides row_12 and wraps the row in MyHolder, which looks up
 * its text views once. After that, onBindViewHolder only copies the record's string fields into
 * those views. The Progress text then picks its colour, compared without case: green for
 * "Progress" and red for "Repeat".
 */
package com.zaltania.elitlanguagecentre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class AdapterStudent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty default with the caller's list, stored by reference, so
     * the caller must notify the adapter after changing it.
     */
    List<DataStudent> data = Collections.emptyList();

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Date;
        TextView Grammar;
        TextView Listening;
        TextView Overallz;
        TextView Progress;
        TextView Reading;
        TextView Speaking;
        TextView TeachersAssessment;
        TextView TeachersName;
        TextView Totalz;
        TextView Writing;
        /**
         * These initialisers run right after super(itemView) and before the constructor body, so
         * itemView is already set when they look up their views.
         */
        TextView FirstName = this.itemView.findViewById(R.id.FirstName);
        TextView LastName = this.itemView.findViewById(R.id.LastName);
        TextView CourseCode = this.itemView.findViewById(R.id.CourseCode);
        TextView CourseType = this.itemView.findViewById(R.id.CourseType);

        public MyHolder(View itemView) {
            super(itemView);
            this.TeachersName = this.itemView.findViewById(R.id.TeachersName);
            this.Date = this.itemView.findViewById(R.id.Date);
            this.Grammar = this.itemView.findViewById(R.id.Grammar);
            this.Reading = this.itemView.findViewById(R.id.Reading);
            this.Writing = this.itemView.findViewById(R.id.Writing);
            this.Listening = this.itemView.findViewById(R.id.Listening);
            this.Speaking = this.itemView.findViewById(R.id.Speaking);
            this.TeachersAssessment = this.itemView.findViewById(R.id.TeachersAssessment);
            this.Totalz = this.itemView.findViewById(R.id.Totalz);
            this.Overallz = this.itemView.findViewById(R.id.Overallz);
            this.Progress = this.itemView.findViewById(R.id.Progress);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public AdapterStudent(Context context, List<DataStudent> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.container_student, parent, false);
        // Hidden once per inflated row; because holders are reused, the row stays hidden across
        // every later bind.
        view.findViewById(R.id.row_12).setVisibility(View.GONE);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MyHolder for every viewType.
        MyHolder myHolder = (MyHolder) holder;
        DataStudent current = this.data.get(position);
        myHolder.FirstName.setText(current.FirstName);
        myHolder.LastName.setText(current.LastName);
        myHolder.CourseCode.setText(current.CourseCode);
        myHolder.CourseType.setText(current.CourseType);
        myHolder.Date.setText(current.Date);
        myHolder.TeachersName.setText(current.TeachersName);
        myHolder.Grammar.setText(current.Grammar);
        myHolder.Reading.setText(current.Reading);
        myHolder.Writing.setText(current.Writing);
        myHolder.Listening.setText(current.Listening);
        myHolder.Speaking.setText(current.Speaking);
        myHolder.TeachersAssessment.setText(current.TeachersAssessment);
        myHolder.Totalz.setText(current.Totalz);
        // A percent sign is appended, so a stored "85" shows as "85%".
        myHolder.Overallz.setText(current.Overallz + "%");
        myHolder.Progress.setText(current.Progress);
        // The colour is chosen from the text just set, so it follows current.Progress.
        String progress = myHolder.Progress.getText().toString();
        // For any other value the colour is left as it was, which on a reused holder is whatever
        // colour its previous binding set.
        if (progress.equalsIgnoreCase("Progress")) {
            myHolder.Progress.setTextColor(ContextCompat.getColor(this.context, R.color.green));
        } else if (progress.equalsIgnoreCase("Repeat")) {
            myHolder.Progress.setTextColor(ContextCompat.getColor(this.context, R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list size; an empty list shows no rows.
        return this.data.size();
    }
}
