/*
 * Plays the home screen's stories one after another, using the home adapter's own list rather than
 * a copy. A 50 ms tick on the main looper fills a progress bar from 0 to 1000 over STORY_MS. Time
 * shown is kept as shownMs, time already run before the last pause, plus the uptime since
 * resumedAt, so pausing freezes the bar and resuming continues it. show is the one path that
 * displays a story: it loads the picture, stores the story as seen and resets the clock. next and
 * previous skip stories that current_time says have ended.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Story.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Shows the home screen's stories in turn, from the one tapped (extras pos, current_time = the
 * server's clock of that list, type_show "all"). Each story stays STORY_MS unless the user goes
 * on or back; after the last one the screen closes. A story shown is kept as seen in the story
 * table (with the user's vote, which Dialog_Vote reads), so home draws it without the red ring.
 */
public class Act_Story extends AppCompatActivity {

    /**
     * With the bar scaled to 1000, progress is elapsed * 1000 / STORY_MS; for example 2500 ms
     * gives 500.
     */
    public static final long STORY_MS = 5000;
    /**
     * How often the bar updates, and the delay before the first check after the clock restarts.
     */
    private static final long TICK_MS = 50;
    /**
     * is_watch of a story kept as seen (home marks not-seen ones 2).
     */
    public static final int WATCHED = 1;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public List<Obj_Story> stories = new ArrayList<>();
    /**
     * Index in stories of the story on screen.
     */
    public int position;
    /**
     * Zero when the extra is missing, which turns off skipping of ended stories.
     */
    public long current_time;
    public String type_show;
    public Dialog_Custom Dialog_CustomeInst;

    public ImageView iv_story;
    public ImageView iv_play;
    public ProgressBar pb_story;
    public TextView tv_title;
    public TextView tv_time;
    public TextView tv_vote;
    public TextView tv_link;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * How long the current story has been shown, and since when it runs again.
     */
    public long shownMs;
    public long resumedAt;
    /**
     * True only between onResume and onPause; tick and show both check it.
     */
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick posted just before a pause does nothing.
            if (!running)
                return;
            // For example, shownMs 2000 and a resume 1500 ms ago give 3500 ms, so the bar shows
            // 700.
            long elapsed = shownMs + SystemClock.uptimeMillis() - resumedAt;
            // Capped at 1000, since a late tick can run past STORY_MS.
            pb_story.setProgress((int) Math.min(1000, elapsed * 1000 / STORY_MS));
            if (elapsed >= STORY_MS) {
                // No repost here: next either shows another story, which restarts the clock while
                // running, or finishes.
                next();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context so Calligraphy applies its fonts to this screen's text.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        iv_story = findViewById(R.id.iv_story);
        iv_play = findViewById(R.id.iv_play);
        pb_story = findViewById(R.id.pb_story);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_vote = findViewById(R.id.tv_vote);
        tv_link = findViewById(R.id.tv_link);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.v_next).setOnClickListener(v -> next());
        findViewById(R.id.v_prev).setOnClickListener(v -> previous());
        iv_play.setOnClickListener(v -> play());
        tv_vote.setOnClickListener(v -> vote());
        tv_link.setOnClickListener(v -> openLink());

