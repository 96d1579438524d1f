/*
 * Shows a pronunciation screen: a text field whose text is spoken aloud in UK English by the
 * platform text-to-speech engine when tapped, and a list of 50 words where tapping a row plays
 * that word's recorded clip from the app's raw resources. onCreateView inflates the layout, wires
 * the field, and fills the list through CustomList from the parallel words and imageId arrays. A
 * row tap maps its position to one of the per-word String fields, and managerOfSound maps that
 * field back to a raw resource and starts a MediaPlayer for it. The fragment keeps one player in
 * mp and one engine in convertToSpeech, freeing the old one before each replacement, and onStop
 * and onDestroy free what remains.
 */
package com.zaltania.elitlanguagecentre;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * Keeps its state in fields so the listeners created in onCreateView and the lifecycle callbacks
 * onStop and onDestroy can share the current player and speech engine.
 */
public class TunesFragment extends Fragment {

    /**
     * Root of the layout inflated in onCreateView; it is replaced each time the view is recreated
     * and is returned to the framework.
     */
    View view;
    /**
     * Engine built by the most recent tap on the text field, null until the first tap. Each tap
     * shuts the old engine down before replacing it, and onDestroy shuts down whichever engine is
     * left.
     */
    private TextToSpeech convertToSpeech;
    /**
     * The word list from the inflated layout, assigned in onCreateView before its adapter and
     * click listener are set.
     */
    ListView list;
    /**
     * Row labels in display order. A word's index here is the position onItemClick receives, so
     * the order must match the position checks there: for example, index 30 is "Onomatopoeia" and
     * position 30 passes onomatopoeia. Adding or moving a word means changing this array, imageId,
     * a String field, onItemClick and managerOfSound together.
     */
    String[] words = {
            "Adjective",
            "Air",
            "Alter",
            "Ambulance",
            "Appliance",
            "Assailant",
            "Catastrophic",
            "Challenge",
            "Clothes",
            "Cough",
            "Crisps",
            "Crocodile",
            "Daughter",
            "Decision",
            "Deterioration",
            "Development",
            "Effect",
            "Enhance",
            "Exclamation",
            "Free",
            "Genuine",
            "Gorgeous",
            "Influence",
            "Island",
            "Language",
            "Law",
            "Literature",
            "Little",
            "Low",
            "Murder",
            "Onomatopoeia",
            "Order",
            "Praise",
            "Psychologist",
            "Refrigerator",
            "Scissors",
            "Should",
            "Shrimp",
            "Six",
            "Thistle",
            "Thoroughly",
            "Though",
            "Through",
            "Throughout",
            "Trade",
            "Unfortunate",
            "Variety",
            "Vocabulary",
            "Whistle",
            "Would"
    };
    /**
     * One icon per row, so this array needs the same length as words (50 entries). CustomList gets
     * both arrays and pairs them by index.
     */
    Integer[] imageId = {
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak,
            R.drawable.speak


    };
    /**
     * Player for the clip started last. It is null before any row is tapped and after onStop or
     * onDestroy release it; otherwise it may hold a finished player that managerOfSound frees
     * before creating the next one.
     */
    MediaPlayer mp = null;

