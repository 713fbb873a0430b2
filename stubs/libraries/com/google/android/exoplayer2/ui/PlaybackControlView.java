/*
 * Stand-in for ExoPlayer 2.7 (com.google.android.exoplayer2), which no registry here serves in a version with the
 * API the app calls (ExoPlayerFactory, SimpleExoPlayerView, PlaybackControlView, ExtractorMediaSource are gone
 * from the served versions). A plain stand-in: nothing loads or decodes media.
 * The controls over a player view. Its content is the app's layout named exo_playback_control_view (or the children
 * it is given in a layout); it wires the views it finds there by id: exo_play and exo_pause (play / pause, only the
 * one that applies is shown), exo_position and exo_duration (TextViews, m:ss), exo_progress (a SeekBar that seeks).
 * The app may replace any of these click listeners. It hides itself after a timeout while playing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

public class PlaybackControlView extends FrameLayout {

    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;
    private static final long PROGRESS_UPDATE_MS = 1000;

    private Player player;
    private boolean viewsSetUp;
    private View playButton;
    private View pauseButton;
    private TextView positionView;
    private TextView durationView;
    private SeekBar progressBar;
    private boolean draggingProgress;

    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            update();
            if (isPlaying()) {
                scheduleHide();
            } else {
                show();
            }
        }
    };

    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // made in code: set up now; inflated from a layout: once its children are there (onFinishInflate)
        if (attrs == null) setUpViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpViews();
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private View find(String name) {
        int id = idOf(name);
        return id != 0 ? findViewById(id) : null;
    }

    private void setUpViews() {
        if (viewsSetUp) return;
        viewsSetUp = true;
        if (getChildCount() == 0) {
            // The layout is found by name only; ExoPlayer's controller also reads a
            // controller_layout_id attribute from the layout, which this stub ignores.
            int layout = getResources().getIdentifier("exo_playback_control_view", "layout", getContext().getPackageName());
            if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, this, true);
        }
        playButton = find("exo_play");
        pauseButton = find("exo_pause");
        View position = find("exo_position");
        positionView = position instanceof TextView ? (TextView) position : null;
        View duration = find("exo_duration");
        durationView = duration instanceof TextView ? (TextView) duration : null;
        View progress = find("exo_progress");
        // Here exo_progress is wired only when it is a SeekBar. ExoPlayer's controller looks up
        // exo_progress as a TimeBar, so a TimeBar with that id is left unused by this stub.
        progressBar = progress instanceof SeekBar ? (SeekBar) progress : null;

        if (playButton != null) {
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player == null) return;
                    if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
                    player.setPlayWhenReady(true);
                }
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) player.setPlayWhenReady(false);
                }
            });
        }
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && positionView != null) positionView.setText(format(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    draggingProgress = true;
                    removeCallbacks(hideAction);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    draggingProgress = false;
                    if (player != null) player.seekTo(seekBar.getProgress());
                    scheduleHide();
                }
            });
        }
        update();
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        update();
    }

    public void show() {
        setVisibility(VISIBLE);
        update();
        scheduleHide();
    }

    public void hide() {
        setVisibility(GONE);
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private boolean isPlaying() {
        return player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED;
    }

    private void scheduleHide() {
        removeCallbacks(hideAction);
        if (isPlaying() && isAttachedToWindow()) postDelayed(hideAction, DEFAULT_SHOW_TIMEOUT_MS);
    }

    private void update() {
        boolean playing = isPlaying();
        if (playButton != null) playButton.setVisibility(playing ? GONE : VISIBLE);
        if (pauseButton != null) pauseButton.setVisibility(playing ? VISIBLE : GONE);
        updateProgress();
    }

    private void updateProgress() {
        removeCallbacks(updateProgressAction);
        long duration = player != null ? player.getDuration() : C.TIME_UNSET;
        long position = player != null ? player.getCurrentPosition() : 0;
        if (durationView != null) durationView.setText(duration == C.TIME_UNSET ? "--:--" : format(duration));
        if (!draggingProgress) {
            if (positionView != null) positionView.setText(format(position));
            if (progressBar != null) {
                progressBar.setMax(duration == C.TIME_UNSET ? 0 : (int) duration);
                progressBar.setProgress((int) position);
            }
        }
        if (isPlaying() && isAttachedToWindow() && isVisible()) {
            postDelayed(updateProgressAction, PROGRESS_UPDATE_MS);
        }
    }

    private static String format(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds %= 60;
        // Minutes are not zero-padded when there are no hours. For example, 65000 ms gives seconds
        // 65, then hours 0, minutes 1 and seconds 5, so the text is "1:05". ExoPlayer's
        // Util.getStringForTime pads minutes to "01:05".
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
        scheduleHide();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
        super.onDetachedFromWindow();
    }
}
