/*
 * Drives the shop screens under Robolectric against the stub server: the category and product
 * list, a product page with its basket, favourite, stock alert and rating actions, the comments
 * pages and the favourite products list. ShopTestBase logs a user in before each test and supplies
 * the helpers. Each test opens a screen, waits with TestSupport.waitUntil for the network-loaded
 * state, taps views, then checks the started intent, the latest toast, the local basket table or
 * the server's State areas. Tests that add to the shared catalogue remove their additions in a
 * finally block, so later tests see the seeded data.
 */
package garvidor.companyapp.practicalmanagement.shop;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.FavouriteRoutes;
import stubserver.Json;
import stubserver.ShopRoutes;
import stubserver.State;
import stubserver.VoteRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product list, the product page (basket, favourite, alert, rate) and the favourite products. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ShopTestBase {

    /**
     * Blocks until the activity's responce field is set, meaning the product request has answered,
     * so callers can read the page's views straight away.
     */
    private Act_ShopProductSingle product(String uuid) {
        Act_ShopProductSingle page = open(Act_ShopProductSingle.class, "product_uuid", uuid);
        TestSupport.waitUntil(() -> page.responce != null);
        return page;
    }

    /** Taps a value of an attribute group on the product page. */
    private static void pick(Act_ShopProductSingle page, int group, int value) {
        // The group index picks a row of rv_attributes, and each such row holds its own nested
        // list of values. row() lays out both lists first so the view holders exist before the
        // rooot view is tapped.
        RecyclerView values = row(page.rv_attributes, group).findViewById(R.id.rv_attribute);
        click(row(values, value).findViewById(R.id.rooot));
    }

    /**
     * Joins the attribute_uuid of each stored attribute with single spaces, in the order the row
     * stored them, so one string compare checks a whole set; for example black then A5 gives
     * "attr-planner-black attr-planner-a5", and an empty array gives "".
     */
    private static String attributeUuids(Obj_BascketList_Offline row) throws Exception {
        JSONArray a = new JSONArray(row.getAttributes());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < a.length(); i++) out.append(a.getJSONObject(i).getString("attribute_uuid")).append(' ');
        return out.toString().trim();
    }

    /**
     * The seeded shop has two categories, and the first one's two products load on open, with
     * product-book-hr first.
     */
    @Test
    public void listShowsTheFirstCategoryATapSwitchesCategoryAndAProductOpensItsPage() {
        Act_List_All_Shop shop = open(Act_List_All_Shop.class);
        RecyclerView categories = shop.findViewById(R.id.recycler_categories);
        RecyclerView products = shop.findViewById(R.id.recycler_Train_Product);
        TestSupport.waitUntil(() -> count(products) == 2);
        assertEquals(2, count(categories));
        assertEquals("product-book-hr", Act_List_All_Shop.adapterTrains.getData().get(0).getUuid());

        click(row(categories, 1).findViewById(R.id.tv_title));
        // The count alone is already 2 before the switch, so the wait also checks the first uuid
        // to see the second category's products arrive.
        TestSupport.waitUntil(() -> count(products) == 2 && Act_List_All_Shop.adapterTrains.getData().get(0).getUuid().equals("product-planner"));

        // Row 1 of the second category is product-cards, so the started product page must carry
        // that uuid.
        click(row(products, 1).findViewById(R.id.cl_item));
        assertEquals("product-cards", started(shop, Act_ShopProductSingle.class).getStringExtra("product_uuid"));
    }

    /**
     * Adds ten more categories with sort values 10 to 19 to the live catalogue, giving twelve in
     * all. The list then holds only ten categories while the first category's products still load.
     */
    @Test
    public void aShopWithMoreCategoriesThanAPageStillShowsTheFirstOnesProducts() {
        JsonArray all = state.catalogue().getAsJsonArray("shop_categories");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            JsonObject c = Json.obj("uuid", "shop-cat-more-" + i, "title", "دسته " + i, "image", "images/shop/books.jpg", "sort", 10 + i);
            added.add(c);
            all.add(c);
        }
        try {
            Act_List_All_Shop shop = open(Act_List_All_Shop.class);
            RecyclerView categories = shop.findViewById(R.id.recycler_categories);
            RecyclerView products = shop.findViewById(R.id.recycler_Train_Product);
            TestSupport.waitUntil(() -> count(categories) == 10 && count(products) == 2);
            assertEquals("product-book-hr", Act_List_All_Shop.adapterTrains.getData().get(0).getUuid());
        } finally {
            // Runs even when an assertion fails, so the shared catalogue array goes back to its
            // seeded two categories.
            for (JsonObject c : added) all.remove(c);
        }
    }

    @Test
    public void productPageShowsPriceAttributesSuggestionsAndOpensADescriptionImage() {
        Act_ShopProductSingle page = product("product-planner");
        assertEquals("دفتر برنامه ریزی مدیران", text(page.tv_name));
        // money() runs the app's own formatter, so the expected text gets the same digit
        // conversion and currency suffix as the page.
        assertEquals(money("76000"), text(page.tv_price));
        assertEquals(2, count(page.rv_attributes));
        assertEquals(3, count(page.rv_suggested));

        Act_ShopProductSingle book = product("product-book-hr");
        // The description's image becomes a ClickableSpan; clicking the first one must open the
        // picture viewer with that image's URL.
        Spanned description = (Spanned) book.rt_desc.getText();
        ClickableSpan[] images = description.getSpans(0, description.length(), ClickableSpan.class);
        images[0].onClick(book.rt_desc);
        List<String> urls = started(book, Act_ShowPic_adpter.class).getStringArrayListExtra("img_url");
        assertTrue(urls.get(0).endsWith("images/shop/book-hr-page.jpg"));
    }

    @Test
    public void addToBasketStoresThePickedAttributesAndASecondAddRaisesTheCount() throws Exception {
        // With nothing picked, the page stores the default value of each attribute group (black
        // and A5 here).
        Act_ShopProductSingle page = product("product-planner");
        click(page.tv_add_bascket);
        // The first add opens the basket list screen; started() consumes that intent.
        started(page, Act_List_Buy_Packet.class);
        // Adding the same product with the same attributes again raises the existing row's count
        // to 2 instead of inserting a row.
        click(page.tv_add_bascket);
        assertEquals(1, basket().size());
        assertEquals(2, basket().get(0).getCount());
        assertEquals("attr-planner-black attr-planner-a5", attributeUuids(basket().get(0)));

        pick(page, 0, 1);
        pick(page, 0, 1);
        // A different attribute set (A5 with white) is stored as a second row rather than adding
        // to the first row's count.
        click(page.tv_add_bascket);
        assertEquals(2, basket().size());
        assertEquals("attr-planner-a5 attr-planner-white", attributeUuids(basket().get(1)));
    }

    @Test
    public void aSecondAddRaisesTheMatchingRowPastAnOlderRowOfTheProduct() throws Exception {
        // stored before the planner had its size group
        putInBasket("product-planner", "دفتر برنامه ریزی مدیران", "76000", 1,
                "[{\"attribute_uuid\":\"attr-planner-black\",\"title\":\"رنگ\",\"description\":\"#000000\"}]");
        // The older row holds only the colour, so it does not match the page's colour plus size;
        // it keeps count 1, and the two adds create and then raise a separate row.
        Act_ShopProductSingle page = product("product-planner");
        click(page.tv_add_bascket);
        click(page.tv_add_bascket);
        assertEquals(2, basket().size());
        assertEquals(1, basket().get(0).getCount());
        assertEquals("attr-planner-black attr-planner-a5", attributeUuids(basket().get(1)));
        assertEquals(2, basket().get(1).getCount());
    }

    @Test
    public void aGuestIsSentToLogInInsteadOfAddingToTheBasket() {
        // Removes the session the base class set up, so the page treats the user as a guest.
        pref.logoutUser();
        Act_ShopProductSingle page = product("product-planner");
        click(page.tv_add_bascket);
        // The guest's add shows a Dialog_Custom; pressing OK on it is what opens the login screen.
        confirm();
        started(page, Act_Login.class);
        assertEquals(0, basket().size());
    }

    @Test
    public void favouriteAndStockAlertAreKeptOnTheServer() {
        FavouriteRoutes.Bookmarks bookmarks = state.area(FavouriteRoutes.Bookmarks.class);
        Act_ShopProductSingle page = product("product-planner");
        click(page.ll_fav);
        // The tap is checked on the server's Bookmarks area for this user, not only on the page.
        TestSupport.waitUntil(() -> bookmarks.has(user.uuid, FavouriteRoutes.SHOP_PRODUCT, "product-planner"));
        TestSupport.waitUntil(() -> "به لیست علاقه مندی ها اضافه شد".equals(toast()));

        Act_ShopProductSingle sold = product("product-book-sales");
        // An out-of-stock product shows the out-of-stock text in place of a price and hides the
        // add-to-basket block.
        assertEquals("ناموجود", text(sold.tv_price));
        assertEquals(View.GONE, sold.cl_add_basket.getVisibility());
        // Tapping llExist asks for a stock alert, which the Shop area records for this user and
        // product.
        click(sold.llExist);
        TestSupport.waitUntil(() -> "ثبت گردید".equals(toast()));
        assertTrue(state.area(ShopRoutes.Shop.class).alert(user.uuid, "product-book-sales"));
    }

    @Test
    public void aRatingSentFromTheVoteDialogShowsTheNewRateOnThePage() {
        Act_ShopProductSingle page = product("product-cards");
        // tv_point is a static field of the activity, read here before the vote to compare against
        // later.
        String before = text(Act_ShopProductSingle.tv_point);
        click(page.ll_vote);
        // The vote dialog runs as its own activity, built from the intent the page started.
        Dialog_vote_product dialog = open(Dialog_vote_product.class, started(page, Dialog_vote_product.class));
        ((RatingBar) dialog.findViewById(R.id.rateBar)).setRating(1);
        click(dialog.tvSubmit);
        TestSupport.waitUntil(dialog::isFinishing);
        String after = state.area(ShopRoutes.Shop.class).rateOf("product-cards", "3.5");
        // A rating of 1 must pull the stored rate below the value shown before, and the static
        // tv_point must then show exactly the server's string.
        assertTrue(Float.parseFloat(after) < Float.parseFloat(before));
        assertEquals(after, text(Act_ShopProductSingle.tv_point));
    }

    /** Posts a comment on the product as another user, through the stand-in's own endpoint. */
    private void commentAsAnother(String productUuid, String text) throws Exception {
        // The phone number ends in seven random digits from 1000000 to 9999998, so repeated calls
        // in one test register different numbers in practice.
        State.User other = state.addUser("0935" + (int) (1000000 + Math.random() * 8999999), "مریم", "احمدی");
        State.Session session = state.login(other.uuid, "device-other", "");
        // The description is URL-encoded as UTF-8 because the comment text is not ASCII and the
        // body is a form-encoded POST.
        String form = "uuid=" + other.uuid + "&api_token=" + session.token + "&type=1&is_public=1&shopProduct_uuid=" + productUuid
                + "&description=" + URLEncoder.encode(text, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(state.baseUrl() + "v1/messageTitle/set").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode() sends the request; 201 shows the server created the comment.
        assertEquals(201, c.getResponseCode());
    }

    @Test
    public void commentsPageLikeAndAWrittenOneReloadsTheListButAnEmptyOneIsRefused() throws Exception {
        // Eleven comments are one more than the first page of ten, so loading a second page is
        // needed to see the last one.
        for (int i = 1; i <= 11; i++) commentAsAnother("product-planner", "نظر شماره " + i);
        Act_ShopProductSingle page = product("product-planner");
        click(page.ll_comment);
        ActivityController<Act_CommentProduct> list = Robolectric.buildActivity(Act_CommentProduct.class, started(page, Act_CommentProduct.class)).setup();
        RecyclerView comments = list.get().findViewById(R.id.rvList);
        TestSupport.waitUntil(() -> count(comments) == 10);

        // load more asks for page 2, not page 1 again
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 300);
        comments.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> count(comments) == 11);
        Adapter_Comment adapter = (Adapter_Comment) comments.getAdapter();
        // The list is newest first, so the first comment posted ends up at index 10, the single
        // row of the second page.
        assertEquals("نظر شماره 1", adapter.listinfo.get(10).getDescription());

        String first = adapter.listinfo.get(0).getUuid();
        click(row(comments, 0).findViewById(R.id.tv_like));
        TestSupport.waitUntil(() -> adapter.listinfo.get(0).getLikes_count() == 1);
        // The like is also checked in the server's Votes area, recorded under this user's uuid.
        assertEquals(1, state.area(VoteRoutes.Votes.class).of(first, user.uuid));

        click(list.get().findViewById(R.id.fabsubmit));
        Act_AddComment add = open(Act_AddComment.class, started(list.get(), Act_AddComment.class));
        // Submitting with an empty text is refused with a toast and sends nothing.
        click(add.tv_submit);
        assertEquals("لطفا متن پیام خود را وارد نمایید", toast());
        add.et_description_upload_question.setText("کیفیت کاغذ عالی است");
        click(add.tv_submit);
        // The post is asynchronous, so the test waits for the next activity start before checking
        // that it is Dialog_Ok.
        TestSupport.waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        started(add, Dialog_Ok.class);
        // Pausing and resuming the list makes it reload, which puts the new comment first and
        // brings the count back to one page of ten.
        list.pause().resume();
        TestSupport.waitUntil(() -> adapter.listinfo.get(0).getDescription().equals("کیفیت کاغذ عالی است"));
        assertEquals(10, count(comments));
    }

    @Test
    public void favouriteProductsListAndReloadWhenOneIsRemoved() {
        FavouriteRoutes.Bookmarks bookmarks = state.area(FavouriteRoutes.Bookmarks.class);
        // Bookmarks are set directly on the server, so the list's contents do not depend on taps.
        bookmarks.set(user.uuid, FavouriteRoutes.SHOP_PRODUCT, "product-planner", true);
        bookmarks.set(user.uuid, FavouriteRoutes.SHOP_PRODUCT, "product-cards", true);
        ActivityController<Act_FavProduct> controller = controller(Act_FavProduct.class);
        Act_FavProduct favourites = controller.get();
        TestSupport.waitUntil(() -> count(favourites.rvList) == 2);
        // product-cards was bookmarked last and is listed first.
        assertEquals("product-cards", favourites.listinfo.get(0).getUuid());

        // Pausing the favourites screen lets the resume below reload it.
        controller.pause();
        Act_ShopProductSingle page = product("product-cards");
        click(page.ll_fav);
        TestSupport.waitUntil(() -> !bookmarks.has(user.uuid, FavouriteRoutes.SHOP_PRODUCT, "product-cards"));
        // Waits for the app's favourite-changed preference flag to be set before resuming.
        TestSupport.waitUntil(() -> pref.getfav_product());
        controller.resume();
        TestSupport.waitUntil(() -> favourites.listinfo.size() == 1);
        assertEquals("product-planner", favourites.listinfo.get(0).getUuid());
    }

    @Test
    public void anEndedSessionLogsOut() {
        // Blocking the user makes the server refuse the session, so the next request logs the app
        // out and sends it to Splash.
        state.blockUser(user.uuid, true);
        Act_FavProduct favourites = open(Act_FavProduct.class);
        TestSupport.waitUntil(() -> !pref.isLoggedIn());
        started(favourites, Splash.class);
        assertFalse(pref.isLoggedIn());
    }
}
