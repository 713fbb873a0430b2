/*
 * Chooses a source for the stored voice track, preferring a non-empty local copy over the network
 * path, and plays it with one MediaPlayer prepared asynchronously. The prepared flag blocks every
 * use of the player until the prepared listener fires, because start and seekTo are not allowed
 * before then. That listener sizes the seek bar in milliseconds and starts the progress loop.
 * Play/pause, seek-bar drags and completion all act on the same player and icon, and onDestroy
 * stops the loop before releasing the player.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Activity shown as a dialog that plays one voice file. Callers pass only "type_voice" ("chat" for
 * channel posts) and store the track first: setLinkName(local name, from Global.namefileEncrtput)
 * and setLinkVoiceComment(the file's path on the file server). A downloaded copy in
 * GET_DIRECTORY_FILE_CHANNEL is played when present, otherwise the path is streamed from the
 * file server. Closing the dialog stops the playback.
 */
public class Dialog_Play_Voice extends AppCompatActivity {

    public Context continst;
    public ClsSharedPreference sharedPreference;
    public MediaPlayer mediaPlayer;
    public ImageView iv_play;
    public SeekBar sb_voice;
    public TextView tv_time;
    public TextView tv_title;
    public String type_voice;
    public String source;
    public boolean prepared = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again every 500 ms only while playing, so pausing or reaching the end stops the
     * loop; toggle and the prepared listener start it again.
     */
    public final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                sb_voice.setProgress(mediaPlayer.getCurrentPosition());
                tv_time.setText(format(mediaPlayer.getCurrentPosition()) + " / " + format(mediaPlayer.getDuration()));
                if (mediaPlayer.isPlaying())
                    handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so that the dialog's text uses the app's injected
        // fonts.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_voice);
        // Makes the dialog window as wide as the screen while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        type_voice = getIntent().getStringExtra("type_voice");

        iv_play = findViewById(R.id.iv_play);
        sb_voice = findViewById(R.id.sb_voice);
        tv_time = findViewById(R.id.tv_time);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.tv_close).setOnClickListener(v -> finish());
        iv_play.setOnClickListener(v -> toggle());
        sb_voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only user drags cause a seek; the progress loop's setProgress calls also fire
                // this callback, but with fromUser false.
                if (fromUser && mediaPlayer != null && prepared)
                    mediaPlayer.seekTo(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // String.valueOf turns a missing name into the file name "null", which leads to the
        // network branch unless a file by that name exists.
        File local = new File(Global.GET_DIRECTORY_FILE_CHANNEL, String.valueOf(sharedPreference.getLinkName()));
        // A zero-length local file is never played; the stream is used instead.
        if (local.isFile() && local.length() > 0) {
            source = local.getAbsolutePath();
        } else if (sharedPreference.getLinkVoiceComment() != null && Global.NetworkConnection()) {
            String path = sharedPreference.getLinkVoiceComment();
            // A stored http or https URL is used as it is; a relative path is appended to
            // get_file_url().
            source = path.startsWith("http://") || path.startsWith("https://") ? path : sharedPreference.get_file_url() + path;
        } else {
            // With no local copy, and either no stored path or no connection, the dialog closes at
            // once; the return stops play from running on a finishing activity.
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        play(source);
    }

    private void play(String source) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            sb_voice.setMax(mp.getDuration());
            mp.start();
            iv_play.setImageResource(R.drawable.ic_pause);
            handler.post(progress);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            iv_play.setImageResource(R.drawable.ic_play);
            sb_voice.setProgress(0);
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(continst, "پخش فایل صوتی ممکن نیست", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        });
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(continst, "پخش فایل صوتی ممکن نیست", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void toggle() {
        // Taps that come before preparation are ignored, because starting or pausing an unprepared
        // MediaPlayer is an illegal state.
        if (mediaPlayer == null || !prepared)
            return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            iv_play.setImageResource(R.drawable.ic_play);
        } else {
            // After completion, start plays again from the beginning, and the progress loop is
            // posted again because it stopped when playback ended.
            mediaPlayer.start();
            iv_play.setImageResource(R.drawable.ic_pause);
            handler.post(progress);
        }
    }

    /**
     * Negative times count as zero. For example, 75300 ms gives 75 s, shown as 01:15.
     */
    private static String format(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback before release stops a queued progress run from calling a released
        // player.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
