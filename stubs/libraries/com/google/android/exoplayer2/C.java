/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * Constants the app and the stand-in use.
 */
package com.google.android.exoplayer2;

public final class C {

    /** An unset index, for example of a window. */
    public static final int INDEX_UNSET = -1;

    /** An unset or unknown time, for example the duration of media that could not be read. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