        // Defaults to the first story when no pos is given.
        position = getIntent().getIntExtra("pos", 0);
        current_time = getIntent().getLongExtra("current_time", 0);
        type_show = getIntent().getStringExtra("type_show");
        // Because this is the home adapter's list itself, the vote and seen flag set in
        // keepWatched change what home draws.
        stories = homeStories();
        // An empty list or a pos outside it closes the screen before anything is shown.
        if (position < 0 || position >= stories.size()) {
            finish();
            return;
        }
        show(position);
    }

    /**
     * The stories of the home screen's row, which opened this screen.
     */
    public static List<Obj_Story> homeStories() {
        // Without a live home screen or story row, an empty list is returned and the screen closes
        // at once.
        Act_Main main = Act_Main.main;
        RecyclerView.Adapter<?> adapter = main == null || main.rv_story == null ? null : main.rv_story.getAdapter();
        if (adapter instanceof Adapter_Story && ((Adapter_Story) adapter).getData() != null)
            return ((Adapter_Story) adapter).getData();
        return new ArrayList<>();
    }

    public boolean ended(Obj_Story story) {
        // A story counts as ended only when both times are positive and its end is at or before
        // the clock; for example end 100 and clock 120 means ended, while an end of 0 never ends.
        return current_time > 0 && story.getEndedAt() > 0 && story.getEndedAt() <= current_time;
    }

    public void show(int index) {
        position = index;
        Obj_Story story = stories.get(index);
        tv_title.setText(story.getTitle());
        tv_time.setText(story.getLast_hours());
        // type_file 1 is a video; the play icon needs a file as well.
        boolean video = story.getType_file() == 1;
        iv_play.setVisibility(video && story.getFile() != null ? View.VISIBLE : View.GONE);
        tv_link.setVisibility(story.getLinkPath() == null || story.getLinkPath().equals("") ? View.GONE : View.VISIBLE);
        // The picture URL is the stored file base followed by the story's image path.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + story.getImgPath())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iv_story);
        // The story is stored as seen as soon as it appears, even if the user moves on at once.
        keepWatched(story);
        // Each story starts at zero; during onCreate running is still false, so the clock waits
        // for onResume.
        shownMs = 0;
        pb_story.setProgress(0);
        if (running)
            restartClock();
    }

    /**
     * Stores the story as seen, keeping the vote already stored for it.
     */
    public void keepWatched(Obj_Story story) {
        // The table is opened and closed around each store.
        dbAdapter.open();
        Obj_Story local = dbAdapter.SELECT_story(story.getUuid());
        // A null uuid means no stored row; a vote already on the story (non-zero) is kept over the
        // stored one.
        if (local.getUuid() != null && story.getMyvote() == 0)
            story.setMyvote(local.getMyvote());
        story.setIs_watch(WATCHED);
        dbAdapter.INSERT_story(story);
        dbAdapter.close();
    }

    public void next() {
        int index = position + 1;
        // Ended stories are passed over; running off the end closes the screen.
        while (index < stories.size() && ended(stories.get(index)))
            index++;
        if (index >= stories.size()) {
            finish();
        } else {
            show(index);
        }
    }

    public void previous() {
        int index = position - 1;
        // If no earlier story is left, index goes below 0 and the current story is shown again
        // from the start; for example from position 0, index -1 gives show(0).
        while (index >= 0 && ended(stories.get(index)))
            index--;
        show(index < 0 ? position : index);
    }

    public void restartClock() {
        // Any pending tick is removed first, so only one tick loop ever runs.
        handler.removeCallbacks(tick);
        resumedAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stories the clock is never started.
        if (stories.isEmpty())
            return;
        running = true;
        restartClock();
    }

    @Override
    public void onPause() {
        if (running) {
            // Time run since the last resume is added, so the next resume carries on from here.
            shownMs += SystemClock.uptimeMillis() - resumedAt;
            running = false;
        }
        // Removed even when not running, so no tick fires while paused.
        handler.removeCallbacks(tick);
        super.onPause();
    }

    @Override
    public void finish() {
        handler.removeCallbacks(tick);
        // the home row redraws the rings of the stories seen here
        Act_Main main = Act_Main.main;
        // The home row is redrawn from the is_watch values changed here on the shared story
        // objects.
        if (main != null && main.rv_story != null && main.rv_story.getAdapter() != null)
            main.rv_story.getAdapter().notifyDataSetChanged();
        super.finish();
    }

    /**
     * A video story plays in the video player.
     */
    public void play() {
        Obj_Story story = stories.get(position);
        // A story without a file has nothing to play.
        if (story.getFile() == null)
            return;
        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + story.getFile().getPath());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Rating a story needs an account; Dialog_Vote sends the rating.
     */
    public void vote() {
        // Guests get the login prompt instead of the rating screen.
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
            return;
        }
        Intent intent = new Intent(contInst, Dialog_Vote.class);
        intent.putExtra("story_uuid", stories.get(position).getUuid());
        startActivity(intent);
    }

    public void openLink() {
        String link = stories.get(position).getLinkPath();
        if (link == null || link.trim().equals(""))
            return;
        link = link.trim();
        if (!link.startsWith("http://") && !link.startsWith("https://"))
            link = "http://" + link;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showdialogin() {
        // OK closes the dialog and opens login; cancel only closes it. The lambdas read the field,
        // which is already set by the time either is tapped.
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle(getString(R.string.login_title));
        Dialog_CustomeInst.setMessag(getString(R.string.login_message));
        Dialog_CustomeInst.setOkText(getString(R.string.login_ok));
        Dialog_CustomeInst.setCancelText(getString(R.string.login_cancel));
        Dialog_CustomeInst.show();
    }
}
