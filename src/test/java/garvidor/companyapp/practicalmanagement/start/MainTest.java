/*
 * Tests the home screen Act_Main as Splash opens it, against the test server's state, with
 * Firebase's instance id replaced by a shadow that returns a fixed push token. Each test first
 * changes the server state or the login (settings, sort configs, a blocked user, a removed
 * device), then starts the home. It checks what the home keeps in preferences, how its sections
 * are filled and ordered, and which Intent each tap starts. It also covers the push and update
 * flows, and how a 401 or a removed device wipes local data and logs the user out. The click and
 * page helpers at the end serve the button and slider checks.
 */
package garvidor.companyapp.practicalmanagement.start;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_Setting;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category.Act_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.PushNotification.Act_Getpush;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.Json;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, as Splash opens it, on the server stand-in. Firebase hands out a fixed push token. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainTest.ShadowInstanceId.class, instrumentedPackages = "com.google.firebase.iid")
public class MainTest extends StartBase {

    /** Firebase without Google Play services: this device's push token. */
    @Implements(FirebaseInstanceId.class)
    public static class ShadowInstanceId {
        /**
         * The token the home must pass to the server; the first test compares the session's stored
         * push token with it.
         */
        static final String TOKEN = "push-token-of-this-device";

        @Implementation
        protected static FirebaseInstanceId getInstance() {
            return Shadow.newInstanceOf(FirebaseInstanceId.class);
        }

        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            // Tasks.forResult gives an already-completed Task, so listeners on it get the fixed
            // result without any Play services call.
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    // A fixed id; no test here checks it.
                    return "instance-id";
                }

