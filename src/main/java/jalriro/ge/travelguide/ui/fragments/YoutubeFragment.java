/*
 * Gives the app its own named subclass of the YouTube player support fragment, adding no behavior.
 */
package jalriro.ge.travelguide.ui.fragments;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YoutubeFragment extends YouTubePlayerSupportFragment {
}
