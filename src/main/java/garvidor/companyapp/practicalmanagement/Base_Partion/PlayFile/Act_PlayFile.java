/*
 * The screen sends commands to PlayerService as start intents whose action is ACTION plus a
 * command name. It learns the player's state only from local broadcasts, registered in onCreate
 * and dropped in onDestroy. onCreate either asks the service to start a file ("startservicep") or,
 * with no file id, asks for its status ("statusid"). The repeat mode lives in shared preferences,
 * so this screen and the service share it without messages.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.PlayFile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Data.Par_Music;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;

/**
 * Player screen of the voice files, driving PlayerService: play/pause, next, previous, seek and
 * repeat (all, one, off), and following the service's broadcasts (position, pause, file gone).
 * Extras: "idfile" (a downloaded file) with "course_uuid", "course_img", "train_img" start that
 * file; "id_file_fav" with "type_player" = "favfile" starts a bookmarked moment; without them the
 * screen shows what the service is playing (opened from the notification).
 */
public class Act_PlayFile extends AppCompatActivity {
    /**
     * The most recently created screen. onDestroy clears it only if it still points at itself, so
     * an older screen finishing does not wipe a newer one's reference.
     */
    public static Act_PlayFile act_playFile;
    /**
     * Prefix of every command sent to PlayerService; action() appends the command name, e.g.
     * ACTION + "seek".
     */
    public static final String ACTION = "garvidor.company.practicalmanagement.component.action.";

    public ClsSharedPreference sharedPreference;
    public TextView tv_title, tv_course, tv_current_time, tv_total_time;
    public ImageView iv_image, iv_play, iv_next, iv_prev, iv_repeat;
    public SeekBar seekBar;
    public String course_uuid, type_player, id_file;
    /**
     * Whether the service was last reported as playing. show uses it for "state_string"
     * broadcasts, which do not by themselves mean playing.
     */
    public boolean playing = false;
    /**
     * True while the user drags the seek bar; show then leaves the bar and the current time alone,
     * so position broadcasts do not pull the thumb back under the finger.
     */
    public boolean tracking = false;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "player_string" always shows as playing, while "state_string" keeps the current
            // flag: if playing is false when a state broadcast arrives, show(music, false) keeps
            // the play icon.
            if ("player_string".equals(action) || "state_string".equals(action)) {
                Par_Music music = (Par_Music) intent.getSerializableExtra("musicpl");
                if (music != null)
                    show(music, "player_string".equals(action) || playing);
            } else if ("pause_string".equals(action)) {
                playing = false;
                iv_play.setImageResource(R.drawable.ic_play_bar);
            } else if ("delete_string".equals(action)) {
                Toast.makeText(Act_PlayFile.this, "فایل یافت نشد", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file);
        act_playFile = this;
        sharedPreference = new ClsSharedPreference(this);
        tv_title = findViewById(R.id.tv_title);
        tv_course = findViewById(R.id.tv_course);
        tv_current_time = findViewById(R.id.tv_current_time);
        tv_total_time = findViewById(R.id.tv_total_time);
        iv_image = findViewById(R.id.iv_image);
        iv_play = findViewById(R.id.iv_play);
        iv_next = findViewById(R.id.iv_next);
        iv_prev = findViewById(R.id.iv_prev);
        iv_repeat = findViewById(R.id.iv_repeat);
        seekBar = findViewById(R.id.seekBar);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        iv_play.setOnClickListener(v -> send("play"));
        iv_next.setOnClickListener(v -> send("next"));
        iv_prev.setOnClickListener(v -> send("prev"));
        iv_repeat.setOnClickListener(v -> change_repeat());
        // While dragging, only the time text follows the finger; the service gets a single "seek"
        // at release, carrying the bar's progress in the same units as the max set in show.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser)
                    tv_current_time.setText(time(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                Intent intent = action("seek");
                intent.putExtra("seekchane", bar.getProgress());
                startService(intent);
            }
        });
        // Sets the repeat icon from the stored preferences before any broadcast arrives.
        show_repeat();

