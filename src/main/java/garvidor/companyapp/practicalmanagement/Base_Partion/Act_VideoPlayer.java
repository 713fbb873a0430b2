/*
 * Streams a video or plays a local one in a full-screen ExoPlayer whose life follows the screen's
 * start and stop. onCreate turns the extras into uri once. onStart builds the player from uri when
 * none exists. onStop releases the player after saving its position in resume_position, and the
 * next onStart seeks back to that position. onSaveInstanceState carries the position across
 * recreation. A load error or an empty file name hides the player and shows a message instead.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Plays one video full screen. Extras: "file_name" and "type": 1 = file_name is a URL (or a
 * file:// Uri) to stream, 2 = file_name is the name of a downloaded channel file in
 * GET_DIRECTORY_FILE_CHANNEL. Playback pauses with the screen and resumes where it was.
 */
public class Act_VideoPlayer extends AppCompatActivity implements ExtractorMediaSource.EventListener {

    /**
     * Read from the "type" extra; a missing extra counts as TYPE_URL, and any value other than
     * TYPE_CHANNEL_FILE is parsed as a Uri.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_CHANNEL_FILE = 2;

    public Context continst;
    public SimpleExoPlayerView video_player;
    public TextView tv_error;
    public SimpleExoPlayer exoPlayer;
    public Uri uri;
    /**
     * Playback position in milliseconds; 0 means start from the beginning.
     */
    public long resume_position = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        continst = this;
        // as on the course screen: no screenshots of the content, and the screen stays on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        video_player = findViewById(R.id.video_player);
        tv_error = findViewById(R.id.tv_error);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
        if (savedInstanceState != null)
            resume_position = savedInstanceState.getLong("position", 0);

        String file_name = getIntent().getStringExtra("file_name");
        int type = getIntent().getIntExtra("type", TYPE_URL);
        // uri stays null on this path, so onStart never builds a player.
        if (file_name == null || file_name.equals("")) {
            show_error();
            return;
        }
        if (type == TYPE_CHANNEL_FILE) {
            // The extra holds only a file name; the folder comes from GET_DIRECTORY_FILE_CHANNEL.
            uri = Uri.fromFile(new File(Global.GET_DIRECTORY_FILE_CHANNEL, file_name));
        } else {
            uri = Uri.parse(file_name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The exoPlayer check prevents building a second player if onStart runs while one still
        // exists.
        if (uri != null && exoPlayer == null)
            initializePlayer();
    }

    public void initializePlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter));
        // The Handler and this listener deliver load failures to onLoadError.
        MediaSource videoSource = new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), new Handler(), this);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(continst, trackSelector, new DefaultLoadControl());
        video_player.setPlayer(exoPlayer);
        exoPlayer.prepare(videoSource);
        // Seeks only after prepare, and only when a position was kept.
        if (resume_position > 0)
            exoPlayer.seekTo(resume_position);
        exoPlayer.setPlayWhenReady(true);
    }

    public void releasePlayer() {
        if (exoPlayer == null)
            return;
        // The position is read before release, because a released player can no longer report it.
        resume_position = exoPlayer.getCurrentPosition();
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.stop(true);
        video_player.setPlayer(null);
        exoPlayer.release();
        // Setting null lets onStart build a fresh player and tells the null checks here and in
        // onSaveInstanceState that the player is gone.
        exoPlayer = null;
    }

    @Override
    public void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If onStop already released the player, the position it saved in resume_position is
        // written instead.
        outState.putLong("position", exoPlayer != null ? exoPlayer.getCurrentPosition() : resume_position);
    }

    /**
     * The file could not be opened (a downloaded file that is gone, for one).
     */
    @Override
    public void onLoadError(IOException error) {
        // Releasing first stops further loading before the error text replaces the player.
        releasePlayer();
        show_error();
    }

    public void show_error() {
        video_player.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(R.string.video_not_found);
    }
}
