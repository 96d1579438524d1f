/*
 * Shows four launchers, each opening a separate learning activity. Every click first clears the
 * host activity's title and then starts its own activity, so the launchers differ only in their
 * target class. The layout is inflated without attaching it to the container, because the fragment
 * returns the root and the framework attaches it.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class GameFragment extends Fragment {

 /**
  * Root of the inflated layout, kept as a field; the launcher views are looked up inside it rather
  * than in the activity.
  */
 View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.activity_landing_page, container, false);



        ImageButton colourBtn = view.findViewById(R.id.colourBtn);
        colourBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GameFragment.this.getActivity(), ColorActivity.class);
                // The title is cleared on the host activity before the launch, and nothing in this
                // fragment sets it back.
                GameFragment.this.getActivity().setTitle("");
                startActivity(intent);
            }
        });




        ImageButton numberBtn = view.findViewById(R.id.numberBtn);
        numberBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GameFragment.this.getActivity(),NumberActivity.class);
                GameFragment.this.getActivity().setTitle("");
                startActivity(intent);
            }
        });


        ImageButton letterBtn = view.findViewById(R.id.letterBtn);
        letterBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GameFragment.this.getActivity(),LetterGuess.class);
                GameFragment.this.getActivity().setTitle("");
                startActivity(intent);
            }
        });

        // This launcher is an ImageView, not an ImageButton, so the variable's type must match the
        // layout's view type.
        ImageView abcBtn = view.findViewById(R.id.AbcBtn);
        abcBtn.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GameFragment.this.getActivity(), KidsActivity.class);
                GameFragment.this.getActivity().setTitle("");
                startActivity(intent);


            }
        });
        // This returned root is what the framework places in the container.
        return view;



    }

}
