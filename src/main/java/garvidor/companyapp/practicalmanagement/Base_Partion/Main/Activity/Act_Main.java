/*
 * In onCreate the activity sets up its lists, hides every home section, orders the sections by the
 * sort config and builds the drawer. It then asks MainPresenter for the first page and starts the
 * push-token lookup. The first page's Responce, onFailure and onServerFailure all call
 * loadSections, which requests every shown section. Each section's showWait/removeWait pair moves
 * loading, and its Responce_ method fills a new adapter and reveals the section only when it has
 * items. drawerItems positions must match the DRAWER_ constants, because openDrawerItem and
 * Responce index by them. blockUser and blockDevice wipe local data once and end in Logout, whose
 * every outcome runs logoutLocal.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_Setting;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category.Act_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Home screen, opened by Splash. It loads the first page (settings, user, counts), then every
 * section the sort config shows, in the sort config's order, and sends the push token. The
 * navigation drawer opens the screens nothing else starts. 401 and 409 from any call wipe the
 * local data and log out, as Splash does.
 */
public class Act_Main extends AppCompatActivity implements MainView, UnauthorizedView {

    /**
     * The open home screen; Dialog_UpdateApp closes it when the user declines the update.
     */
    public static Act_Main main;

    /**
     * device_os sent with every call (Android).
     */
    public static final int DEVICE_OS = 0;

    @Inject
    public RetrofitApiInterface retrofitApi;

    public RelativeLayout layout_main;
    public ScrollView sv_Main;
    public RelativeLayout rl_reyChat;
    public LinearLayout ll_base;
    public LinearLayout ll_blog;
    public ViewPager viewPager_Slider;
    public CircleIndicator indicator;
    public LinearLayout cl_right_options_main;
    public ConstraintLayout cl_forum;
    public TextView tv_count_forum;
    public ConstraintLayout cl_channels;
    public ConstraintLayout parent_forume_channel;
    public ConstraintLayout cl_forume_channel;
    public TextView tv_count_channel;
    public RecyclerView rv_train;
    public RecyclerView rv_story;
    public RecyclerView rv_Ads;
    public ImageView iv_banner_top;
    public RelativeLayout rl_best_offers;
    public ViewPager viewpagerOffer;
    public FrameLayout fl_slider;
    public RecyclerView rv_category;
    public RecyclerView rv_navigation_drawer;
    public ImageView iv_banner_footer;
    public RelativeLayout rl_teachers;
    public RecyclerView rv_teachers;
    public RecyclerView rv_shop;
    public RecyclerView rv_tags;
    public RecyclerView rv_Blog;
    public AdvanceDrawerLayout drawer;
    public LinearLayout ll_shop;
    public LinearLayout ll_teachers;
    public LinearLayout ll_category;
    public LinearLayout ll_special_offer;
    public LinearLayout ll_training;
    public LinearLayout ll_story;
    public TextView tv_name_user;
    public ImageView iv_user;
    public TextView tv_profile_main;

    public Context context;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public MainPresenter mainPresenter;
    public Dialog_Custom Dialog_CustomeInst;
    public Number_Formater_Aln formatter;
    public Adapter_Navigation_Drawer adapter_navigation_drawer;
    public List<Obj_Navigation_Drawer_Item> drawerItems;
    public String raychat_link = "";
    public String about_us = "";
    public String privacy = "";
    public String push_token = "";
    /**
     * Set by the first 401 or 409, so the several sections answering at once log out only once.
     */
    public boolean blocked = false;
    /**
     * The sections still loading; the home lists are filled when it is back at 0.
     */
    public int loading = 0;
    /**
     * True once the sections were asked for (after the first page answered).
     */
    public boolean sections_requested = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        main = this;
        context = this;
        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        sharedPreference = new ClsSharedPreference(context);
        dbAdapter = new DbAdapter(context);
        formatter = new Number_Formater_Aln();
        mainPresenter = new MainPresenter(retrofitApi, this, this);

        // reverseLayout true lays these horizontal rows out from the right edge, so the first item
        // sits at the right.
        rv_story.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rv_category.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rv_train.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rv_shop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rv_teachers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rv_Blog.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rv_tags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        // The ads list is the only vertical, non-reversed section list.
        rv_Ads.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_navigation_drawer.setLayoutManager(new LinearLayoutManager(context));

        // The chat button stays hidden until the first page gives a non-empty chat link.
        rl_reyChat.setVisibility(View.GONE);
        // Runs before any request, so a section appears only when its own reply turns it on.
        hideSections();
        sortSections();
        // Must run before the first page can answer, because Responce writes into drawerItems and
        // adapter_navigation_drawer.
        setupDrawer();
        showUser();

