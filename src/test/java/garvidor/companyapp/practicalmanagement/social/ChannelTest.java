/*
 * Drives the channel screens under Robolectric against the stub server: the channel list with its
 * new-post counters, one channel's posts with votes, pictures, bio and comments, and downloading
 * and playing a video and a voice post. Tests log in through TestSupport when they need a user,
 * build screens with ActivityController so they can pause and resume them, wait for network-loaded
 * rows, tap views in the rows and check started intents, toasts, the local DbAdapter channel table
 * and the server's State areas. Tests that add posts or block a user undo it in a finally block,
 * and the After method clears the static playing flag that the media test sets.
 */
package garvidor.companyapp.practicalmanagement.social;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Collections;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Fragments.Frg_ChannelBio;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.Json;
import stubserver.State;
import stubserver.VoteRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channels: the list with new posts marked, one channel's posts, votes, bio, comments and media. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends SocialTestBase {

    /**
     * Global.isplaying is static, so a value set by one test would otherwise leak into the next
     * test.
     */
    @After
    public void notPlaying() {
        Global.isplaying = false;
    }

    /**
     * Returns the controller rather than the activity so callers can pause and resume the screen,
     * and waits until at least one post row has loaded.
     */
    private ActivityController<Act_ChannelSingle> channel(String uuid) {
        ActivityController<Act_ChannelSingle> c = Robolectric.buildActivity(Act_ChannelSingle.class,
                new Intent(context, Act_ChannelSingle.class).putExtra("uuid", uuid)).setup();
        TestSupport.waitUntil(() -> count(c.get().rvList) > 0);
        return c;
    }

    /**
     * The view in a channel row that shows how many posts are new since the last visit.
     */
    private static View tvCount(Act_List_All_Channel list, int position) {
        return row(list.rvList, position).itemView.findViewById(R.id.tv_count);
    }

    @Test
    public void channelsShowTheirNewPostsAndAVisitedChannelLosesItsMarkOnReturn() {
        TestSupport.login(context);
        // Visiting channel-news before the list opens is what leaves row 0 with no counter, while
        // channel-tips, not yet visited, shows "2".
        channel("channel-news");
        ActivityController<Act_List_All_Channel> c = Robolectric.buildActivity(Act_List_All_Channel.class,
                new Intent(context, Act_List_All_Channel.class)).setup();
        Act_List_All_Channel list = c.get();
        TestSupport.waitUntil(() -> count(list.rvList) == 2);
        assertEquals(View.INVISIBLE, tvCount(list, 0).getVisibility());
        assertEquals("2", ((android.widget.TextView) tvCount(list, 1)).getText().toString());
        assertEquals(View.VISIBLE, tvCount(list, 1).getVisibility());

        row(list.rvList, 1).itemView.findViewById(R.id.rl_item).performClick();
        Intent open = started(list, Act_ChannelSingle.class);
        assertEquals("channel-tips", open.getStringExtra("uuid"));
        Robolectric.buildActivity(Act_ChannelSingle.class, open).setup();
        // Opening the channel records it in the local database, and the list's counter depends on
        // that record, so the wait polls the table with a fresh connection each time.
        TestSupport.waitUntil(() -> {
            DbAdapter db = new DbAdapter(context).open();
            try {
                return db.getExistedChannel("channel-tips");
            } finally {
                db.close();
            }
        });
        // Pause and resume make the list reload, after which the visited channel's counter is
        // hidden.
        c.pause().resume();
        TestSupport.waitUntil(() -> count(list.rvList) == 2 && tvCount(list, 1).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aPostAddedSinceTheLastVisitMarksItsChannel() {
        TestSupport.login(context);
        channel("channel-news");
        JsonArray posts = state.find("channels", "channel-news").getAsJsonArray("posts");
        // The post is dated one minute after the server's current time, so it falls after the
        // visit just made and counts as the only new post of channel-news.
        long at = state.now() + 60000;
        JsonObject added = Json.obj("uuid", "post-news-added", "title", "تازه", "body", "پست تازه", "created_at", State.date(at), "created_at_ms", at);
        posts.add(added);
        try {
            Act_List_All_Channel list = open(Act_List_All_Channel.class);
            TestSupport.waitUntil(() -> count(list.rvList) == 2);
            assertEquals("1", ((android.widget.TextView) tvCount(list, 0)).getText().toString());
            assertEquals("2", ((android.widget.TextView) tvCount(list, 1)).getText().toString());
        } finally {
            posts.remove(added);
        }
    }

    @Test
    public void aChannelShowsItsPostsBioAndPicturesAndTakesAVoteAndOpensComments() {
        State.User user = TestSupport.login(context);
        Act_ChannelSingle screen = channel("channel-news").get();
        // channel-news is seeded with three posts; row 2 is post-news-1 and row 1 is a picture
        // post.
        assertEquals(3, count(screen.rvList));
        assertEquals("اخبار مدیریت کاربردی", screen.tv_title.getText().toString());

        View text = row(screen.rvList, 2).itemView;
        int likes = screen.listinfo.get(2).getLikes_count();
        text.findViewById(R.id.rl_like).performClick();
        TestSupport.waitUntil(() -> screen.listinfo.get(2).getVote_status() == 1);
        assertEquals(likes + 1, screen.listinfo.get(2).getLikes_count());
        assertEquals(1, state.area(VoteRoutes.Votes.class).of("post-news-1", user.uuid));
        // The picture post's dislike button is gone.
        assertEquals(View.GONE, row(screen.rvList, 1).itemView.findViewById(R.id.rl_dislike).getVisibility());

        row(screen.rvList, 1).itemView.findViewById(R.id.rlImg).performClick();
        assertEquals("images/channels/calendar.jpg", started(screen, Act_ShowPic_adpter.class).getStringArrayListExtra("img_url").get(0));

        row(screen.rvList, 2).itemView.findViewById(R.id.rl_show_comment).performClick();
        assertEquals("post-news-1", started(screen, Act_ChannelComment.class).getStringExtra("messageTitle_uuid"));

        screen.findViewById(R.id.cl_bio_clickable).performClick();
        // Tapping the bio area shows Frg_ChannelBio in the fl_channel_single container, and back
        // removes it again.
        TestSupport.waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_channel_single) instanceof Frg_ChannelBio);
        assertEquals("تازه های دوره ها و برنامه", text(screen.frg_bio.getView(), R.id.tv_bio));
        screen.onBackPressed();
        TestSupport.waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_channel_single) == null);
    }

    @Test
    public void aRowOnceShowingAPostWithoutVotesShowsTheVotesOfTheNextPostThatHasThem() {
        TestSupport.login(context);
        JsonArray posts = state.find("channels", "channel-tips").getAsJsonArray("posts");
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        // Eight extra posts start three days before server time, one minute apart, with
        // vote_status alternating 0 and 2, bringing channel-tips to ten posts.
        long at = state.now() - 3 * 86400000L;
        for (int i = 0; i < 8; i++) {
            JsonObject p = Json.obj("uuid", "post-tips-old-" + i, "title", "نکته " + i, "body", "نکته قدیمی " + i,
                    "created_at", State.date(at + i * 60000L), "created_at_ms", at + i * 60000L, "vote_status", i % 2 == 0 ? 0 : 2);
            added.add(p);
            posts.add(p);
        }
        try {
            Act_ChannelSingle screen = channel("channel-tips").get();
            RecyclerView rv = screen.rvList;
            assertEquals(10, count(rv));
            for (int i = 0; i < 10; i++) {
                rv.scrollToPosition(i);
                // The 500 px height keeps only a few holders alive, so scrolling reuses a holder
                // bound to a post without votes for one that has them, and each row's llvote
                // visibility is checked after that reuse.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 500);
                int expected = screen.listinfo.get(i).getDetail().getVote_status() == 0 ? View.INVISIBLE : View.VISIBLE;
                assertEquals("row " + i, expected, rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.llvote).getVisibility());
            }
        } finally {
            for (JsonObject p : added) posts.remove(p);
        }
    }

    @Test
    public void aGuestIsSentToLogInToVoteAndAPostWithoutCommentsOpensNone() {
        // No login here, so the like goes to a guest, and its confirm dialog leads to the login
        // screen.
        Act_ChannelSingle screen = channel("channel-news").get();
        row(screen.rvList, 2).itemView.findViewById(R.id.rl_like).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
        started(screen, Act_Login.class);

        View picture = row(screen.rvList, 1).itemView;
        // Comments are turned off for the picture post, so its comment block is gone and tapping
        // it only shows a toast.
        assertEquals(View.GONE, picture.findViewById(R.id.cl_show_comment).getVisibility());
        picture.findViewById(R.id.rl_show_comment).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("لیست نظرات برای این پست غیر فعال می باشد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostsCommentsAreListed() {
        TestSupport.login(context);
        Act_ChannelComment screen = open(Act_ChannelComment.class, "messageTitle_uuid", "post-news-1");
        TestSupport.waitUntil(() -> count(screen.rvList) > 0);
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Row order is not asserted, so the texts are collected and checked by containment, with
        // the whole list shown on failure.
        for (int i = 0; i < count(screen.rvList); i++) texts.add(text(row(screen.rvList, i).itemView, R.id.tvContent));
        assertTrue(texts.toString(), texts.contains("منتظر این دوره بودم، ممنون.") && texts.contains("آیا گواهی پایان دوره هم دارد؟"));
    }

    private File download(Act_ChannelSingle screen, Intent request) {
        // Runs the download dialog with the intent the screen started and waits for it to finish;
        // the file then lies under the channel directory with the name_file extra as its name.
        Dialog_Downloading dialog = Robolectric.buildActivity(Dialog_Downloading.class, request).setup().get();
        TestSupport.waitUntil(dialog::isFinishing);
        return new File(Global.GET_DIRECTORY_FILE_CHANNEL, request.getStringExtra("name_file"));
    }

    @Test
    public void aVideoDownloadsThenPlaysAndAVoicePlaysAfterStoppingThePlayer() {
        TestSupport.login(context);
        ActivityController<Act_ChannelSingle> news = channel("channel-news");
        row(news.get().rvList, 0).itemView.findViewById(R.id.iv_download).performClick();
        Intent request = started(news.get(), Dialog_Downloading.class);
        assertEquals("videos/channels/pitch.mp4", request.getStringExtra("link"));
        // The file length must equal the size of the file the server serves for that link.
        assertEquals(11325, download(news.get(), request).length());
        // After pause and resume the row sees the downloaded file and shows the play icon instead
        // of the download one.
        news.pause().resume();
        View video = row(news.get().rvList, 0).itemView;
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());
        video.findViewById(R.id.iv_play).performClick();
        Intent play = started(news.get(), Act_VideoPlayer.class);
        assertEquals(request.getStringExtra("name_file"), play.getStringExtra("file_name"));
        assertEquals(2, play.getIntExtra("type", 0));

        ActivityController<Act_ChannelSingle> tips = channel("channel-tips");
        row(tips.get().rvList, 1).itemView.findViewById(R.id.llClickDownload).performClick();
        File voice = download(tips.get(), started(tips.get(), Dialog_Downloading.class));
        assertEquals(8482, voice.length());
        tips.pause().resume();
        // Makes the app believe the player is running: the static flag is set, and the
        // ActivityManager shadow lists PlayerService among running services.
        Global.isplaying = true;
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, PlayerService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        row(tips.get().rvList, 1).itemView.findViewById(R.id.llClickDownload).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
        assertEquals("garvidor.company.practicalmanagement.component.action.pause_channel",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        Intent voiceIntent = started(tips.get(), Dialog_Play_Voice.class);
        assertEquals("chat", voiceIntent.getStringExtra("type_voice"));

        DataSource source = DataSource.toDataSource(voice.getAbsolutePath());
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; this
        // gives a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));
        Dialog_Play_Voice player = Robolectric.buildActivity(Dialog_Play_Voice.class, voiceIntent).setup().get();
        TestSupport.waitUntil(() -> player.mediaPlayer.isPlaying());
        assertEquals(source, shadowOf(player.mediaPlayer).getDataSource());
    }

    @Test
    public void anEndedSessionIsLoggedOutToSplash() {
        State.User user = TestSupport.login(context);
        // The block is lifted in the finally block because the server state is shared with the
        // other tests.
        state.blockUser(user.uuid, true);
        try {
            Act_List_All_Channel list = open(Act_List_All_Channel.class);
            TestSupport.waitUntil(() -> !pref.isLoggedIn());
            Intent splash = started(list, Splash.class);
            // Splash must start with FLAG_ACTIVITY_CLEAR_TASK so the old screens are dropped.
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        } finally {
            state.blockUser(user.uuid, false);
        }
    }

    @Test
    public void votesTappedBeforeTheFirstAnswerEachReachTheirOwnPost() {
        State.User user = TestSupport.login(context);
        VoteRoutes.Votes votes = state.area(VoteRoutes.Votes.class);
        JsonArray posts = state.find("channels", "channel-news").getAsJsonArray("posts");
        long at = state.now() + 60000;
        JsonObject added = Json.obj("uuid", "post-news-added", "title", "تازه", "body", "پست تازه", "created_at", State.date(at), "created_at_ms", at);
        posts.add(added);
        try {
            Act_ChannelSingle screen = channel("channel-news").get();
            int liked = -1, disliked = -1;
            // Positions are looked up by uuid because the added post changes the order of the
            // list.
            for (int i = 0; i < screen.listinfo.size(); i++) {
                if ("post-news-1".equals(screen.listinfo.get(i).getUuid())) liked = i;
                if ("post-news-added".equals(screen.listinfo.get(i).getUuid())) disliked = i;
            }
            // Copied to final locals so the lambda below can use them.
            final int first = liked, second = disliked;
            row(screen.rvList, first).itemView.findViewById(R.id.rl_like).performClick();
            // The dislike is tapped right after the like without waiting, so both requests are in
            // flight together and each answer must update its own post.
            row(screen.rvList, second).itemView.findViewById(R.id.rl_dislike).performClick();
            TestSupport.waitUntil(() -> screen.listinfo.get(first).getVote_status() == 1 && screen.listinfo.get(second).getVote_status() == -1);
            assertEquals(1, votes.of("post-news-1", user.uuid));
            assertEquals(-1, votes.of("post-news-added", user.uuid));
            // The post's likes count must equal 4 plus the likes the server's Votes area holds for
            // it.
            assertEquals(4 + votes.likes("post-news-1"), screen.listinfo.get(first).getLikes_count());
            assertEquals(View.VISIBLE, row(screen.rvList, first).itemView.findViewById(R.id.rl_like).getVisibility());
        } finally {
            posts.remove(added);
        }
    }
}
