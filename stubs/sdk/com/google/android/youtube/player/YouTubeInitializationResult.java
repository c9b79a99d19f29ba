/* Stand-in for the YouTube Android Player API (not served by any registry): no video plays. */
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
