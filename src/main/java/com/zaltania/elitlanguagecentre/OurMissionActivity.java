/*
 * Supplies the mission title and text resources to the shared text screen.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: the centre's mission.
 */
public class OurMissionActivity extends TextScreenActivity {

    public OurMissionActivity() {
        super(R.string.our_mission_title, R.string.our_mission_text);
    }
}
