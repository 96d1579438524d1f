// Stand-in for the YouTube Android Player API, which is not served: the failure reason type.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
