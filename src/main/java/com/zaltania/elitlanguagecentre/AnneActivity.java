/*
 * Shows a single YouTube video in the player view from activity_anne. onCreate sets the layout,
 * then starts the player with the API key. On success the video is cued; on failure a short toast
 * appears.
 */
package com.zaltania.elitlanguagecentre;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class AnneActivity extends YouTubeBaseActivity {
    public static final String YT_API_KEY = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anne);
        YouTubePlayerView youTubePlayerView = findViewById(R.id.player);
        youTubePlayerView.initialize(YT_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
                // cueVideo loads the video and its thumbnail but does not start it; playback
                // begins only when the user presses play.
                player.cueVideo("-joZDLcrkBg");
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(AnneActivity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