        IntentFilter filter = new IntentFilter();
        filter.addAction("player_string");
        filter.addAction("state_string");
        filter.addAction("pause_string");
        filter.addAction("delete_string");
        // Registered before either startService call below, so broadcasts sent in reply to them
        // reach this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        Intent intent = getIntent();
        course_uuid = intent.getStringExtra("course_uuid");
        // A bookmark takes precedence over "idfile". type_player is set only on this path, so from
        // then on action() adds type_player and idfile to every command.
        if (intent.getStringExtra("id_file_fav") != null) {
            type_player = intent.getStringExtra("type_player");
            id_file = intent.getStringExtra("id_file_fav");
        } else {
            id_file = intent.getStringExtra("idfile");
        }
        if (id_file != null) {
            Intent start = action("startservicep");
            start.putExtra("idfile", id_file);
            start.putExtra("course_uuid", course_uuid);
            start.putExtra("type_player", type_player);
            start.putExtra("course_img", intent.getStringExtra("course_img"));
            start.putExtra("train_img", intent.getStringExtra("train_img"));
            start.putExtra("time_file", intent.getStringExtra("time_file"));
            // first_play is true only when a "time_file" extra came with the intent.
            start.putExtra("first_play", intent.getStringExtra("time_file") != null);
            startService(start);
        } else {
            // No file to start: the service is asked for what it is playing.
            startService(action("statusid"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Compared with this, so a newer screen's reference survives.
        if (act_playFile == this)
            act_playFile = null;
    }

    public Intent action(String name) {
        Intent intent = new Intent(this, PlayerService.class);
        intent.setAction(ACTION + name);
        // Every command carries the course when it is known.
        if (course_uuid != null)
            intent.putExtra("course_uuid", course_uuid);
        if (type_player != null) {
            intent.putExtra("type_player", type_player);
            intent.putExtra("idfile", id_file);
        }
        return intent;
    }

    public void send(String name) {
        startService(action(name));
    }

    /**
     * Repeat goes round all -> one -> off -> all; the service reads these settings when a file
     * ends.
     */
    public void change_repeat() {
        // Each branch clears the other two flags, so exactly one is set after a tap. With none set
        // (e.g. first use, shown as "all"), the else branch runs and sets repeat one.
        if (sharedPreference.get_repeat_one()) {
            sharedPreference.set_repeat_one(false);
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(true);
        } else if (sharedPreference.get_repeat_off()) {
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(false);
            sharedPreference.set_repeat_all(true);
        } else {
            sharedPreference.set_repeat_all(false);
            sharedPreference.set_repeat_off(false);
            sharedPreference.set_repeat_one(true);
        }
        show_repeat();
    }

    public void show_repeat() {
        // "all" is the fallback icon whenever neither "one" nor "off" is set.
        if (sharedPreference.get_repeat_one()) {
            iv_repeat.setImageResource(R.drawable.ic_repeat_one);
            iv_repeat.setContentDescription(getString(R.string.repeat_one));
        } else if (sharedPreference.get_repeat_off()) {
            iv_repeat.setImageResource(R.drawable.ic_repeat_off);
            iv_repeat.setContentDescription(getString(R.string.repeat_off));
        } else {
            iv_repeat.setImageResource(R.drawable.ic_repeat_all);
            iv_repeat.setContentDescription(getString(R.string.repeat_all));
        }
    }

    public void show(Par_Music music, boolean isPlaying) {
        playing = isPlaying;
        iv_play.setImageResource(isPlaying ? R.drawable.ic_pause_bar : R.drawable.ic_play_bar);
        // Title, course and picture are replaced only when the file name changes, so frequent
        // position broadcasts do not reload the image each time.
        if (!music.getFile_name().equals(tv_title.getText().toString())) {
            tv_title.setText(music.getFile_name());
            tv_course.setText(music.getFile_course());
            Glide.with(this)
                    .load(sharedPreference.get_file_url() + music.getFile_img())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_image);
        }
        // In bookmark mode id_file keeps the bookmark id from the intent; otherwise it follows the
        // file the service reports, e.g. after "next".
        if (music.getFile_id() != null && type_player == null)
            id_file = music.getFile_id();
        // The bar's range is the file's total time; time() formats these values as milliseconds.
        seekBar.setMax((int) music.getTotalTime());
        tv_total_time.setText(time((long) music.getTotalTime()));
        if (!tracking) {
            seekBar.setProgress(music.getProgress());
            tv_current_time.setText(time((long) music.getCurrentTime()));
        }
    }

    /**
     * Minutes are not capped at 59: 125000 ms gives 125 s, shown as "02:05"; 3700000 ms gives 3700
     * s, shown as "61:40".
     */
    public static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
