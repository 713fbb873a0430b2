/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * The player keeps its state as a real one would: the prepared source, playWhenReady, the playback state and a
 * position that runs on the clock while playing (up to the duration, when the source's duration could be read,
 * then the state is ENDED). All calls are made on the main thread, like the app does.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long durationMs = C.TIME_UNSET;
    // the position at anchorRealtimeMs; while playing, the position runs on from there
    private long positionMs;
    private long anchorRealtimeMs;

    private final Runnable endOfMedia = new Runnable() {
        @Override
        public void run() {
            if (isClockRunning()) {
                freezePosition();
                setState(STATE_ENDED);
            }
        }
    };

    protected SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        // track selection and buffering have nothing to do when nothing is decoded
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Prepares the player for the source: READY once the source can be read, IDLE if it can't. */
    public void prepare(MediaSource mediaSource) {
        freezePosition();
        this.mediaSource = mediaSource;
        positionMs = 0;
        durationMs = C.TIME_UNSET;
        try {
            if (mediaSource instanceof ExtractorMediaSource) {
                durationMs = ((ExtractorMediaSource) mediaSource).prepareSource(context);
            }
            setState(STATE_READY);
        } catch (IOException e) {
            e.printStackTrace();
            setState(STATE_IDLE);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        freezePosition();
        this.playWhenReady = playWhenReady;
        changed();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        freezePosition();
        long position = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) position = Math.min(position, durationMs);
        this.positionMs = position;
        // a seek back from the end makes the media playable again
        if (playbackState == STATE_ENDED && (durationMs == C.TIME_UNSET || position < durationMs)) {
            setState(STATE_READY);
        } else {
            changed();
        }
    }

    /** The stand-in's sources have one window, so every seek is in it. */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        if (!isClockRunning()) return positionMs;
        long position = positionMs + SystemClock.elapsedRealtime() - anchorRealtimeMs;
        return durationMs != C.TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void stop() {
        stop(false);
    }

    /** Stops playback; with reset the source and the position are forgotten too. */
    @Override
    public void stop(boolean reset) {
        freezePosition();
        if (reset) {
            mediaSource = null;
            positionMs = 0;
            durationMs = C.TIME_UNSET;
        }
        setState(STATE_IDLE);
    }

    /** Frees the player: nothing is scheduled or told any more, and it is not used again. */
    public void release() {
        handler.removeCallbacks(endOfMedia);
        listeners.clear();
        mediaSource = null;
    }

    private boolean isClockRunning() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void freezePosition() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        playbackState = state;
        changed();
    }

    /** Reschedules the end of media and tells the listeners; the position must be frozen before a change. */
    private void changed() {
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        handler.removeCallbacks(endOfMedia);
        if (isClockRunning() && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endOfMedia, Math.max(0, durationMs - positionMs));
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