    /**
     * Within this class these fields are only passed from onItemClick to managerOfSound, which
     * compares them by reference, so which field is passed matters and its text does not;
     * challenge and throughout lack the exclamation mark and still select their clips. All 50
     * texts differ, and that is required: two fields with the same literal text would share one
     * interned String, and the earlier branch in managerOfSound would win for both.
     */
    String adjective = "Adjective!";
    String air = "Air!";
    String alter = "Alter!";
    String ambulance = "Ambulance!";
    String appliance = "Appliance!";
    String assailant = "Assailant!";
    String catastrophic = "Catastrophic!";
    String challenge = "Challenge";
    String clothes = "Clothes!";
    String cough = "Cough!";
    String crisps = "Crisps!";
    String crocodile = "Crocodile!";
    String daughter = "Daughter!";
    String decision = "Decision!";
    String deterioration = "Deterioration!";
    String development = "Development!";
    String effect = "Effect!";
    String enhance = "Enhance!";
    String exclamation = "Exclamation!";
    String free = "Free!";
    String genuine = "Genuine!";
    String gorgeous = "Gorgeous!";
    String influence = "Influence!";
    String island = "Island!";
    String language = "Language!";
    String law = "Law!";
    String literature = "Literature!";
    String little = "Little!";
    String low = "Low!";
    String murder = "Murder!";
    String onomatopoeia = "Onomatopoeia!";
    String order = "Order!";
    String praise = "Praise!";
    String psychologist = "Psychologist!";
    String refrigerator = "Refrigerator!";
    String scissors = "Scissors!";
    String should = "Should!";
    String shrimp = "Shrimp!";
    String six = "Six!";
    String thistle = "Thistle!";
    String thoroughly = "Thoroughly!";
    String though = "Though!";
    String through = "Through!";
    String throughout = "Throughout";
    String trade = "Trade!";
    String unfortunate = "Unfortunate!";
    String variety = "Variety!";
    String vocabulary = "Vocabulary!";
    String whistle = "Whistle!";
    String would = "Would!";


    /**
     * The framework recreates fragments through a public no-argument constructor, so all setup
     * happens in onCreateView instead of here.
     */
    public TunesFragment() {
        // Required empty public constructor
    }