                @Override
                public String getToken() {
                    return TOKEN;
                }
            });
        }
    }

    @Test
    public void homeKeepsTheSettingsFillsEverySectionAndSendsThePushToken() {
        // login returns the server-side user, whose sessions are read at the end of the test.
        State.User user = TestSupport.login(app);
        Act_Main main = startMain(splashIntent());

        ClsSharedPreference pref = new ClsSharedPreference(app);
        JsonObject settings = server.state().object("settings");
        // The home copies these values from the settings answer into preferences; the wallet
        // bounds must come through as the exact strings.
        assertEquals(server.state().fileUrl(), pref.get_file_url());
        assertEquals(Json.str(settings, "version_text"), pref.getVERSION_TEXT());
        assertEquals("10000", pref.getwalletmin());
        assertEquals("5000000", pref.getwalletMax());
        assertEquals("علی رضایی", main.tv_name_user.getText().toString());
        // The chat button shows, which the button test later clicks.
        assertEquals(View.VISIBLE, main.rl_reyChat.getVisibility());

        // Each home list holds exactly one row per entry of its server list.
        assertEquals(server.state().list("categories").size(), main.rv_category.getAdapter().getItemCount());
        assertEquals(server.state().list("trainings").size(), main.rv_train.getAdapter().getItemCount());
        assertEquals(server.state().list("shop_products").size(), main.rv_shop.getAdapter().getItemCount());
        assertEquals(server.state().list("teachers").size(), main.rv_teachers.getAdapter().getItemCount());
        assertEquals(server.state().list("blog_posts").size(), main.rv_Blog.getAdapter().getItemCount());
        // The tag strip has three rows. The tap test shows row 0 opens one tag and row 2 opens the
        // list of all tags.
        assertEquals(3, main.rv_tags.getAdapter().getItemCount());
        assertTrue(main.rv_story.getAdapter().getItemCount() > 0);
        assertEquals(2, main.viewPager_Slider.getAdapter().getCount());
        assertEquals(1, main.viewpagerOffer.getAdapter().getCount());
        assertEquals(1, main.rv_Ads.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.iv_banner_top.getVisibility());
        assertEquals(View.VISIBLE, main.iv_banner_footer.getVisibility());

        State.Session session = server.state().sessionsOf(user.uuid).get(0);
        // The token goes up asynchronously, so the first session is polled until it holds TOKEN.
        // The device id is the one Global.getDeviceId_2 gives.
        waitFor(() -> ShadowInstanceId.TOKEN.equals(session.pushToken));
        assertEquals(Global.getDeviceId_2(), session.deviceId);
    }

    @Test
    public void sectionsFollowTheSortConfig() {
        // The sort configs are edited in place before the home starts: the tag section gets sort 0
        // and the blog section gets status 0.
        for (JsonObject c : server.state().list("sort_configs")) {
            if (Json.str(c, "name").equals("tag")) c.addProperty("sort", 0);
            if (Json.str(c, "name").equals("blog")) c.addProperty("status", 0);
        }
        Act_Main main = startMain(splashIntent());

        // Sections are children of ll_base. With the new sort, the tag strip sits right after the
        // forum/channel block, and the slider follows it.
        int top = main.ll_base.indexOfChild(main.parent_forume_channel);
        assertEquals(top + 1, main.ll_base.indexOfChild(main.rv_tags));
        assertEquals(top + 2, main.ll_base.indexOfChild(main.fl_slider));
        assertEquals(View.VISIBLE, main.rv_tags.getVisibility());
        assertEquals(View.GONE, main.ll_blog.getVisibility());
        // The blog section with status 0 is hidden and its list never gets an adapter.
        assertNull(main.rv_Blog.getAdapter());
    }

    @Test
    public void itemTapsOpenTheirScreens() {
        TestSupport.login(app);
        Act_Main main = startMain(splashIntent());

        item(main.rv_story, 0).findViewById(R.id.clClick).performClick();
        Intent story = started(Act_Story.class);
        // A story tap sends its position and type_show "all".
        assertEquals(0, story.getIntExtra("pos", -1));
        assertEquals("all", story.getStringExtra("type_show"));
        item(main.rv_category, 0).findViewById(R.id.iv_image_background).performClick();
        assertEquals("cat-hr", started(Act_Category_Single.class).getStringExtra("product_uuid"));
        // A training row on the home opens the percent variant of the training page.
        item(main.rv_train, 0).findViewById(R.id.layout_clickable).performClick();
        assertEquals("training-recruitment", started(Act_Training_Single_Percent.class).getStringExtra("product_uuid"));
        item(main.rv_shop, 0).findViewById(R.id.layout_clickable).performClick();
        assertEquals("product-book-hr", started(Act_ShopProductSingle.class).getStringExtra("product_uuid"));
        item(main.rv_teachers, 0).findViewById(R.id.layout_clickable).performClick();
        assertEquals("teacher-ahmadi", started(Act_Teachers_Single.class).getStringExtra("m_uuid"));
        item(main.rv_Blog, 0).findViewById(R.id.layout_clickable).performClick();
        // The blog uuid is compared with the adapter's first item, not a fixed uuid.
        assertEquals(((Adapter_Blog_Main) main.rv_Blog.getAdapter()).getData().get(0).getUuid(),
                started(Act_BlogSingle.class).getStringExtra("product_uuid"));
        item(main.rv_tags, 0).findViewById(R.id.cl_Recruitment_click).performClick();
        // The shown tag name carries " # " around it; with that removed it must equal the caret
        // extra sent on.
        assertEquals(((TextView) item(main.rv_tags, 0).findViewById(R.id.tv_name)).getText().toString().replace(" # ", ""),
                started(Act_List_hashtag.class).getStringExtra("caret"));
        item(main.rv_tags, 2).findViewById(R.id.cl_Recruitment_click).performClick();
        started(Act_List_All_Caters.class);
        item(main.rv_Ads, 0).findViewById(R.id.iv_ad).performClick();
        assertEquals("product-planner", started(Act_ShopProductSingle.class).getStringExtra("product_uuid"));
        main.iv_banner_top.performClick();
        // The top banner and the first slider page each open a training page, with their own
        // uuids.
        assertEquals("training-sales", started(Act_Training_Single_Percent.class).getStringExtra("product_uuid"));
        page(main.viewPager_Slider).findViewById(R.id.rlClick).performClick();
        assertEquals("training-recruitment", started(Act_Training_Single_Percent.class).getStringExtra("product_uuid"));
    }

    @Test
    public void buttonsAndDrawerOpenTheirScreens() {
        TestSupport.login(app);
        Act_Main main = startMain(splashIntent());

        // Each click helper call fails if the next started screen is of a different class.
        click(main, R.id.tv_more_category, Act_Category.class);
        click(main, R.id.tv_more_shop, Act_List_All_Shop.class);
        click(main, R.id.tv_more_teachers, Act_MoreTeacher.class);
        click(main, R.id.tv_more_train, Act_List_All_Train.class);
        click(main, R.id.tv_more_blog, Act_List_All_blog.class);
        click(main, R.id.cl_channels, Act_List_All_Channel.class);
        click(main, R.id.cl_forum, Act_Forum.class);
        click(main, R.id.ivSearch, Act_Search.class);
        click(main, R.id.cl_profile_main, Act_Profile_with_fragment.class);
        main.findViewById(R.id.rl_reyChat).performClick();
        // frame lets pending main-thread work run before the started list is read; the chat Intent
        // is read from the application's shadow rather than the activity's.
        frame();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat button opens a view Intent on the fixed chat address.
        assertEquals("https://chat.example/practicalmanagement", chat.getDataString());

        main.findViewById(R.id.iv_navbar).performClick();
        // Up to 100 frames, each followed by computeScroll, let the drawer's opening slide finish.
        // The loop stops as soon as the drawer reports open.
        for (int i = 0; i < 100 && !main.drawer.isDrawerOpen(GravityCompat.START); i++) {
            frame();
            main.drawer.computeScroll(); // what drawing does: the drawer slides on
        }
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        // Drawer entries in row order. Position 1 is null because the favourites entry expands sub
        // items instead of starting a screen; it is tested below. Position 8 is also outside this
        // list.
        Class<?>[] entries = {Act_MyTrains.class, null, Act_WalletCharge.class, Act_OrderList.class, Act_Setting_Push.class,
                Act_Learning_App.class, Act_Setting.class, Act_contact.class};
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] == null) continue;
            item(main.rv_navigation_drawer, i).findViewById(R.id.rl_item).performClick();
            started(entries[i]);
        }
        item(main.rv_navigation_drawer, 1).findViewById(R.id.rl_item).performClick();
        Class<?>[] favourites = {Act_FavProduct.class, Act_FavBlog.class, Act_User_Favorite.class};
        for (int i = 0; i < favourites.length; i++) {
            ((ViewGroup) item(main.rv_navigation_drawer, 1).findViewById(R.id.ll_sub_items)).getChildAt(i).performClick();
            started(favourites[i]);
        }
        // Row 8 expands in place, and its text must equal the about_us setting.
        item(main.rv_navigation_drawer, 8).findViewById(R.id.rl_item).performClick();
        TextView about = item(main.rv_navigation_drawer, 8).findViewById(R.id.tv_sub_content);
        assertEquals(Json.str(server.state().object("settings"), "about_us"), about.getText().toString());
    }

    @Test
    public void guestIsAskedToLogInFirst() {
        // No login happens here, so the home runs as a guest.
        Act_Main main = startMain(splashIntent());

        assertEquals("کاربر مهمان", main.tv_name_user.getText().toString());
        click(main, R.id.cl_profile_main, Act_Login.class);
        // For a guest, the first drawer entry shows a Dialog_Custom with the exact login-first
        // message instead of starting a screen; its OK opens the login screen.
        item(main.rv_navigation_drawer, 0).findViewById(R.id.rl_item).performClick();
        Dialog_Custom dialog = (Dialog_Custom) ShadowDialog.getLatestDialog();
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید", dialog.tv_message.getText().toString());
        dialog.tv_ok.performClick();
        started(Act_Login.class);
        // A tag tap asks a guest to log in the same way.
        item(main.rv_tags, 0).findViewById(R.id.cl_Recruitment_click).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
        started(Act_Login.class);
    }

    @Test
    public void tappedPushOpensGetpushWhichHandsItsLinkThroughSplashToItsScreen() {
        // the intent a tapped notification sends: its click action, this package and the push's data
        Intent tap = new Intent("garvidor.companyapp.practicalmanagement.OPEN_PUSH").setPackage(app.getPackageName())
                .putExtra("app_name", "practicalmanagement").putExtra("action_type", "category").putExtra("link", "cat-hr");
        // Resolving the implicit Intent checks that the manifest sends this action to Act_Getpush.
        String target = app.getPackageManager().resolveActivity(tap, 0).activityInfo.name;
        assertEquals(Act_Getpush.class.getName(), target);
        // setClassName makes the Intent explicit for Robolectric's builder.
        Robolectric.buildActivity(Act_Getpush.class, tap.setClassName(app, target)).setup();
        // Act_Getpush starts Splash, which is then run into the home. The home opens the category
        // named by the push link, passed as product_uuid.
        openMain(started(Splash.class));
        assertEquals("cat-hr", started(Act_Category_Single.class).getStringExtra("product_uuid"));
    }

    @Test
    public void newerVersionOffersTheUpdateWithItsText() {
        // A version above the installed one makes the home start the update dialog. version_text
        // is HTML with a paragraph and a relative image.
        server.state().object("settings").addProperty("version_app", "2");
        server.state().object("settings").addProperty("version_text", "<p>نسخه ۲ آماده است</p><img src=\"images/slides/welcome.jpg\">");
        Act_Main main = startMain(splashIntent());
        Intent update = started(Dialog_UpdateApp.class);
        // The download link is the server file URL with the app's apk path appended.
        assertEquals(server.state().fileUrl() + "app/practicalmanagement.apk", update.getStringExtra("link_app"));
        assertEquals("2", update.getStringExtra("version_app"));

        Dialog_UpdateApp dialog = Robolectric.buildActivity(Dialog_UpdateApp.class, update).setup().get();
        Spanned text = (Spanned) dialog.tvUpdate.getText();
        assertTrue(text.toString().contains("نسخه ۲ آماده است"));
        // The first clickable span, made from the img tag, opens the picture viewer with the
        // image's relative src resolved against the file URL.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(dialog.tvUpdate);
        Intent picture = started(Act_ShowPic_adpter.class);
        assertEquals(server.state().fileUrl() + "images/slides/welcome.jpg", picture.getStringArrayListExtra("img_url").get(0));
        Act_ShowPic_adpter show = Robolectric.buildActivity(Act_ShowPic_adpter.class, picture).setup().get();
        assertEquals(1, show.pager.getAdapter().getCount());

        // This button hands the download link to a browser as a view Intent.
        dialog.findViewById(R.id.tvGetApp_explorer).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(update.getStringExtra("link_app"), browser.getDataString());

        frame();
        // A second dialog is built for the "not now" path after frame lets pending work run.
        // Declining finishes the dialog and the home screen as well.
        Dialog_UpdateApp notNow = Robolectric.buildActivity(Dialog_UpdateApp.class, update).setup().get();
        notNow.findViewById(R.id.tvNotdl).performClick();
        assertTrue(notNow.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDownloadsTheNewVersionAndHandsItToTheInstaller() {
        server.state().object("settings").addProperty("version_app", "2");
        startMain(splashIntent());
        Dialog_UpdateApp dialog = Robolectric.buildActivity(Dialog_UpdateApp.class, started(Dialog_UpdateApp.class)).setup().get();

        dialog.findViewById(R.id.tvGetApp).performClick();
        // The dialog's permission request is already among the started screens: wait for the installer the
        // finished download starts (the latest one started), and for the download to close its progress dialog.
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType())
                    && !ShadowDialog.getLatestDialog().isShowing();
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's file provider that points into the
        // internal files directory.
        assertEquals("content://garvidor.companyapp.practicalmanagement.fileProvider/files/Download/practicalmanagement.apk",
                install.getDataString());
        // The apk is written to the internal files directory with the served length, and nothing
        // is written to external storage.
        assertEquals(208, new File(app.getFilesDir(), "Download/practicalmanagement.apk").length());
        assertFalse(new File(android.os.Environment.getExternalStorageDirectory(), "Download/practicalmanagement.apk").exists());
    }

    @Test
    public void blockedAccountOnHomeWipesAndLogsOut() throws IOException {
        State.User user = TestSupport.login(app);
        // seedLocalData writes local data and gives back a downloaded file. Blocking the user
        // afterwards makes the home's load answer with the blocked state.
        File download = seedLocalData();
        server.state().blockUser(user.uuid, true);
        openMain(splashIntent());
        // The dialog is waited for, and the local data must already be wiped before its OK is
        // pressed; pressing OK then logs the user out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Custom);
        assertLocalDataWiped(download);

        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
        assertLoggedOut(user);
    }

    @Test
    public void removedDeviceOnHomeWipesAndLogsOut() throws IOException {
        State.User user = TestSupport.login(app);
        File download = seedLocalData();
        // Unlike the blocked case, a removed device shows no dialog: it logs out, wipes local data
        // and shows a toast with the exact message.
        server.state().removeDevice(user.uuid, Global.getDeviceId_2());
        openMain(splashIntent());
        assertLoggedOut(user);
        assertLocalDataWiped(download);
        assertTrue(ShadowToast.showedToast("دستگاه شما حذف شده است"));
    }

    /**
     * Clicks a view on the home and checks that the next started screen is of the given class.
     */
    void click(Act_Main main, int id, Class<?> screen) {
        main.findViewById(id).performClick();
        started(screen);
    }

    /** The first page of a pager, after laying it out. */
    static View page(androidx.viewpager.widget.ViewPager pager) {
        // Laying the pager out at 1080 by 600 makes it create its page views; the first child is
        // the page the slider test clicks.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        return pager.getChildAt(0);
    }

    /** A 401 on a drawer screen logs out once: the answer of the logout request it sends starts no second Splash. */
    @Test
    public void blockedAccountOnFavouriteProductsLogsOutOnce() {
        State.User user = TestSupport.login(app);
        // The user is blocked only after the home has loaded, so the 401 first comes from the
        // favourite products screen.
        Act_Main main = startMain(splashIntent());
        server.state().blockUser(user.uuid, true);
        item(main.rv_navigation_drawer, 1).findViewById(R.id.rl_item).performClick();
        ((ViewGroup) item(main.rv_navigation_drawer, 1).findViewById(R.id.ll_sub_items)).getChildAt(0).performClick();
        // The favourite products screen is built from its recorded Intent so its request runs and
        // gets the 401.
        Robolectric.buildActivity(Act_FavProduct.class, started(Act_FavProduct.class)).setup();

        // The 401 sends a logout request; both the removed session and the cleared preference are
        // waited for.
        waitFor(() -> server.state().sessionsOf(user.uuid).isEmpty() && !new ClsSharedPreference(app).isLoggedIn());
        long later = System.currentTimeMillis() + 500;
        // The extra 500 ms gives the logout answer time to arrive. Exactly one Splash must have
        // started, and nothing after it.
        waitFor(() -> System.currentTimeMillis() > later);
        started(Splash.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A 401 on the shop list clears the session before Splash opens, and the logout reply opens no second Splash. */
    @Test
    public void blockedAccountOnTheShopListIsLoggedOutBeforeSplashOnce() {
        State.User user = TestSupport.login(app);
        Act_Main main = startMain(splashIntent());
        server.state().blockUser(user.uuid, true);
        main.findViewById(R.id.tv_more_shop).performClick();
        Robolectric.buildActivity(Act_List_All_Shop.class, started(Act_List_All_Shop.class)).setup();

        // Waits for the first started screen. The preference must already be logged out when
        // Splash appears; the server session is removed afterwards.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse(new ClsSharedPreference(app).isLoggedIn());
        started(Splash.class);
        waitFor(() -> server.state().sessionsOf(user.uuid).isEmpty());
        long later = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > later);
        // After the same 500 ms wait, the logout answer must not have started a second Splash.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
