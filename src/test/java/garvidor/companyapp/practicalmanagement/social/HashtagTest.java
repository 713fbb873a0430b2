/*
 * Drives the tag screens under Robolectric against the test server's state, with a user logged in
 * before each test. It covers three screens: the per-tag screen, whose pager holds a channel tab,
 * a forum tab and a file tab; the list of all tags; and the single tagged-post screen. Each test
 * opens a screen through the SocialTestBase helpers and polls with TestSupport.waitUntil until a
 * preference flag, an adapter or a fragment shows that the asynchronous load has finished. It then
 * lays rows out, clicks them and checks the Intent the activity started. The post tests also pause
 * and resume the activity, to check that only one post fragment stays in the container and that
 * the loading overlay goes away.
 */
package garvidor.companyapp.practicalmanagement.social;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.Fragment_SingleVideoAndImagePostHashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.Fragment_SingleVoicePostHashtag;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;
import garvidor.companyapp.practicalmanagement.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tags: a tag's channel posts, forum topics and files in three tabs; all tags; one tagged post. */
@RunWith(RobolectricTestRunner.class)
public class HashtagTest extends SocialTestBase {

    @Before
    public void user() {
        TestSupport.login(context);
    }

    /**
     * Every tab fragment here keeps its rows in a view with id rvList. getView is null until the
     * fragment's view exists, so this is called only after waiting on that tab's load.
     */
    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.rvList);
    }

    /**
     * Each tab's list is read only after its own load flag turns on, and the channel and forum
     * tabs only after setCurrentItem selects them. This shows each tab loads when it is shown.
     */
    @Test
    public void aTagListsItsFilesThenItsPostsAndTopicsEachTabLoadedOnce() {
        // open turns the trailing strings into extra pairs, so the tag text travels under the
        // "caret" key.
        Act_List_hashtag screen = open(Act_List_hashtag.class, "caret", "فروش");
        // The file tab is checked before any page change. Its load is asynchronous, so the test
        // polls the status flag the load leaves in preferences.
        TestSupport.waitUntil(() -> pref.getStatus_hashtag_file());
        RecyclerView files = list(screen.listHashtagPresenter.frg_hashtag_file);
        assertEquals(1, count(files));
        // The click goes to the inner rl_item layout, not the row root. A file row leads to the
        // course page, with the course uuid sent as product_uuid.
        row(files, 0).itemView.findViewById(R.id.rl_item).performClick();
        assertEquals("course-sales-1", started(screen, Act_Course_Single.class).getStringExtra("product_uuid"));

        // Page 0 of the pager holds the channel posts; page 1 holds the forum topics.
        screen.viewPager.setCurrentItem(0);
        TestSupport.waitUntil(() -> pref.getStatus_hashtag_channel());
        RecyclerView posts = list(screen.listHashtagPresenter.frg_hashtag_channel);
        assertEquals(3, count(posts));
        row(posts, 0).itemView.findViewById(R.id.rlItem).performClick();
        // A channel post opens the single tagged-post screen, keyed by message_uuid rather than
        // product_uuid.
        assertEquals("post-tips-2", started(screen, Act_Single_post_Hashtag.class).getStringExtra("message_uuid"));

        screen.viewPager.setCurrentItem(1);
        TestSupport.waitUntil(() -> pref.getStatus_hashtag_Bahoosh());
        RecyclerView topics = list(screen.listHashtagPresenter.frg_hashtag_forum);
        assertEquals(1, count(topics));
        // Topic rows take the click on the row root itself, unlike the other two lists.
        row(topics, 0).itemView.performClick();
        assertEquals("topic-discount", started(screen, Act_ForumSingle.class).getStringExtra("message_uuid"));
    }

    @Test
    public void allTagsAreListedAndATagOpensItsList() {
        Act_List_All_Caters screen = open(Act_List_All_Caters.class);
        // count returns -1 while no adapter is set, so this waits for both the adapter and at
        // least one tag.
        TestSupport.waitUntil(() -> count(screen.rvList) > 0);
        // The list holds exactly one row per entry of the server's tags list.
        assertEquals(state.list("tags").size(), count(screen.rvList));
        row(screen.rvList, 2).itemView.findViewById(R.id.cl_Recruitment_click).performClick();
        // Row 2 must be the same tag the first test opens, passed on under the same "caret" key.
        assertEquals("فروش", started(screen, Act_List_hashtag.class).getStringExtra("caret"));
    }

    @Test
    public void aTaggedPostShowsAsTextPictureOrVideoOrVoiceOnceAfterReturning() {
        // Each pair is a post uuid and the fragment class the screen must pick for it. Two of the
        // posts share the picture-and-video fragment.
        String[][] cases = {{"post-news-1", Fragment_SingleTextPostHashtag.class.getName()},
                {"post-news-2", Fragment_SingleVideoAndImagePostHashtag.class.getName()},
                {"post-news-3", Fragment_SingleVideoAndImagePostHashtag.class.getName()},
                {"post-tips-1", Fragment_SingleVoicePostHashtag.class.getName()}};
        for (String[] c : cases) {
            // A fresh activity is built for each case; setup() runs create, start and resume.
            ActivityController<Act_Single_post_Hashtag> controller = Robolectric.buildActivity(Act_Single_post_Hashtag.class,
                    new android.content.Intent(context, Act_Single_post_Hashtag.class).putExtra("message_uuid", c[0])).setup();
            Act_Single_post_Hashtag screen = controller.get();
            TestSupport.waitUntil(() -> screen.fragmentManager.findFragmentById(R.id.fl_single_post_hashtag) != null);
            // Pausing and resuming after the first fragment appears replays the return to the
            // screen. Running the load again here is what could stack a second fragment or leave
            // the overlay up.
            controller.pause().resume();
            TestSupport.waitUntil(() -> screen.rlLoading.getVisibility() == View.GONE);
            // Exactly one fragment attached to the post container means the return did not add
            // another on top.
            assertEquals(1, screen.fragmentManager.getFragments().stream().filter(f -> f.getId() == R.id.fl_single_post_hashtag).count());
            Fragment shown = screen.fragmentManager.findFragmentById(R.id.fl_single_post_hashtag);
            // The post uuid is the assertion message, so a failing case names its post.
            assertEquals(c[0], c[1], shown.getClass().getName());
            assertTrue(text(shown.getView(), R.id.tv_post_title).length() > 0);
        }
    }

    @Test
    public void aDownloadedTaggedVideoPlaysItsLocalFileAfterStoppingThePlayer() {
        ActivityController<Act_Single_post_Hashtag> controller = Robolectric.buildActivity(Act_Single_post_Hashtag.class,
                new Intent(context, Act_Single_post_Hashtag.class).putExtra("message_uuid", "post-news-3")).setup();
        Act_Single_post_Hashtag screen = controller.get();
        TestSupport.waitUntil(() -> screen.fragmentManager.findFragmentById(R.id.fl_single_post_hashtag) != null);
        ((Fragment_SingleVideoAndImagePostHashtag) screen.fragmentManager.findFragmentById(R.id.fl_single_post_hashtag)).tvDownload.performClick();
        // Robolectric records started activities without running them, so the dialog is built by
        // hand from the recorded Intent. Waiting for isFinishing means the dialog closed itself
        // when the download ended.
        Dialog_Downloading download = Robolectric.buildActivity(Dialog_Downloading.class, started(screen, Dialog_Downloading.class)).setup().get();
        TestSupport.waitUntil(download::isFinishing);

        // After the download the screen is left and resumed, and the fragment is looked up again
        // afterwards rather than reusing the one clicked before.
        controller.pause().resume();
        TestSupport.waitUntil(() -> screen.rlLoading.getVisibility() == View.GONE);
        Fragment_SingleVideoAndImagePostHashtag post = (Fragment_SingleVideoAndImagePostHashtag) screen.fragmentManager.findFragmentById(R.id.fl_single_post_hashtag);
        assertEquals(View.VISIBLE, post.tvPlay.getVisibility());
        // The flag plus a PlayerService entry in the shadowed ActivityManager's running services
        // make the post see a playing player. Pressing play then shows a Dialog_Custom, whose OK
        // must be pressed before the video player starts.
        Global.isplaying = true;
        try {
            ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
            running.service = new ComponentName(context, PlayerService.class);
            shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
            post.tvPlay.performClick();
            ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
            Intent play = started(screen, Act_VideoPlayer.class);
            // The player gets the local downloaded file, mapped through Global.namefileEncrtput,
            // not the remote path. The type extra must be 2.
            assertEquals(Global.namefileEncrtput("videos/channels/pitch.mp4"), play.getStringExtra("file_name"));
            assertEquals(2, play.getIntExtra("type", 0));
        } finally {
            // Global.isplaying is static, so it is reset even when an assertion fails; otherwise
            // later tests in the same process would see a player running.
            Global.isplaying = false;
        }
    }
}
