/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * The default ExtractorsFactory.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
