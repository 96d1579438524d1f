/*
 * Plays one fixed video in a YouTubePlayerView: onCreate starts player initialization with
 * YT_API_KEY, and the listener either cues the video on success or shows a short toast on failure.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class FustaldayActivity extends YouTubeBaseActivity {

    public static final String YT_API_KEY = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fustalday);
        YouTubePlayerView youTubePlayerView = findViewById(R.id.player);
        youTubePlayerView.initialize(YT_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                // cueVideo loads the video and waits for the user to press play instead of
                // starting playback.
                youTubePlayer.cueVideo("B89mxpn8Erc");
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                Toast.makeText(FustaldayActivity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