        // getDataHome runs before sendPushToken, and the token listener is asynchronous, so the
        // first-page request carries the initial empty push_token. The token reaches the server
        // separately through Send_PushToken.
        getDataHome();
        sendPushToken();
        openLink(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the name and button text after returning from the login or profile screens.
        showUser();
    }

    @Override
    public void onDestroy() {
        mainPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // ---------------------------------------------------------------- start

    /**
     * A push opened the app through Splash with value_link/type_link: goes where the push points,
     * as the push service and slider items do.
     */
    public void openLink(Intent intent) {
        String type_link = intent.getStringExtra("type_link");
        String value_link = intent.getStringExtra("value_link");
        // Only type_link decides whether to navigate; value_link is passed on as read, even when
        // it is null.
        if (type_link != null && !type_link.equals("")) {
            ((Global) getApplication()).IntentMain(context, 0, type_link, "", value_link, "");
        }
    }

    public void getDataHome() {
        // Sends the user's uuid and token with the device id, maker and model, OS release, channel
        // collection, current push_token, version code and MAC address.
        mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(),
                Build.MANUFACTURER + " " + Build.MODEL, DEVICE_OS, Build.VERSION.RELEASE, channelCollection(),
                push_token, appVersion(), Global.getMacAddr());
    }

    /**
     * The channels opened on this device with the time of the last post seen in each, so the
     * server counts only the newer posts.
     */
    public String channelCollection() {
        // With no stored channels the result is "[]".
        JSONArray collection = new JSONArray();
        try {
            dbAdapter.open();
            for (Ser_Single_Channel channel : dbAdapter.SELECT_List_CHANNEL()) {
                JSONObject jsonObject = new JSONObject();
                // Each entry has the form {"channel_uuid": ..., "updated_at": ...}, one for each
                // row of the local channel table.
                jsonObject.put("channel_uuid", channel.getUuid());
                jsonObject.put("updated_at", channel.getLast_update_message());
                collection.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the database is released even when the loop throws.
            dbAdapter.close();
        }
        return collection.toString();
    }

    public int appVersion() {
        try {
            // versionCode is the integer that isNewer compares with the server's version.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is taken as 1, so any server version above
            // 1 counts as newer.
            return 1;
        }
    }

    /**
     * Asks Firebase for this device's push token and sends it for the signed-in user. Without a
     * Firebase set-up there is no token and nothing is sent.
     */
    public void sendPushToken() {
        try {
            // Passing this activity scopes the listener to it; the listener is removed when the
            // activity stops, so a late token is not handled after that.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, result -> {
                push_token = result.getToken();
                // push_token is kept even for a guest, but it is sent to the server only for a
                // signed-in user with a non-empty token.
                if (sharedPreference.isLoggedIn() && push_token != null && !push_token.equals("")) {
                    mainPresenter.Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            Global.getDeviceId_2(), push_token, Global.getMacAddr(), DEVICE_OS);
                }
            });
        } catch (IllegalStateException e) {
            // FirebaseApp is not initialized (no google-services set-up): no push token.
        }
    }

    // ---------------------------------------------------------------- sections

    /**
     * The view of each home section, by the name the sort config gives it.
     */
    public View sectionView(String name) {
        // Every name in SECTIONS must have a case here, because hideSections calls setVisibility
        // on the result without a null check. Unknown names from the sort config fall to default
        // and are skipped by sortSections.
        switch (name) {
            case "slider":
                return fl_slider;
            case "story":
                return ll_story;
            case "category":
                return ll_category;
            case "training":
                return ll_training;
            case "special_offer":
                return ll_special_offer;
            case "shop_product":
                return ll_shop;
            case "banner":
                return iv_banner_top;
            case "teacher":
                return ll_teachers;
            case "blog":
                return ll_blog;
            case "ad":
                return rv_Ads;
            case "tag":
                return rv_tags;
            default:
                return null;
        }
    }

    /**
     * The full set of sections, and the order they are requested in when there is no sort config.
     */
    public static final String[] SECTIONS = {"slider", "story", "category", "training", "special_offer",
            "shop_product", "banner", "teacher", "blog", "ad", "tag"};

    /**
     * Sections stay hidden until their data arrives.
     */
    public void hideSections() {
        for (String name : SECTIONS) {
            sectionView(name).setVisibility(View.GONE);
        }
        // The footer banner is not a section of its own; Responce_banner shows it only when a
        // second banner arrives.
        iv_banner_footer.setVisibility(View.GONE);
    }

    /**
     * Puts the sections of Splash.ser_sortConfigs in its order below the profile and forum/channel
     * rows; the footer banner stays last. Without a sort config the layout's order is kept.
     */
    public void sortSections() {
        // configs is already in ascending sort order, so the loop below places the sections top to
        // bottom in that order.
        List<Ser_SortConfigs.Obj_SortConfig> configs = sortConfigs();
        if (configs.isEmpty()) {
            return;
        }
        // Sections start right after the forum/channel row. If that row is not a child of ll_base,
        // indexOfChild gives -1 and the sections start at the top.
        int index = ll_base.indexOfChild(parent_forume_channel) + 1;
        for (Ser_SortConfigs.Obj_SortConfig config : configs) {
            // An entry with no name, or with a name sectionView does not know, is skipped without
            // using a slot, so the next known section takes that place.
            View view = config.getName() == null ? null : sectionView(config.getName());
            if (view == null) {
                continue;
            }
            ll_base.removeView(view);
            // Math.min keeps the index within the child count, since addView throws on an index
            // past the end. Example: with parent_forume_channel at 2, blog (sort 1) then slider
            // (sort 2) put ll_blog at 3 and fl_slider at 4.
            ll_base.addView(view, Math.min(index, ll_base.getChildCount()));
            index++;
        }
        ll_base.removeView(iv_banner_footer);
        // Re-adding without an index puts the footer banner at the very end, after every reordered
        // section.
        ll_base.addView(iv_banner_footer);
    }

    /**
     * The sort config entries ordered by sort; empty when Splash has none.
     */
    public List<Ser_SortConfigs.Obj_SortConfig> sortConfigs() {
        List<Ser_SortConfigs.Obj_SortConfig> configs = new ArrayList<>();
        if (Splash.ser_sortConfigs != null && Splash.ser_sortConfigs.getData() != null) {
            configs.addAll(Splash.ser_sortConfigs.getData());
        }
        // Ascending by sort; Collections.sort is stable, so entries with equal sort keep the
        // server's order.
        java.util.Collections.sort(configs, (a, b) -> a.getSort() - b.getSort());
        return configs;
    }

    /**
     * Loads each section the sort config shows (all of them without a sort config).
     */
    public void loadSections() {
        sections_requested = true;
        List<String> names = new ArrayList<>();
        List<Ser_SortConfigs.Obj_SortConfig> configs = sortConfigs();
        // Without a sort config every section in SECTIONS is requested, in SECTIONS order.
        if (configs.isEmpty()) {
            for (String name : SECTIONS) {
                names.add(name);
            }
        } else {
            for (Ser_SortConfigs.Obj_SortConfig config : configs) {
                // Only entries with status 1 are requested; the others stay hidden, because
                // hideSections turned them off and no reply turns them on.
                if (config.getStatus() == 1 && config.getName() != null) {
                    names.add(config.getName());
                }
            }
        }
        // A name with no matching case starts nothing; each known name starts one request, so a
        // name listed twice is requested twice.
        for (String name : names) {
            switch (name) {
                case "slider":
                    mainPresenter.getSliders();
                    break;
                case "story":
                    mainPresenter.getStories();
                    break;
                case "category":
                    mainPresenter.getCategories();
                    break;
                case "training":
                    mainPresenter.getTrains();
                    break;
                case "special_offer":
                    mainPresenter.getSpecialOffer();
                    break;
                case "shop_product":
                    mainPresenter.getShopProducts();
                    break;
                case "banner":
                    mainPresenter.getBanner();
                    break;
                case "teacher":
                    mainPresenter.getTeachers();
                    break;
                case "blog":
                    mainPresenter.getBlogs();
                    break;
                case "ad":
                    mainPresenter.getAd();
                    break;
                case "tag":
                    mainPresenter.getHashtags();
                    break;
            }
        }
    }

    public void showSection(View view, boolean hasData) {
        // GONE rather than INVISIBLE frees the section's space when its list is empty.
        view.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads a banner into its image; a tap goes where the banner points.
     */
    public void showBanner(ImageView imageView, Obj_Slider banner) {
        // The address is the stored file address followed by the banner's path, so it relies on
        // the file address that Responce stores.
        Glide.with(context).load(sharedPreference.get_file_url() + banner.getFile().getPath())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
        // The click reads the banner passed in, so a later banner on the same ImageView replaces
        // the target along with the image.
        imageView.setOnClickListener(v -> ((Global) getApplication()).IntentMain(context, banner.getFile().getType(),
                banner.getAction_type(), banner.getTarget(), banner.getAction_uuid(), banner.getFile().getPath()));
        imageView.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- user

    public void showUser() {
        if (sharedPreference.isLoggedIn()) {
            // When name and family are both empty the trimmed result is "", and the formatted
            // phone is shown instead.
            String name = (sharedPreference.getName() + " " + sharedPreference.getFamily()).trim();
            tv_name_user.setText(name.equals("") ? formatter.replaceEngToArb(sharedPreference.get_phone()) : name);
            tv_profile_main.setText(R.string.main_profile);
        } else {
            tv_name_user.setText(R.string.main_guest);
            tv_profile_main.setText(R.string.main_login);
        }
    }

    public void openProfile() {
        // Both profile entries, cl_profile_main and clickImg, go through here, so a guest is sent
        // to the login screen.
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(context, Act_Profile_with_fragment.class));
        } else {
            startActivity(new Intent(context, Act_Login.class));
        }
    }

    // ---------------------------------------------------------------- clicks

    public void Rey_Chat() {
        // Does nothing until the first page has supplied a chat link.
        if (raychat_link == null || raychat_link.equals("")) {
            return;
        }
        String link = raychat_link;
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://" + link;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, R.string.main_no_browser, Toast.LENGTH_SHORT).show();
        }
    }

    public void cl_forum() {
        startActivity(new Intent(context, Act_Forum.class));
    }

    public void cl_profile_main() {
        openProfile();
    }

    public void cl_channels() {
        startActivity(new Intent(context, Act_List_All_Channel.class));
    }

    public void clickImg() {
        openProfile();
    }

    public void tv_more_category() {
        startActivity(new Intent(context, Act_Category.class));
    }

    public void tv_more_blog() {
        startActivity(new Intent(context, Act_List_All_blog.class));
    }

    public void tv_more_train() {
        startActivity(new Intent(context, Act_List_All_Train.class));
    }

    public void tv_more_shop() {
        startActivity(new Intent(context, Act_List_All_Shop.class));
    }

    public void tv_more_teachers() {
        startActivity(new Intent(context, Act_MoreTeacher.class));
    }

    public void ivSearch() {
        startActivity(new Intent(context, Act_Search.class));
    }

    public void onClickNavigationIcon(View view) {
        // The navigation icon toggles the drawer from the start edge.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    // ---------------------------------------------------------------- drawer

    public static final int DRAWER_MY_TRAINS = 0;
    /**
     * Each DRAWER_ constant is the position of its entry in drawerItems, in the order setupDrawer
     * adds them; the two must change together.
     */
    public static final int DRAWER_FAVORITES = 1;
    public static final int DRAWER_WALLET = 2;
    public static final int DRAWER_ORDERS = 3;
    public static final int DRAWER_PUSH = 4;
    public static final int DRAWER_LEARNING = 5;
    public static final int DRAWER_SETTING = 6;
    public static final int DRAWER_CONTACT = 7;
    public static final int DRAWER_ABOUT = 8;
    public static final int DRAWER_PRIVACY = 9;

    /**
     * Builds ten entries in the order of the DRAWER_ constants. Favourites gets three sub items,
     * and about and privacy get one each, whose content the first page fills in later.
     */
    public void setupDrawer() {
        drawerItems = new ArrayList<>();
        drawerItems.add(drawerItem(R.drawable.ic_play, getString(R.string.main_my_trains)));
        Obj_Navigation_Drawer_Item favorites = drawerItem(R.drawable.ic_fav_gray_24dp, getString(R.string.main_favorites));
        // Sub items carry the parent's position; their own place (0 products, 1 blogs, 2 all) is
        // what openDrawerItem receives as sub.
        favorites.getSubItems().add(subItem(getString(R.string.main_fav_products), "", DRAWER_FAVORITES));
        favorites.getSubItems().add(subItem(getString(R.string.main_fav_blogs), "", DRAWER_FAVORITES));
        favorites.getSubItems().add(subItem(getString(R.string.main_fav_all), "", DRAWER_FAVORITES));
        drawerItems.add(favorites);
        drawerItems.add(drawerItem(R.drawable.ic_coins_white_14dp, getString(R.string.main_wallet)));
        drawerItems.add(drawerItem(R.drawable.ic_basket, getString(R.string.main_orders)));
        drawerItems.add(drawerItem(R.drawable.ic_info, getString(R.string.main_push_setting)));
        drawerItems.add(drawerItem(R.drawable.ic_video_camera_outline_18dp, getString(R.string.main_learning_app)));
        drawerItems.add(drawerItem(R.drawable.ic_edit, getString(R.string.main_setting)));
        drawerItems.add(drawerItem(R.drawable.ic_chat, getString(R.string.main_contact)));
        Obj_Navigation_Drawer_Item about = drawerItem(R.drawable.ic_info, getString(R.string.main_about));
        // about_us is still empty at this point; Responce fills in this sub item's content once
        // the first page arrives.
        about.getSubItems().add(subItem(getString(R.string.main_about), about_us, DRAWER_ABOUT));
        drawerItems.add(about);
        Obj_Navigation_Drawer_Item rules = drawerItem(R.drawable.ic_info, getString(R.string.main_privacy));
        rules.getSubItems().add(subItem(getString(R.string.main_privacy), privacy, DRAWER_PRIVACY));
        drawerItems.add(rules);

        adapter_navigation_drawer = new Adapter_Navigation_Drawer(context);
        adapter_navigation_drawer.setData(drawerItems);
        // Both kinds of click go to openDrawerItem, which picks the target from the positions
        // alone.
        adapter_navigation_drawer.setListener(new Adapter_Navigation_Drawer.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // -1 marks a click on the entry itself, which matches none of the favourites sub
                // cases.
                openDrawerItem(position, -1);
            }

            @Override
            public void onSubItemClick(int parent_position, int position) {
                openDrawerItem(parent_position, position);
            }
        });
        rv_navigation_drawer.setAdapter(adapter_navigation_drawer);
    }

    public Obj_Navigation_Drawer_Item drawerItem(int icon, String title) {
        Obj_Navigation_Drawer_Item item = new Obj_Navigation_Drawer_Item();
        item.setIcone(icon);
        item.setTitle(title);
        item.setSubItems(new ArrayList<>());
        // Every entry starts collapsed with an empty, modifiable sub-item list that setupDrawer
        // adds to.
        item.setExpand(false);
        return item;
    }

    public Obj_SubItem_NavigationDrawer subItem(String title, String content, int parent_position) {
        Obj_SubItem_NavigationDrawer sub = new Obj_SubItem_NavigationDrawer();
        sub.setTitle(title);
        sub.setContent(content);
        sub.setParent_position(parent_position);
        return sub;
    }

    /**
     * Opens the screen of a drawer entry (sub is the sub item's place, -1 for the entry itself).
     * The user's own pages ask for a login first.
     */
    public void openDrawerItem(int position, int sub) {
        Class<?> target = null;
        boolean needsLogin = true;
        // DRAWER_ABOUT and DRAWER_PRIVACY have no case, so target stays null and nothing opens;
        // the same happens for a click on the favourites entry itself (sub -1).
        switch (position) {
            case DRAWER_MY_TRAINS:
                target = Act_MyTrains.class;
                break;
            case DRAWER_FAVORITES:
                if (sub == 0) {
                    target = Act_FavProduct.class;
                } else if (sub == 1) {
                    target = Act_FavBlog.class;
                } else if (sub == 2) {
                    target = Act_User_Favorite.class;
                }
                break;
            case DRAWER_WALLET:
                target = Act_WalletCharge.class;
                break;
            case DRAWER_ORDERS:
                target = Act_OrderList.class;
                break;
            case DRAWER_PUSH:
                target = Act_Setting_Push.class;
                break;
            case DRAWER_LEARNING:
                target = Act_Learning_App.class;
                needsLogin = false;
                break;
            case DRAWER_SETTING:
                target = Act_Setting.class;
                needsLogin = false;
                break;
            case DRAWER_CONTACT:
                target = Act_contact.class;
                needsLogin = false;
                break;
        }
        if (target == null) {
            return;
        }
        // The drawer closes before the login check, so it is also closed when the login dialog
        // appears.
        drawer.closeDrawer(GravityCompat.START);
        // My trains, favourites, wallet, orders and push settings need a login; the learning app,
        // settings and contact screens open for a guest.
        if (needsLogin && !sharedPreference.isLoggedIn()) {
            showLoginDialog();
            return;
        }
        startActivity(new Intent(context, target));
    }

    public void showLoginDialog() {
        // The first listener dismisses the dialog and opens Act_Login; the second only dismisses
        // it.
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(context, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    // ---------------------------------------------------------------- MainView: first page

    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void onFailure(String err_msg) {
        // A failed first page still loads the sections, using whatever file address the
        // preferences already hold.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        loadSections();
    }

    /**
     * Keeps the settings (file address, update text, wallet limits), shows the user and the new
     * posts of channels and forum, offers the update when the server has a newer version, then
     * loads the sections (their images need the file address).
     */
    @Override
    public void Responce(Ser_First_Page body) {
        Obj_Settings settings = body.getSettings();
        if (settings != null) {
            // Stored before loadSections runs, since the section images build their address from
            // it.
            sharedPreference.set_file_url(settings.getFile_url());
            sharedPreference.setVERSION_TEXT(settings.getVersion_text());
            about_us = settings.getAbout_us() == null ? "" : settings.getAbout_us();
            privacy = settings.getPrivacy() == null ? "" : settings.getPrivacy();
            // Indexes by DRAWER_ABOUT and DRAWER_PRIVACY, which relies on setupDrawer's order;
            // notifyDataSetChanged then redraws the drawer with the new content.
            drawerItems.get(DRAWER_ABOUT).getSubItems().get(0).setContent(about_us);
            drawerItems.get(DRAWER_PRIVACY).getSubItems().get(0).setContent(privacy);
            adapter_navigation_drawer.notifyDataSetChanged();
            if (settings.getGeneral() != null) {
                sharedPreference.setwalletmin(settings.getGeneral().getWalletChargeMinimum());
                sharedPreference.setwalletMax(settings.getGeneral().getWalletChargeMaximum());
                raychat_link = settings.getGeneral().getRaychat_link();
                // The chat button appears only for a non-empty link.
                rl_reyChat.setVisibility(raychat_link == null || raychat_link.equals("") ? View.GONE : View.VISIBLE);
            }
        }
        Obj_User user = body.getUser();
        if (user != null) {
            // Stored before showUser runs, so the header shows the new name.
            sharedPreference.updateUser(user.getName(), user.getFamily());
            sharedPreference.setWallet(user.getWallet());
            // A null or empty image path keeps the current picture.
            if (user.getImage() != null && !user.getImage().equals("")) {
                Glide.with(context).load(sharedPreference.get_file_url() + user.getImage())
                        .placeholder(R.drawable.ic_user_placeholder)
                        .apply(RequestOptions.circleCropTransform())
                        .into(iv_user);
            }
        }
        showUser();
        // The forum count is shown even at zero; the channel count is hidden at zero.
        tv_count_forum.setText(formatter.replaceEngToArb(String.valueOf(body.getCount_forum())));
        tv_count_channel.setText(formatter.replaceEngToArb(String.valueOf(body.getCount_channel())));
        // INVISIBLE at zero hides the "0" but keeps the row's layout unchanged.
        tv_count_channel.setVisibility(body.getCount_channel() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Sections are requested before the update dialog opens, so they still load behind it.
        loadSections();
        // Example: a server version "12" with versionCode 11 opens Dialog_UpdateApp; "11" or "1.2"
        // does not.
        if (settings != null && isNewer(settings.getVersion_app())) {
            Intent intent = new Intent(context, Dialog_UpdateApp.class);
            // The extras carry the download link and the version to Dialog_UpdateApp.
            intent.putExtra("link_app", settings.getNew_app_url());
            intent.putExtra("version_app", settings.getVersion_app());
            startActivity(intent);
        }
    }

    public boolean isNewer(String version_app) {
        try {
            // A null value, or text that is not a whole number, counts as not newer.
            return version_app != null && Integer.parseInt(version_app.trim()) > appVersion();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onServerFailure(Ser_First_Page mer) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // As in onFailure, the sections load even without the first page's settings.
        loadSections();
    }

    // ---------------------------------------------------------------- 401 / 409

    /**
     * As Splash does on 401: the downloads and local tables are wiped, and a dialog says the
     * account is blocked; its button logs out.
     */
    @Override
    public void blockUser() {
        // Several sections may answer at once. The flag is never reset, so only the first 401 or
        // 409 wipes the data and logs out in this activity.
        if (blocked) {
            return;
        }
        blocked = true;
        wipe();
        // Logout runs only from the dialog's button; the dialog cannot be cancelled, so back
        // cannot skip it.
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            Logout();
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * As Splash does on 409: the downloads and local tables are wiped and the user is logged out.
     */
    @Override
    public void blockDevice() {
        if (blocked) {
            return;
        }
        blocked = true;
        wipe();
        // Unlike blockUser, the logout request goes out at once, and the toast appears while it
        // runs.
        Logout();
        Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes the downloaded files (when storage may be written) and empties the local tables.
     */
    public void wipe() {
        // Both storage permissions are needed to delete the files; without them only the tables
        // below are emptied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
            Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO));
            Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_CHANNEL));
        }
        dbAdapter.open();
        // Only these five tables are emptied here: files, fav_file, story, channel and view_file.
        dbAdapter.DELETE_ALL_DATA_TABLE("files");
        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
        dbAdapter.DELETE_ALL_DATA_TABLE("story");
        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
        dbAdapter.close();
    }

    public void Logout() {
        // The literal 0 is the same value as DEVICE_OS; every reply to this request ends in
        // logoutLocal.
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
    }

    // ---------------------------------------------------------------- UnauthorizedView

    /**
     * A 401 on logout: the session is already gone on the server, so the user is logged out here.
     */
    @Override
    public void SetLogOut() {
        logoutLocal();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
        logoutLocal();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        logoutLocal();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        logoutLocal();
    }

    public void logoutLocal() {
        // The session is cleared before Splash starts, so Splash finds the user logged out.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // NEW_TASK with CLEAR_TASK clears the task, so back from Splash cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    // ---------------------------------------------------------------- MainView: sections

    @Override
    public void showWait_slider() {
        // Each section request raises loading in its showWait and lowers it in its removeWait.
        loading++;
    }

    @Override
    public void removeWait_slider() {
        loading--;
    }

    @Override
    public void onFailure_slider(String err_msg) {
    }

    @Override
    public void Responce_slider(Ser_Sliders body) {
        // A missing list is treated as empty, so the section stays hidden.
        List<Obj_Slider> list = body.getData() == null ? new ArrayList<>() : body.getData();
        viewPager_Slider.setAdapter(new ImageSlideAdapter_round(context, list, "slider"));
        // The indicator is attached after the adapter, so its dots match the new pages.
        indicator.setViewPager(viewPager_Slider);
        showSection(fl_slider, !list.isEmpty());
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders mer) {
    }

    @Override
    public void showWait_ad() {
        loading++;
    }

    @Override
    public void removeWait_ad() {
        loading--;
    }

    @Override
    public void onFailure_ad(String err_msg) {
    }

    @Override
    public void Responce_ad(Ser_Sliders body) {
        List<Obj_Slider> list = body.getData() == null ? new ArrayList<>() : body.getData();
        // A new adapter is built on every reply rather than updating the old one; the other
        // sections do the same.
        Adapter_Ads adapter = new Adapter_Ads(context);
        adapter.setData(list);
        rv_Ads.setAdapter(adapter);
        showSection(rv_Ads, !list.isEmpty());
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders mer) {
    }

    @Override
    public void showWait_banner() {
        loading++;
    }

    @Override
    public void removeWait_banner() {
        loading--;
    }

    @Override
    public void onFailure_banner(String err_msg) {
    }

    /**
     * The first banner goes in its place among the sections, a second one at the foot.
     */
    @Override
    public void Responce_banner(Ser_Sliders body) {
        List<Obj_Slider> list = body.getData() == null ? new ArrayList<>() : body.getData();
        // With no banners both images stay hidden, as hideSections left them; with one banner,
        // only the top one shows.
        if (list.size() > 0) {
            showBanner(iv_banner_top, list.get(0));
        }
        if (list.size() > 1) {
            // The second banner goes into the footer image, which sortSections keeps last.
            showBanner(iv_banner_footer, list.get(1));
        }
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders mer) {
    }

    @Override
    public void showWait_Stories() {
        loading++;
    }

    @Override
    public void removeWait_Stories() {
        loading--;
    }

    @Override
    public void onFailure_Stories(String err_msg) {
    }

    /**
     * Stories not yet seen on this device (not kept locally as watched) get the red ring.
     */
    @Override
    public void Responce_Stories(Ser_Stories body) {
        List<Obj_Story> list = body.getData() == null ? new ArrayList<>() : body.getData();
        List<Obj_Story> not_watch = new ArrayList<>();
        dbAdapter.open();
        for (Obj_Story story : list) {
            Obj_Story local = dbAdapter.SELECT_story(story.getUuid());
            // A story counts as unwatched when it has no local row (SELECT_story returns an object
            // with a null uuid) or when its row has is_watch 0.
            if (local.getUuid() == null || local.getIs_watch() == 0) {
                not_watch.add(story);
            }
        }
        // Closed after the loop, so one database session serves every lookup.
        dbAdapter.close();
        Adapter_Story adapter = new Adapter_Story(context, "main");
        // The adapter gets both lists plus the server's current time.
        adapter.setData(list, not_watch, body.getCurrentTime());
        rv_story.setAdapter(adapter);
        showSection(ll_story, !list.isEmpty());
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories mer) {
    }

    @Override
    public void showWait_category() {
        loading++;
    }

    @Override
    public void removeWait_category() {
        loading--;
    }

    @Override
    public void onFailure_category(String err_msg) {
    }

    @Override
    public void Responce_category(Ser_Category body) {
        Adapter_Category adapter = new Adapter_Category(context, "main");
        adapter.setData(body.getData() == null ? new ArrayList<>() : body.getData());
        rv_category.setAdapter(adapter);
        // Visibility follows the adapter's count, so an empty or missing list hides the category
        // row.
        showSection(ll_category, adapter.getItemCount() > 0);
    }

    @Override
    public void onServerFailure_category(Ser_Category mer) {
    }

    @Override
    public void showWait_blog() {
        loading++;
    }

    @Override
    public void removeWait_blog() {
        loading--;
    }

    @Override
    public void onFailure_blog(String err_msg) {
    }

    @Override
    public void Responce_blog(Ser_Blogs body) {
        Adapter_Blog_Main adapter = new Adapter_Blog_Main(context, "main");
        adapter.setData(body.getData() == null ? new ArrayList<>() : body.getData());
        rv_Blog.setAdapter(adapter);
        showSection(ll_blog, adapter.getItemCount() > 0);
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs mer) {
    }

    @Override
    public void showWait_special_offer() {
        loading++;
    }

    @Override
    public void removeWait_special_offer() {
        loading--;
    }

    @Override
    public void onFailure_special_offer(String err_msg) {
    }

    @Override
    public void Responce_special_offer(Ser_Sliders body) {
        List<Obj_Slider> list = body.getData() == null ? new ArrayList<>() : body.getData();
        // Unlike the slider, the offer pager has no indicator attached.
        viewpagerOffer.setAdapter(new ImageSlideAdapter_round(context, list, "special_offer"));
        showSection(ll_special_offer, !list.isEmpty());
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders mer) {
    }

    @Override
    public void showWait_shop_product() {
        loading++;
    }

    @Override
    public void removeWait_shop_product() {
        loading--;
    }

    @Override
    public void onFailure_shop_product(String err_msg) {
    }

    @Override
    public void Responce_shop_product(Ser_Trainings body) {
        Adapter_Shop adapter = new Adapter_Shop(context, "main");
        adapter.setData(body.getData() == null ? new ArrayList<>() : body.getData());
        rv_shop.setAdapter(adapter);
        showSection(ll_shop, adapter.getItemCount() > 0);
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings mer) {
    }

    @Override
    public void showWait_training() {
        loading++;
    }

    @Override
    public void removeWait_training() {
        loading--;
    }

    @Override
    public void onFailure_training(String err_msg) {
    }

    @Override
    public void Responce_training(Ser_Trainings body) {
        Adapter_All_Train adapter = new Adapter_All_Train(context, "main", true);
        adapter.setData(body.getData() == null ? new ArrayList<>() : body.getData());
        rv_train.setAdapter(adapter);
        showSection(ll_training, adapter.getItemCount() > 0);
    }

    @Override
    public void onServerFailure_training(Ser_Trainings mer) {
    }

    @Override
    public void showWait_teacher() {
        loading++;
    }

    @Override
    public void removeWait_teacher() {
        loading--;
    }

    @Override
    public void onFailure_teacher(String err_msg) {
    }

    @Override
    public void Responce_teacher(Ser_Teacher body) {
        Adapter_Teachers adapter = new Adapter_Teachers(context, "main");
        adapter.setData(body.getData() == null ? new ArrayList<>() : body.getData());
        rv_teachers.setAdapter(adapter);
        showSection(ll_teachers, adapter.getItemCount() > 0);
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher mer) {
    }

    @Override
    public void showWait_tag() {
        loading++;
    }

    @Override
    public void removeWait_tag() {
        loading--;
    }

    @Override
    public void onFailure_tag(String err_msg) {
    }

    @Override
    public void Responce_tag(Ser_Carets body) {
        // Tags use the "all" mode where the other home lists pass "main".
        Adapter_Carets adapter = new Adapter_Carets(context, "all");
        adapter.setData(body.getData() == null ? new ArrayList<>() : body.getData());
        rv_tags.setAdapter(adapter);
        showSection(rv_tags, adapter.getItemCount() > 0);
    }

    @Override
    public void onServerFailure_tag(Ser_Carets mer) {
    }

    // The sort config comes from Splash (Splash.ser_sortConfigs); nothing here asks for it.

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs body) {
        // Stores the config where sortConfigs reads it, then reorders; sections already requested
        // are not requested again.
        Splash.ser_sortConfigs = body;
        sortSections();
    }

    @Override
    public void onFailure_SortConfigs(String err_msg) {
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs mer) {
    }
}
