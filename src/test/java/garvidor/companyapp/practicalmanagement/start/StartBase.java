package garvidor.companyapp.practicalmanagement.start;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.StartRoutes;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Start area tests: runs Splash as Android would, on the server stand-in, and puts back what a test changed there. */
public abstract class StartBase {
    protected StubServer server;
    protected Application app;
    private JsonElement settings;
    private JsonElement sortConfigs;

    @Before
    public void startServer() {
        // Frames only as the clock moves: Splash's background animation runs for days of frames otherwise.
        ShadowChoreographer.setPaused(true);
        // Butterknife's click guard is static: a test that ended before its re-enabling post ran leaves it shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        Splash.ser_sortConfigs = null;
        Splash.CONFIGS.clear();
        Act_Main.main = null;
        settings = server.state().catalogue().get("settings").deepCopy();
        sortConfigs = server.state().catalogue().get("sort_configs").deepCopy();
    }

    @After
    public void restoreServer() {
        ShadowChoreographer.setPaused(false);
        server.failConfig(0);
        server.state().area(StartRoutes.Faults.class).sortConfigCode = 0;
        server.state().catalogue().add("settings", settings);
        server.state().catalogue().add("sort_configs", sortConfigs);
    }

    /**
     * Like TestSupport.waitUntil, but lets the clock run a frame each round, so the paused
     * Choreographer draws (a pending layout holds back the main thread's other messages).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected Splash startSplash(Intent intent) {
        return Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    /** Waits for Splash's calls and its delay; the screen Splash then started (null if none). */
    protected Intent afterSplash(Splash splash) {
        waitFor(() -> Splash.ser_sortConfigs != null || splash.rlRetry.getVisibility() == View.VISIBLE
                || shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_TIME_OUT));
        return shadowOf(app).getNextStartedActivity();
    }

    /** Splash into Act_Main, as the app starts. */
    protected Act_Main openMain(Intent splashIntent) {
        Intent next = afterSplash(startSplash(splashIntent));
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Main.class, next).setup().get();
    }

    /** Splash into Act_Main; waits until every section answered. */
    protected Act_Main startMain(Intent splashIntent) {
        Act_Main main = openMain(splashIntent);
        waitFor(() -> main.sections_requested && main.loading == 0);
        return main;
    }

    protected Intent splashIntent() {
        return new Intent(app, Splash.class);
    }

    /** The item view at a place of a list, after laying the list out. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** A story in the tables and a downloaded video; storage may be written. */
    protected File seedLocalData() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DbAdapter db = new DbAdapter(app).createDatabase();
        Obj_Story story = new Obj_Story();
        story.setUuid("story-new-training");
        db.open();
        db.INSERT_story(story);
        db.close();
        File video = new File(Global.GET_DIRECTORY_FILE_VIDEO, "lesson.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(1);
        }
        return video;
    }

    protected void assertLocalDataWiped(File download) {
        DbAdapter db = new DbAdapter(app);
        db.open();
        assertNull(db.SELECT_story("story-new-training").getUuid());
        db.close();
        assertFalse(download.exists());
    }

    /** The session ended on the server and here, and Splash starts over on a new task. */
    protected void assertLoggedOut(State.User user) {
        waitFor(() -> server.state().sessionsOf(user.uuid).isEmpty() && !new ClsSharedPreference(app).isLoggedIn());
        Intent intent = started(Splash.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    /** The screen started last, checked against the expected class. */
    protected Intent started(Class<?> screen) {
        frame();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName());
        return intent;
    }
}
