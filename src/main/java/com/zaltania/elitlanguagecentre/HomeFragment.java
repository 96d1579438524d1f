/*
 * Builds the home menu of eight buttons. Each button except Trip first logs a named Firebase
 * Analytics event with an empty parameter bundle and then navigates. Seven of them replace
 * whatever fragment is in the show_fragment container with a new screen and push that transaction
 * on the back stack, so Back returns to the previous fragment; Visa_Status instead starts
 * EmgsActivity. Each handler checks the clicked view's id, and that check always passes because
 * each listener is attached to one button only.
 */
package com.zaltania.elitlanguagecentre;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

public class HomeFragment extends Fragment {

    /**
     * Handle from FirebaseAnalytics.getInstance, which returns the shared instance, so re-creating
     * the view reuses the same logger.
     */
    private FirebaseAnalytics mFirebaseAnalytics;


   /**
    * Root view returned by onCreateView; every button is looked up inside it.
    */
   View rootview;
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

     rootview = inflater.inflate(R.layout.fragment_home,container,false);
     mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        Button Free_English= rootview.findViewById(R.id.button7);
        Free_English.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The event is logged before navigating, so the tap is counted even if the new
                // screen is later popped.
                mFirebaseAnalytics.logEvent("Free_English", bundle);
                if (view.getId() == R.id.button7) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    FreeEnglishFragment freeEnglishFragment = new FreeEnglishFragment();
                    // replace removes whatever fragment the show_fragment container holds and adds
                    // the new one under the given tag.
                    transaction.replace(R.id.show_fragment, freeEnglishFragment,"fragment_free_English");
                    // A null back-stack name still records the transaction, so Back reverses the
                    // replace and shows the previous fragment again.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

            }
        });

       Button Elit_Regestration= rootview.findViewById(R.id.button8);
       Elit_Regestration.setOnClickListener(new View.OnClickListener()  {

           @Override
           public void onClick(View view) {
               Bundle bundle = new Bundle();
               mFirebaseAnalytics.logEvent("Elit_Regestration", bundle);
               if (view.getId() == R.id.button8) {
                   FragmentTransaction transaction = getFragmentManager().beginTransaction();
                   RegistrationFormFragment registrationFormFragment = new RegistrationFormFragment();
                   transaction.replace(R.id.show_fragment, registrationFormFragment,"fragment_regestration");
                   transaction.addToBackStack(null);
                   transaction.commit();
               }

           }
       });

       Button Social_Media = rootview.findViewById(R.id.button9);
       Social_Media.setOnClickListener(new View.OnClickListener()  {

           @Override
           public void onClick(View view) {
               Bundle bundle = new Bundle();
               mFirebaseAnalytics.logEvent("Social_Media", bundle);
               if (view.getId() == R.id.button9) {
                   FragmentTransaction transaction = getFragmentManager().beginTransaction();
                   SocialMediaFragment socialMediaFragment = new SocialMediaFragment();
                   transaction.replace(R.id.show_fragment, socialMediaFragment,"fragment_social_media");
                   transaction.addToBackStack(null);
                   transaction.commit();
               }

           }
       });

       Button Visa_Status = rootview.findViewById(R.id.button10);
       Visa_Status.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Bundle bundle = new Bundle();
               mFirebaseAnalytics.logEvent("Visa_Status", bundle);
               if (v.getId()== R.id.button10) {
                   // Visa status opens a separate activity rather than a fragment, so Back from it
                   // leaves the fragment back stack untouched.
                   Intent intent_visa = new Intent(getActivity(), EmgsActivity.class);
                   startActivity(intent_visa);
               }
           }
       });

       Button About_Elit= rootview.findViewById(R.id.button12);
       About_Elit.setOnClickListener(new View.OnClickListener()  {

           @Override
           public void onClick(View view) {
               Bundle bundle = new Bundle();
               mFirebaseAnalytics.logEvent("About_Elit", bundle);
               if (view.getId() == R.id.button12) {
                   FragmentTransaction transaction = getFragmentManager().beginTransaction();
                   AboutElitFragment aboutElitFragment = new AboutElitFragment();
                   transaction.replace(R.id.show_fragment, aboutElitFragment,"fragment_about_elit");
                   transaction.addToBackStack(null);
                   transaction.commit();
               }

           }
       });

       Button Trip = rootview.findViewById(R.id.button13);
       Trip.setOnClickListener(new View.OnClickListener()  {

           @Override
           public void onClick(View view) {

               // Trip is the only button that logs no analytics event before navigating.
               if (view.getId() == R.id.button13) {
                   FragmentTransaction transaction = getFragmentManager().beginTransaction();
                   TripFragment tripFragment = new TripFragment();
                   transaction.replace(R.id.show_fragment,tripFragment,"fragment_trip");
                   transaction.addToBackStack(null);
                   transaction.commit();
               }

           }
       });

       Button Elit_Premuim = rootview.findViewById(R.id.buttonGame);
       Elit_Premuim.setOnClickListener(new View.OnClickListener()  {

           @Override
           public void onClick(View view) {
               Bundle bundle = new Bundle();
               // The event name Elit_premium and the tag fragment_premuim_elit both belong to
               // GameFragment; anything that reads the logs or looks up the tag must use these
               // exact strings.
               mFirebaseAnalytics.logEvent("Elit_premium", bundle);
               if (view.getId() == R.id.buttonGame) {
                   FragmentTransaction transaction = getFragmentManager().beginTransaction();
                   GameFragment gameFragment = new GameFragment();
                   transaction.replace(R.id.show_fragment, gameFragment,"fragment_premuim_elit");
                   transaction.addToBackStack(null);
                   transaction.commit();
               }

           }
       });

       Button MyElit= rootview.findViewById(R.id.button14);
       MyElit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Bundle bundle = new Bundle();
               mFirebaseAnalytics.logEvent("myelit", bundle);
               if (view.getId() == R.id.button14){
                   FragmentTransaction transaction = getFragmentManager().beginTransaction();
                   MyElitFragment myElitFragment = new MyElitFragment();
                   // The fragment manager records MyElitFragment under the tag fragment_emoji, and
                   // its event name myelit is lower-case, unlike the other events.
                   transaction.replace(R.id.show_fragment,myElitFragment,"fragment_emoji");
                    transaction.addToBackStack(null);
                   transaction.commit();
               }

           }
       });

        return rootview;
    }





}
