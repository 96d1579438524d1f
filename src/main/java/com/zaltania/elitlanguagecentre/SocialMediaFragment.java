/*
 * Fills the shared text-screen layout with the social media title and text string resources.
 */
package com.zaltania.elitlanguagecentre;

/**
 * Text screen: the centre's social media pages.
 */
public class SocialMediaFragment extends TextScreenFragment {

    public SocialMediaFragment() {
        super(R.string.social_media_title, R.string.social_media_text);
    }
}
