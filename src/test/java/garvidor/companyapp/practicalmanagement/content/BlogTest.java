/*
 * Drives the blog screens under Robolectric against the test server's catalogue. The list opens a
 * post by its uuid extra, the post's favourite icon writes a bookmark into the server state, and
 * the favourites screen reads those bookmarks back. Each check of screen content first waits with
 * TestSupport.waitUntil, because the screens fill from the server asynchronously. The second test
 * keeps one favourites activity alive across pause, stop and restart, so an unmark made on another
 * screen shows when it resumes. The third ends the session on the server before the favourites
 * screen loads.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.FavouriteRoutes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blog list, a post, its favourite and the favourite posts. */
@RunWith(RobolectricTestRunner.class)
public class BlogTest extends ContentTestBase {

    @Test
    public void postsListNewestFirstAndAPostShowsItsText() {
        Act_List_All_blog list = open(Act_List_All_blog.class);
        // Rows are read by position, so these checks also fix the order in which the list shows
        // the three posts.
        TestSupport.waitUntil(() -> count(list.rvList) == 3);
        assertEquals("جلسه های کوتاه و موثر", text(row(list.rvList, 0).findViewById(R.id.tv_title)));
        View second = row(list.rvList, 1);
        assertEquals("بازخورد دادن بدون دلخوری", text(second.findViewById(R.id.tv_title)));
        // The tap goes to the row's cl_main view, which starts the post screen with the post uuid
        // under product_uuid.
        click(second.findViewById(R.id.cl_main));
        Intent intent = started(list, Act_BlogSingle.class);
        assertEquals("blog-feedback", intent.getStringExtra("product_uuid"));

        // The intent the list built is reused, so the post screen gets exactly the extras the list
        // passed.
        Act_BlogSingle post = open(Act_BlogSingle.class, intent);
        // The favourite icon becomes visible once the post has loaded, so its visibility is the
        // signal that tv_name and rt_desc are filled.
        TestSupport.waitUntil(() -> post.iv_fav.getVisibility() == View.VISIBLE);
        assertEquals("بازخورد دادن بدون دلخوری", text(post.tv_name));
        assertTrue(post.rt_desc.getText().length() > 0);
        // a guest is asked to sign in before a favourite
        click(post.iv_fav);
        // confirm presses OK on the last Dialog_Custom, and only after that is the login screen
        // expected.
        confirm();
        started(post, Act_Login.class);
    }

    @Test
    public void favouritePostIsListedAndGoesWhenUnmarked() {
        // Logging in first sends the favourite tap to the server instead of the sign-in dialog
        // seen in the previous test.
        State.User user = TestSupport.login(context);
        Act_BlogSingle post = open(Act_BlogSingle.class, "product_uuid", "blog-pricing");
        TestSupport.waitUntil(() -> post.iv_fav.getVisibility() == View.VISIBLE);
        // A bookmark of 0 means not marked; the tap below waits for it to become 1 once the server
        // answers.
        assertEquals(0, post.bookmark);
        click(post.iv_fav);
        TestSupport.waitUntil(() -> post.bookmark == 1);
        // Checks the server state itself, under the user's uuid and the BLOG kind, not just the
        // icon.
        assertTrue(state.area(FavouriteRoutes.Bookmarks.class).has(user.uuid, FavouriteRoutes.BLOG, "blog-pricing"));

        // Built with a controller rather than open, so this same activity can later be paused,
        // stopped and restarted.
        ActivityController<Act_FavBlog> favourites = Robolectric.buildActivity(Act_FavBlog.class).setup();
        Act_FavBlog screen = favourites.get();
        TestSupport.waitUntil(() -> count(screen.rvList) == 1);
        click(row(screen.rvList, 0).findViewById(R.id.cl_main));
        Intent again = started(screen, Act_BlogSingle.class);
        assertEquals("blog-pricing", again.getStringExtra("product_uuid"));

        // Stopping the favourites screen leaves it in the background, so its list can only change
        // when it is restarted below.
        favourites.pause().stop();
        Act_BlogSingle reopened = open(Act_BlogSingle.class, again);
        TestSupport.waitUntil(() -> reopened.bookmark == 1 && reopened.iv_fav.getVisibility() == View.VISIBLE);
        click(reopened.iv_fav);
        TestSupport.waitUntil(() -> reopened.bookmark == 0);
        // The flag raised by unmarking is still true here, because the favourites screen has not
        // resumed yet to read it.
        assertTrue(pref.getFavBlog());
        favourites.restart().resume();
        // After restart and resume the list is empty and the flag is cleared, so the favourites
        // screen both reloaded and consumed the flag.
        TestSupport.waitUntil(() -> count(screen.rvList) == 0 && !pref.getFavBlog());
        assertFalse(state.area(FavouriteRoutes.Bookmarks.class).has(user.uuid, FavouriteRoutes.BLOG, "blog-pricing"));
    }

    /** A 401 on the logout call itself ends the session once; it no longer sends logout after logout. */
    @Test
    public void favouritesOfAnEndedSessionLogOutOnce() {
        State.User user = TestSupport.login(context);
        // The session is removed on the server only, so the app still believes it is logged in
        // until its first call is rejected.
        state.logout(state.sessionsOf(user.uuid).get(0));
        Act_FavBlog screen = open(Act_FavBlog.class);
        TestSupport.waitUntil(() -> !pref.isLoggedIn());
        // Another half second of real time lets any repeated logout or restart appear before the
        // starts are counted.
        long later = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > later);
        int splashStarts = 0;
        // Drains every started activity; each must be Splash, and the count after the loop must be
        // exactly one.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; splashStarts++) {
            assertEquals(Splash.class.getName(), i.getComponent().getClassName());
        }
        assertEquals(1, splashStarts);
        assertFalse(pref.isLoggedIn());
    }
}
