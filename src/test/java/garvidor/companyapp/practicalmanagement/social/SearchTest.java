/*
 * Tests the search screen. Before each test, Splash's static config list is rebuilt from the
 * server's configs and the file URL is stored in preferences; the list is cleared again after each
 * test. search() opens Act_Search and waits for its pager adapter. tab() selects a page and waits
 * for that tab's list adapter, which is set once the first answer arrives. The tests type into
 * etSearch, poll row counts until the answer lands and compare titles. They then click rows and
 * check the started Intent, page through results by scrolling, and switch one config off to drop
 * the product tab.
 */
package garvidor.companyapp.practicalmanagement.social;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.Json;

import static org.junit.Assert.assertEquals;

/** Search: four tabs searched as the user types, paged, each result opening its page; no shop tab with the shop off. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SocialTestBase {

    /** The config switches as Splash keeps them from the config answer. */
    @Before
    public void configs() {
        // CONFIGS is static, so without clearing it would keep entries from an earlier test in the
        // same process.
        Splash.CONFIGS.clear();
        for (JsonObject c : state.list("configs")) {
            Obj_Configs config = new Obj_Configs();
            // Only type and status are copied into each Obj_Configs; those two fields are all the
            // screen is given here.
            config.setType(Json.num(c, "type"));
            config.setStatus(Json.num(c, "status"));
            Splash.CONFIGS.add(config);
        }
        // Stores the server's file address, so that paths in the answers resolve against it.
        pref.set_file_url(state.fileUrl());
    }

    @After
    public void noConfigs() {
        // Clearing after each test keeps a switched-off entry, as in
        // withTheShopOffThereIsNoProductTab, from reaching other test classes.
        Splash.CONFIGS.clear();
    }

    private Act_Search search() {
        Act_Search screen = open(Act_Search.class);
        // The pager adapter is set only once the screen has built its tabs, so the screen is
        // polled until it exists.
        TestSupport.waitUntil(() -> screen.adapter != null);
        return screen;
    }

    /** Shows the tab and gives its list once a first answer is in. */
    private static RecyclerView tab(Act_Search screen, int position) {
        screen.viewPager.setCurrentItem(position);
        // getItem must give the fragment the pager has already created for this page, or getView
        // would be null.
        RecyclerView rv = screen.adapter.getItem(position).getView().findViewById(R.id.rvList);
        // The list gets its adapter with the first answer; until then count returns -1.
        TestSupport.waitUntil(() -> rv.getAdapter() != null);
        return rv;
    }

    private static String title(RecyclerView rv, int position) {
        // Training, course and product rows share this title id; file rows use tv_title instead,
        // as the typing test reads them.
        return text(row(rv, position).itemView, R.id.tv_title_item_trains_allTrains);
    }

    @Test
    public void typingSearchesTheShownTabAndAnotherTabSearchesWhenShown() {
        Act_Search screen = search();
        // With the shop on there are four tabs: products at 0, files at 1, courses at 2 and
        // trainings at 3.
        assertEquals(4, screen.adapter.getCount());
        RecyclerView trainings = tab(screen, 3);
        // Before any text is typed, the training tab lists every training in the server state.
        TestSupport.waitUntil(() -> count(trainings) == state.list("trainings").size());
        screen.etSearch.setText("فروش");
        // Typing re-searches the tab being shown; two trainings match the typed word.
        TestSupport.waitUntil(() -> count(trainings) == 2);
        assertEquals("اصول فروش حرفه ای", title(trainings, 0));

        // The product and file tabs search only when shown, using the text already in the box.
        RecyclerView products = tab(screen, 0);
        TestSupport.waitUntil(() -> count(products) == 1);
        assertEquals("کتاب هنر فروش", title(products, 0));
        RecyclerView files = tab(screen, 1);
        TestSupport.waitUntil(() -> count(files) == 1);
        assertEquals("چرا مشتری می خرد؟", text(row(files, 0).itemView, R.id.tv_title));
    }

    @Test
    public void eachResultOpensItsPage() {
        Act_Search screen = search();
        RecyclerView trainings = tab(screen, 3);
        TestSupport.waitUntil(() -> count(trainings) > 0);
        row(trainings, 0).itemView.findViewById(R.id.click_item).performClick();
        assertEquals("training-recruitment", started(screen, Act_Training_Single.class).getStringExtra("product_uuid"));
        // The percent preference is read at click time, so the same row now opens the percent
        // variant of the training page.
        pref.set_Percent_Active(true);
        row(trainings, 0).itemView.findViewById(R.id.click_item).performClick();
        assertEquals("training-recruitment", started(screen, Act_Training_Single_Percent.class).getStringExtra("product_uuid"));

        RecyclerView courses = tab(screen, 2);
        row(courses, 0).itemView.findViewById(R.id.click_item).performClick();
        assertEquals("course-recruitment-1", started(screen, Act_Course_Single.class).getStringExtra("product_uuid"));
        RecyclerView files = tab(screen, 1);
        // Row 1 of the file results belongs to the same course, so it also opens the course page.
        row(files, 1).itemView.findViewById(R.id.click_item).performClick();
        assertEquals("course-recruitment-1", started(screen, Act_Course_Single.class).getStringExtra("product_uuid"));
        RecyclerView products = tab(screen, 0);
        row(products, 0).itemView.findViewById(R.id.click_item).performClick();
        assertEquals("product-book-hr", started(screen, Act_ShopProductSingle.class).getStringExtra("product_uuid"));
    }

    @Test
    public void aSearchWithNoResultsSaysSoAndAFullPageLoadsTheNextOnScroll() {
        Act_Search screen = search();
        RecyclerView trainings = tab(screen, 3);
        screen.etSearch.setText("ناموجود");
        View empty = screen.adapter.getItem(3).getView().findViewById(R.id.tvNoitem);
        // Both parts are needed. count is 0 only once an adapter exists (it is -1 before), and the
        // no-items view must be visible as well.
        TestSupport.waitUntil(() -> count(trainings) == 0 && empty.getVisibility() == View.VISIBLE);

        // Twelve matching trainings are added straight into the catalogue JSON the server answers
        // from. The finally block removes them so other tests see the original list.
        JsonArray all = state.catalogue().getAsJsonArray("trainings");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Prices alternate: even i gets "0" and odd i gets "-1". Row 10 (i = 10) therefore has
            // price "0", which must show the price label.
            JsonObject t = Json.obj("uuid", "training-time-" + i, "title", "مدیریت زمان " + i, "description", "", "image_path", "",
                    "price", i % 2 == 0 ? "0" : "-1", "category_uuid", "cat-leadership", "sort", 100 + i);
            added.add(t);
            all.add(t);
        }
        try {
            screen.etSearch.setText("مدیریت زمان");
            // The first answer holds ten rows, one full page. The remaining two arrive only after
            // the list is scrolled.
            TestSupport.waitUntil(() -> count(trainings) == 10);
            // Calling row() lays the list out, so scrollBy has laid-out children to move and
            // reaches the end that asks for the next page.
            row(trainings, 0);
            trainings.scrollBy(0, 4000);
            TestSupport.waitUntil(() -> count(trainings) == 12);
            // Scrolling to position 11 binds that row before title() reads it.
            trainings.scrollToPosition(11);
            assertEquals("مدیریت زمان 11", title(trainings, 11));
            View free = row(trainings, 10).itemView.findViewById(R.id.tv_price_item_trains_allTrains);
            assertEquals(View.VISIBLE, free.getVisibility());
            // The label's text is compared with the exact string the screen uses for a free
            // training.
            assertEquals("رایگان", ((android.widget.TextView) free).getText().toString());
        } finally {
            for (JsonObject t : added) all.remove(t);
        }
    }

    @Test
    public void textTypedBeforeTheTabsArriveLeavesTheScreenOpen() {
        // Only create() runs at first, so the text is typed before the screen has started and
        // before its tabs exist.
        ActivityController<Act_Search> controller = Robolectric.buildActivity(Act_Search.class, new Intent(context, Act_Search.class)).create();
        Act_Search screen = controller.get();
        screen.etSearch.setText("فروش");
        controller.start().resume().visible();
        TestSupport.waitUntil(() -> screen.adapter != null);
        assertEquals(4, screen.adapter.getCount());
        RecyclerView trainings = tab(screen, 3);
        // The training tab then lists every training, so text typed that early does not filter it,
        // and the screen stays open.
        TestSupport.waitUntil(() -> count(trainings) == state.list("trainings").size());
    }

    @Test
    public void withTheShopOffThereIsNoProductTab() {
        // Entry 10 of CONFIGS is the one switched off here. With status 0, the screen must build
        // three tabs and no product tab.
        Splash.CONFIGS.get(10).setStatus(0);
        Act_Search screen = search();
        assertEquals(3, screen.adapter.getCount());
        // Without the product tab, the file tab moves to index 0 and the training tab to index 2.
        assertEquals(Frg_File.class, screen.adapter.getItem(0).getClass());
        RecyclerView trainings = tab(screen, 2);
        TestSupport.waitUntil(() -> count(trainings) == state.list("trainings").size());
    }
}