    /**
     * Runs each time the fragment's view is created, inflating a fresh layout and attaching new
     * listeners, while mp and convertToSpeech carry over between calls as fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root's layout parameters be resolved.
        view = inflater.inflate(R.layout.activity_tunes, container, false);
        // Declared final so the anonymous click listener below can read the field's text.
        final EditText word = view.findViewById(R.id.word);

        word.setOnClickListener(new View.OnClickListener() { // Speaks the typed word when the field is tapped
            public void onClick(View view) {
                // Held in a final local so the OnInitListener, which runs after onClick has
                // returned, can capture it.
                final String convertTextToSpeech = word.getText().toString();
                // A new engine is built on every tap, and the text is captured when the tap
                // happens. It cannot speak until initialisation finishes, so speaking is done in
                // onInit rather than straight after construction. The previous tap's engine is shut
                // down first: the new text replaces what it still had to say, as QUEUE_FLUSH does.
                if (convertToSpeech != null) {
                    convertToSpeech.shutdown();
                }
                // getActivity() supplies the context. Inside onInit the code reads the field
                // convertToSpeech, not a local, so it acts on whichever engine the field holds
                // when the callback runs.
                convertToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Only the ERROR status stops it here; any other status goes on to set the
                        // voice and speak, and on ERROR nothing is spoken and nothing is shown to
                        // the user.
                        if(status != TextToSpeech.ERROR) {
                            // The result of setLanguage is not checked, so speak is called
                            // whatever this call reports.
                            convertToSpeech.setLanguage(Locale.UK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Checks the device's sdk / version of android it is using
                                // From API 21 on, speak takes a Bundle of parameters and an
                                // utterance id; both are null, so no utterance id is attached.
                                // QUEUE_FLUSH drops anything still queued on this engine.
                                convertToSpeech.speak(convertTextToSpeech, TextToSpeech.QUEUE_FLUSH, null, null);
                            } else {
                                // Before API 21 only the older form exists, which takes a HashMap
                                // of parameters instead; null passes none.
                                convertToSpeech.speak(convertTextToSpeech, TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }
                });
            }
        });

                // getActivity() is the adapter's context; onCreateView runs while the fragment is
                // attached to its activity, so it is available here.
                CustomList adapter = new CustomList(getActivity(), words, imageId);
                // Looked up in the view inflated above, and must come before setAdapter and
                // setOnItemClickListener below.
                list = view.findViewById(R.id.list);

                list.setAdapter(adapter);

                // The position handed to onItemClick is the row's index in words, which each check
                // below turns into the matching String field.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The checks are separate ifs rather than else-ifs, but a position has one
                        // value, so at most one matches. A position outside 0 to 49 matches none:
                        // no clip starts and the current player is left as it is.
                        if (position == 0) {
                            managerOfSound(adjective);
                        }
                        if (position == 1) {
                            managerOfSound(air);
                        }
                        if (position == 2) {
                            managerOfSound(alter);
                        }
                        if (position == 3) {
                            managerOfSound(ambulance);
                        }
                        if (position == 4) {
                            managerOfSound(appliance);
                        }
                        if (position == 5) {
                            managerOfSound(assailant);
                        }
                        if (position == 6) {
                            managerOfSound(catastrophic);
                        }
                        if (position == 7) {
                            managerOfSound(challenge);
                        }
                        if (position == 8) {
                            managerOfSound(clothes);
                        }
                        if (position == 9) {
                            managerOfSound(cough);
                        }
                        if (position == 10) {
                            managerOfSound(crisps);
                        }
                        if (position == 11) {
                            managerOfSound(crocodile);
                        }
                        if (position == 12) {
                            managerOfSound(daughter);
                        }
                        if (position == 13) {
                            managerOfSound(decision);
                        }
                        if (position == 14) {
                            managerOfSound(deterioration);
                        }
                        if (position == 15) {
                            managerOfSound(development);
                        }
                        if (position == 16) {
                            managerOfSound(effect);
                        }
                        if (position == 17) {
                            managerOfSound(enhance);
                        }
                        if (position == 18) {
                            managerOfSound(exclamation);
                        }
                        if (position == 19) {
                            managerOfSound(free);
                        }
                        if (position == 20) {
                            managerOfSound(genuine);
                        }
                        if (position == 21) {
                            managerOfSound(gorgeous);
                        }
                        if (position == 22) {
                            managerOfSound(influence);
                        }
                        if (position == 23) {
                            managerOfSound(island);
                        }
                        if (position == 24) {
                            managerOfSound(language);
                        }
                        if (position == 25) {
                            managerOfSound(law);
                        }
                        if (position == 26) {
                            managerOfSound(literature);
                        }
                        if (position == 27) {
                            managerOfSound(little);
                        }
                        if (position == 28) {
                            managerOfSound(low);
                        }
                        if (position == 29) {
                            managerOfSound(murder);
                        }
                        if (position == 30) {
                            managerOfSound(onomatopoeia);
                        }
                        if (position == 31) {
                            managerOfSound(order);
                        }
                        if (position == 32) {
                            managerOfSound(praise);
                        }
                        if (position == 33) {
                            managerOfSound(psychologist);
                        }
                        if (position == 34) {
                            managerOfSound(refrigerator);
                        }
                        if (position == 35) {
                            managerOfSound(scissors);
                        }
                        if (position == 36) {
                            managerOfSound(should);
                        }
                        if (position == 37) {
                            managerOfSound(shrimp);
                        }
                        if (position == 38) {
                            managerOfSound(six);
                        }
                        if (position == 39) {
                            managerOfSound(thistle);
                        }
                        if (position == 40) {
                            managerOfSound(thoroughly);
                        }
                        if (position == 41) {
                            managerOfSound(though);
                        }
                        if (position == 42) {
                            managerOfSound(through);
                        }
                        if (position == 43) {
                            managerOfSound(throughout);
                        }
                        if (position == 44) {
                            managerOfSound(trade);
                        }
                        if (position == 45) {
                            managerOfSound(unfortunate);
                        }
                        if (position == 46) {
                            managerOfSound(variety);
                        }
                        if (position == 47) {
                            managerOfSound(vocabulary);
                        }
                        if (position == 48) {
                            managerOfSound(whistle);
                        }
                        // Last row, index 49, which equals words.length - 1; a 51st word needs
                        // another check after this one.
                        if (position == 49) {
                            managerOfSound(would);
                        }
                    }
                });

                // The framework attaches this view; the listeners above keep references to it and
                // to word through their closures.
                return view;

    }

    /**
     * Plays the clip for one per-word field. The argument is compared with ==, so callers must
     * pass the field itself, as onItemClick does; a String with the same text built at run time,
     * such as one read from the EditText, matches no branch.
     */
    protected void managerOfSound(String sound) {
        // A clip that finished by itself still holds its player, because onStop only releases a
        // player that is still playing. That leftover player is released here on the next tap, or
        // in onDestroy.
        if (mp != null) {
            // reset stops a clip that is still playing and returns the player to idle before
            // release frees it, so a new tap cuts off the old clip instead of playing over it.
            mp.reset();
            mp.release();
        }
       // Each branch picks one raw resource. For example, row 1 passes air, which is the same
       // reference as the air field, so R.raw.air is loaded. MediaPlayer.create returns a player
       // already prepared, so start can follow with no prepare call.
       if (sound == adjective) {
            mp = MediaPlayer.create(getActivity(), R.raw.adjective);
        } else if (sound == air) {
            mp = MediaPlayer.create(getActivity(), R.raw.air);
        } else if (sound == alter) {
            mp = MediaPlayer.create(getActivity(), R.raw.alter);
        } else if (sound == ambulance) {
           mp = MediaPlayer.create(getActivity(), R.raw.ambulance);
        } else if (sound == appliance) {
           mp = MediaPlayer.create(getActivity(), R.raw.appliance);
        } else if (sound == assailant) {
           mp = MediaPlayer.create(getActivity(), R.raw.assailant);
        }  else if (sound == catastrophic) {
           mp = MediaPlayer.create(getActivity(), R.raw.catastrophic);
        } else if (sound == challenge) {
           mp = MediaPlayer.create(getActivity(), R.raw.challenge);
        } else if (sound == clothes) {
            mp = MediaPlayer.create(getActivity(), R.raw.clothes);
        } else if (sound == cough) {
            mp = MediaPlayer.create(getActivity(), R.raw.cough);
        } else if (sound == crisps) {
            mp = MediaPlayer.create(getActivity(), R.raw.crisps);
        } else if (sound == crocodile) {
           mp = MediaPlayer.create(getActivity(), R.raw.crocodile);
        } else if (sound == daughter) {
           mp = MediaPlayer.create(getActivity(), R.raw.daughter);
        } else if (sound == decision) {
           mp = MediaPlayer.create(getActivity(), R.raw.decision);
        } else if (sound == deterioration) {
           mp = MediaPlayer.create(getActivity(), R.raw.deterioration);
        } else if (sound == development) {
            mp = MediaPlayer.create(getActivity(), R.raw.development);
        } else if (sound == effect) {
            mp = MediaPlayer.create(getActivity(), R.raw.effect);
        } else if (sound == enhance) {
            mp = MediaPlayer.create(getActivity(), R.raw.enhance);
        } else if (sound == exclamation) {
            mp = MediaPlayer.create(getActivity(), R.raw.exclamation);
        } else if (sound == free) {
            mp = MediaPlayer.create(getActivity(), R.raw.free);
        } else if (sound == genuine) {
            mp = MediaPlayer.create(getActivity(), R.raw.genuine);
        } else if (sound == gorgeous) {
            mp = MediaPlayer.create(getActivity(), R.raw.gorgeous);
        } else if (sound == influence) {
            mp = MediaPlayer.create(getActivity(), R.raw.influence);
        } else if (sound == island) {
            mp = MediaPlayer.create(getActivity(), R.raw.island);
        } else if (sound == language) {
            mp = MediaPlayer.create(getActivity(), R.raw.language);
        } else if (sound == law) {
            mp = MediaPlayer.create(getActivity(), R.raw.law);
        } else if (sound == literature) {
            mp = MediaPlayer.create(getActivity(), R.raw.literature);
        } else if (sound == little) {
            mp = MediaPlayer.create(getActivity(), R.raw.little);
        } else if (sound == low) {
            mp = MediaPlayer.create(getActivity(), R.raw.low);
        } else if (sound == murder) {
            mp = MediaPlayer.create(getActivity(), R.raw.murder);
        } else if (sound == onomatopoeia) {
            mp = MediaPlayer.create(getActivity(), R.raw.onomatopoeia);
        } else if (sound == order) {
            mp = MediaPlayer.create(getActivity(), R.raw.order);
        } else if (sound == praise) {
            mp = MediaPlayer.create(getActivity(), R.raw.praise);
        } else if (sound == psychologist) {
            mp = MediaPlayer.create(getActivity(), R.raw.psychologist);
        } else if (sound == refrigerator) {
            mp = MediaPlayer.create(getActivity(), R.raw.refrigerator);
        } else if (sound == scissors) {
            mp = MediaPlayer.create(getActivity(), R.raw.scissors);
        } else if (sound == should) {
            mp = MediaPlayer.create(getActivity(), R.raw.should);
        } else if (sound == shrimp) {
            mp = MediaPlayer.create(getActivity(), R.raw.shrimp);
        } else if (sound == six) {
            // The six field loads R.raw.sixn; here the resource name differs from the field name,
            // unlike every other branch.
            mp = MediaPlayer.create(getActivity(), R.raw.sixn);
        } else if (sound == thistle) {
            mp = MediaPlayer.create(getActivity(), R.raw.thistle);
        } else if (sound == thoroughly) {
           mp = MediaPlayer.create(getActivity(), R.raw.thoroughly);
        } else if (sound == though) {
           mp = MediaPlayer.create(getActivity(), R.raw.though);
        } else if (sound == through) {
           mp = MediaPlayer.create(getActivity(), R.raw.through);
        }  else if (sound == throughout) {
           mp = MediaPlayer.create(getActivity(), R.raw.throughout);
        } else if (sound == trade) {
           mp = MediaPlayer.create(getActivity(), R.raw.trade);
        } else if (sound == unfortunate) {
           mp = MediaPlayer.create(getActivity(), R.raw.unfortunate);
        } else if (sound == variety) {
            mp = MediaPlayer.create(getActivity(), R.raw.variety);
        } else if (sound == vocabulary) {
            mp = MediaPlayer.create(getActivity(), R.raw.vocabulary);
        } else if (sound == whistle) {
            mp = MediaPlayer.create(getActivity(), R.raw.whistle);
        } else if (sound == would) {
            mp = MediaPlayer.create(getActivity(), R.raw.would);
        }
        // start returns at once while playback continues, and mp keeps the player so the next tap,
        // onStop or onDestroy can stop and free it.
        mp.start();
    }

    /**
     * Stops and frees the clip when the fragment leaves the screen, so audio does not keep playing
     * in the background. A player that is not playing is left for managerOfSound to release on the
     * next tap, or for onDestroy.
     */
    @Override
    public void onStop() {
        // Fragment lifecycle callbacks must call through to super, or the framework throws.
        super.onStop();
        // The null check comes first so isPlaying is never called on null; a paused or finished
        // player is left in mp.
        if ((mp != null) && (mp.isPlaying())) {
            mp.stop();
            mp.release();
            // Cleared so managerOfSound and onDestroy skip this player instead of calling reset or
            // stop on one that was already released.
            mp = null;
        }
    }

    /**
     * Frees the clip's player, playing or finished, and shuts down the last speech engine when the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            // stop is valid on a player that has finished its clip as well as one still playing,
            // so both kinds reach release.
            mp.stop();
            mp.release();
            // Cleared so nothing later touches the released player.
            mp = null;
        }
        if (convertToSpeech != null) {
            convertToSpeech.shutdown();
        }
    }
}
