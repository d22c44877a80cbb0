// Stand-in for the YouTube player the API hands out: keeps what it is told and plays nothing.
package com.google.android.youtube.player;

class StandInYouTubePlayer implements YouTubePlayer {
    String videoId;
    boolean playing;
    boolean fullscreen;
    int fullscreenControlFlags;
    OnFullscreenListener onFullscreenListener;

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        playing = true;
    }

    @Override
    public void play() {
        playing = true;
    }

    /**
     * Tells the fullscreen listener when the state changes, as the player does.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        if (onFullscreenListener != null) onFullscreenListener.onFullscreen(fullscreen);
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        fullscreenControlFlags = flags;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        onFullscreenListener = listener;
    }
}
