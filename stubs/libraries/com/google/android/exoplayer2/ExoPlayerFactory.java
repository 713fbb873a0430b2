/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * Makes the stand-in SimpleExoPlayer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer(context, trackSelector, loadControl);
    }
}
