/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * The player interface: the calls the app makes, plus the listener the stand-in controller uses.
 */
package com.google.android.exoplayer2;

public interface Player {

    /** Not prepared, stopped, or failed. */
    int STATE_IDLE = 1;
    /** Prepared but not able to play yet. */
    int STATE_BUFFERING = 2;
    /** Able to play at once from the current position. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    long getCurrentPosition();

    long getDuration();

    void stop();

    void stop(boolean reset);
}
