/*
 * Robolectric tests of the favourites screen. Each test starts with a user logged in through
 * TestSupport and seeds bookmarks for that user's uuid in the server's FavouriteRoutes area. It
 * then opens Act_User_Favorite, waits for the pager adapter, selects tabs and inspects the
 * Frg_User_Favorite each tab holds. The assertions expect training at position 0, course at 1 and
 * files at 2. One test empties the catalogue's favourite kinds and restores them in finally; the
 * last drives Dialog_FavFile directly and reads the saved file back from the local DbAdapter.
 */
package garvidor.companyapp.practicalmanagement.offline;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.FavouriteRoutes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: the kinds as tabs, each listing the user's bookmarks of that kind from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set before each test; its uuid is the key under which every bookmark in these tests is
     * stored.
     */
    private State.User user;

    @Before
    public void user() {
        // Runs before every test, so each one opens the screens as a logged-in user.
        user = TestSupport.login(context);
    }

    private Act_User_Favorite open() {
        // setup() runs create, start and resume. The pager adapter is only set once the kinds
        // arrive from the server, so the screen is not returned until it exists.
        Act_User_Favorite screen = Robolectric.buildActivity(Act_User_Favorite.class, new Intent(context, Act_User_Favorite.class)).setup().get();
        TestSupport.waitUntil(() -> screen.viewPager.getAdapter() != null);
        return screen;
    }

    private static Frg_User_Favorite tab(Act_User_Favorite screen, int position) {
        // Selecting the page first makes the pager create and attach that page's fragment before
        // it is looked up.
        screen.viewPager.setCurrentItem(position);
        // Fragments are read from the static pagerModelList by position, so this only works after
        // open() has filled it.
        Frg_User_Favorite tab = (Frg_User_Favorite) Frg_User_Favorite.pagerModelList.get(position).getFragment();
        // Waits for the fragment's own load and for rlMain to show, so the list is complete before
        // any assertion reads it.
        TestSupport.waitUntil(() -> tab.loaded && tab.rlMain.getVisibility() == View.VISIBLE);
        return tab;
    }

    @Test
    public void eachKindListsItsBookmarksAndARowOpensItsCourse() {
        FavouriteRoutes.Bookmarks bookmarks = TestSupport.server().state().area(FavouriteRoutes.Bookmarks.class);
        // Arguments are user uuid, kind, item id and whether it is bookmarked; one bookmark of
        // each of the three kinds.
        bookmarks.set(user.uuid, "file", "recruitment-1-file-2", true);
        bookmarks.set(user.uuid, "course", "course-sales-1", true);
        bookmarks.set(user.uuid, "training", "training-budget", true);
        Act_User_Favorite screen = open();
        // Three kinds in the catalogue give exactly three tabs.
        assertEquals(3, screen.viewPager.getAdapter().getCount());
        assertEquals("فایل ها", screen.viewPager.getAdapter().getPageTitle(2).toString());

        Frg_User_Favorite files = tab(screen, 2);
        // Only the one file bookmark belongs under the files tab.
        assertEquals(1, files.listinfo.size());
        // row() lays the RecyclerView out so that a view holder for position 0 exists to be
        // clicked.
        View fileRow = OfflineTest.row(files.rvList, 0).itemView;
        assertEquals("فایل صوتی", ((TextView) fileRow.findViewById(R.id.tv_Type)).getText().toString());
        // A file row opens the course that owns the file, not the file itself, so the next
        // activity carries that course's uuid.
        fileRow.performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Course_Single.class.getName(), course.getComponent().getClassName());
        assertEquals("course-recruitment-1", course.getStringExtra("product_uuid"));

        Frg_User_Favorite courses = tab(screen, 1);
        assertEquals("course-sales-1", courses.listinfo.get(0).getUuid());
        OfflineTest.row(courses.rvList, 0).itemView.performClick();
        // A course row opens the same course screen with its own uuid as product_uuid.
        assertEquals("course-sales-1", shadowOf(screen).getNextStartedActivity().getStringExtra("product_uuid"));
    }

    @Test
    public void aKindWithNoBookmarksShowsNoItem() {
        // This test sets no bookmarks, so the training tab must load empty.
        Act_User_Favorite screen = open();
        Frg_User_Favorite trainings = tab(screen, 0);
        assertTrue(trainings.listinfo.isEmpty());
        // tvNotItem is the empty-state message shown in place of the list.
        assertEquals(View.VISIBLE, trainings.tvNotItem.getVisibility());
    }

    @Test
    public void noKindsOnTheServerOpensWithNoTabs() {
        JsonObject catalogue = TestSupport.server().state().catalogue();
        // The original array is kept so that finally can put it back, even if an assertion fails.
        JsonArray kinds = catalogue.getAsJsonArray("favourite_kinds");
        catalogue.add("favourite_kinds", new JsonArray());
        try {
            Act_User_Favorite screen = open();
            assertEquals(0, screen.viewPager.getAdapter().getCount());
            // With zero tabs the screen still shows its main layout instead of failing.
            assertEquals(View.VISIBLE, screen.ll_main.getVisibility());
        } finally {
            catalogue.add("favourite_kinds", kinds);
        }
    }

    @Test
    public void aMomentOfAFileIsKeptInTheFavouriteFiles() {
        // Times are passed in milliseconds as strings: 65000 ms is 1:05 and 312000 ms is 5:12,
        // which the label below is expected to show.
        Intent intent = new Intent(context, Dialog_FavFile.class).putExtra("time_file", "65000").putExtra("final_time_file", "312000")
                .putExtra("link_file", "link/f1").putExtra("name_file", "معرفی دوره").putExtra("id_file", "f1")
                .putExtra("id_course", "course-1").putExtra("type_file", 1);
        Dialog_FavFile dialog = Robolectric.buildActivity(Dialog_FavFile.class, intent).setup().get();
        assertEquals("1:05 از 5:12", dialog.tv_time_file.getText().toString());
        // Saving stores the moment and finishes the dialog activity.
        dialog.tv_save.performClick();
        assertTrue(dialog.isFinishing());
        DbAdapter db = new DbAdapter(context);
        db.open();
        // The record is looked up by the uuid in shared preferences and the file id; the moment is
        // kept as its time and the link as its token.
        Obj_File saved = db.SELECT_FavFile(new ClsSharedPreference(context).get_uuid(), "f1");
        db.close();
        assertEquals("65000", saved.getTime());
        assertEquals("link/f1", saved.getToken());
    }
}
