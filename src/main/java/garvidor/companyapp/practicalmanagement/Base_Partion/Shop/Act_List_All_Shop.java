/*
 * Shows the shop as a one-row strip of categories above a vertical list of products, both filled
 * page by page through the presenter. A fresh load in initi_list requests category page 1, and
 * Responsecategory then fills the strip and, on that first page, requests page 1 of products,
 * which arrive in Get_List_Files. Tapping a category in onItemClick empties the products and
 * requests that category's products from page 1. Each list has an endless-scroll listener that
 * asks for the next page only while its more-data flag, set from whether the last page came back
 * full, is true. The wait and failure callbacks toggle two sets of overlays: the _main ones for
 * category requests and the plain ones for product requests.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_ProductTrains_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Obj_TrainsCategory_Model;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_List_All_Shop extends AppCompatActivity implements All_ShopView, UnauthorizedView, Adapter_ProductTrains_Category.onClickListener {

    Global.RtlGridLayoutManager layoutManagerCategories;
    LinearLayoutManager layoutManagerProducts;
    Context context;
    /**
     * Collects every product page for the current category; emptied on a fresh load and on each
     * category tap, then handed whole to the adapter after each page.
     */
    List<Obj_Data> products;
    /**
     * Collects the parent categories of every category page; onItemClick reads from it by the
     * tapped position.
     */
    List<Obj_TrainsCategory_Model> categories;
    /**
     * Reassigned through create_adapter on every onCreate.
     */
    public static Adapter_TrainsProduct_All adapterTrains;
    Adapter_ProductTrains_Category adapterCategories;
    /**
     * The category strip keeps its own page counter and more-data flag; the others serve the
     * product requests. Every fresh load resets them to page 1 and false.
     */
    int current_paging = 1;
    int category_paging = 1;
    boolean mHaveMoreDataToLoad = false;
    boolean categoriesHaveMore = false;
    boolean first_loading = true;
    int categoryClickedPosition = 0;
    ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before it asks the server to log out; once true, the three logout result
     * callbacks return at once.
     */
    private boolean loggingOut = false;
    /**
     * Null until the first category tap; used as the filter for category requests and as the
     * category for later product pages.
     */
    String category_uuid;
    All_ShopPresenter all_shopPresenter;
    /**
     * Once true, Get_List_Files no longer sets the category adapter again when products for a
     * tapped category arrive.
     */
    boolean categoryClicked = false;
    /**
     * Both listeners are kept so the old one can be removed before a new one is added; otherwise
     * each retry or tap would stack another listener and send duplicate page requests.
     */
    EndlessRecyclerOnScrollListener productsScrollListener;
    EndlessRecyclerOnScrollListener categoriesScrollListener;

    @Inject
    public RetrofitApiInterface retrofitInterface;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWif_main)
    RelativeLayout rlNoWif_main;
    @BindView(R.id.rlLoading_main)
    RelativeLayout rlLoading_main;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlRetry_main)
    RelativeLayout rlRetry_main;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_categories)
    RecyclerView recyclerCategories;
    @BindView(R.id.tvNoitemCategories)
    TextView tvNoitemCategories;
    @BindView(R.id.recycler_Train_Product)
    RecyclerView recyclerProduct;
    @BindView(R.id.tvNoitemTrains)
    TextView tvNoitemTrains;
    @BindView(R.id.tv_subCategory)
    TextView tv_subCategory;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        // Must follow setContentView, because the annotated views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(context);

        tv_title.setText(R.string.shop);
        tv_subCategory.setText("محصولات");
        tvNoitemTrains.setText("محصولی یافت نشد");
        ((Global) getApplication()).getGitHubComponent().inject_allshop_list(this);
        all_shopPresenter = new All_ShopPresenter(retrofitInterface, this, this);
        // create_adapter must come first: initi_list clears the lists it creates, and the
        // callbacks fill them.
        create_adapter();
        initi_list();
    }

    /**
     * Builds empty lists, both adapters and the layout managers without attaching adapters; the
     * adapters are set on the recyclers only when the first results arrive.
     */
    private void create_adapter() {
        products = new ArrayList<>();
        categories = new ArrayList<>();

        adapterCategories = new Adapter_ProductTrains_Category(context);
        adapterCategories.setListener(this);
        adapterTrains = new Adapter_TrainsProduct_All(context,"product");


        // Span count 1 with horizontal orientation gives a single row that scrolls sideways.
        layoutManagerCategories = new Global.RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        layoutManagerProducts = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        recyclerCategories.setHasFixedSize(true);
        recyclerCategories.setNestedScrollingEnabled(true);
        recyclerCategories.setLayoutManager(layoutManagerCategories);

        recyclerProduct.setHasFixedSize(true);
        recyclerProduct.setNestedScrollingEnabled(true);
        recyclerProduct.setLayoutManager(layoutManagerProducts);
    }

    /**
     * Restarts from nothing: empties both lists, resets paging and flags, requests category page 1
     * and replaces the category scroll listener. Offline, it only shows the main no-connection
     * overlay and leaves the lists as they were.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            if (categories.size() > 0)
                categories.clear();

            if (products.size()> 0)
                products.clear();

            current_paging = 1;
            category_paging = 1;
            mHaveMoreDataToLoad = false;
            categoriesHaveMore = false;
            first_loading = true;
            all_shopPresenter.Get_Listcategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid,1, 0);
            if (categoriesScrollListener != null) recyclerCategories.removeOnScrollListener(categoriesScrollListener);
            recyclerCategories.addOnScrollListener(categoriesScrollListener = new EndlessRecyclerOnScrollListener(layoutManagerCategories) {
                @Override
                public void onLoadMore(int page) {
                    category_paging++;
                    if (categoriesHaveMore) {
                        all_shopPresenter.Get_Listcategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid,category_paging, 0);
                    }
                }
            });
        } else {
            rlNoWif_main.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends one page of products and refreshes the views. The branch below reads
     * mHaveMoreDataToLoad before this page updates it, so a first page (flag false) attaches the
     * adapters and later pages (flag true) only notify them.
     */
    @Override
    public void Get_List_Files(Ser_AllTrainsProducts_Model products_model) {
        ll_main.setVisibility(View.VISIBLE);
        products.addAll(products_model.getData());
        adapterTrains.setData(products);

        if (categories.size() == 0)
            tvNoitemCategories.setVisibility(View.VISIBLE);

        if (products.size() == 0)
            tvNoitemTrains.setVisibility(View.VISIBLE);
        else
            tvNoitemTrains.setVisibility(View.GONE);


        if (! mHaveMoreDataToLoad) {
            if (!categoryClicked){
                recyclerCategories.setAdapter(adapterCategories);
            }
            recyclerProduct.setAdapter(adapterTrains);
        }

        else {
            adapterTrains.notifyDataSetChanged();
            adapterCategories.notifyDataSetChanged();

        }

        // Example: with 10 per page, a page of 10 items sets the flag so the next scroll asks for
        // another page, while a page of 7 or of 0 ends paging for this category.
        if (products_model.getData().size() == products_model.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String text) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Its retry button runs initi_list, so a failed product request reloads the categories as
        // well as the products.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AllTrainsProducts_Model products_model) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // The loading overlay is shown only for product page 1; later pages load with no overlay.
        if (current_paging == 1)
            rlLoading.setVisibility(View.VISIBLE);
        else
            rlLoading.setVisibility(View.GONE);

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back})
    public void Back() {
        finish();
    }

    /**
     * Ends the session locally right after asking the server to log out, without waiting for its
     * reply.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        // Reads uuid and token before logoutUser on the next line clears the stored user.
        all_shopPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from Splash cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * All four retry and reconnect buttons, on either overlay, run the same full reload.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry, R.id.tvAll_tryconnection_main, R.id.tvRetry_main})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * Unless SetLogOut already did so, every logout outcome, whether success or either failure,
     * clears the stored user and returns to Splash, so local logout never depends on the server.
     */
    @Override
    public void Responce_logout(Ser_Status_Change logout_model) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change list_model) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Appends the parent categories and, on the first page, loads page 1 of products for the
     * first data item when there is one.
     */
    @Override
    public void Responsecategory(Ser_AllTrainsProducts_Model list_model) {
        ll_main.setVisibility(View.VISIBLE);
        categories.addAll(list_model.getParents());
        adapterCategories.setData(categories,0);

        // Page 1 attaches the adapter; later pages notify the one already attached.
        if (category_paging == 1) {
            recyclerCategories.setAdapter(adapterCategories);
        } else
            adapterCategories.notifyDataSetChanged();


        // The flag is judged by the size of getData(), not of the parents list. Only the category
        // strip reads this value.
        if (list_model.getData().size() == list_model.getMeta().getPerPage()) {
            categoriesHaveMore = true;
        } else {
            categoriesHaveMore = false;
        }
        // This request leaves category_uuid unchanged, and no product scroll listener exists until
        // the first category tap, so only page 1 of these products is loaded.
        if (category_paging == 1 && !list_model.getData().isEmpty())
            all_shopPresenter.Get_List(sharedPreference.get_api_token(),sharedPreference.get_uuid(),list_model.getData().get(0).getUuid(),1,0);
    }

    @Override
    public void onFailurecategory(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Category failures use the main retry overlay, kept apart from the product one.
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailurecategory(Ser_AllTrainsProducts_Model catelist_model) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitcategory() {
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        // The whole content area is hidden while categories load, and removeWaitcategory shows it
        // again.
        ll_main.setVisibility(View.GONE);

        if (category_paging == 1)
            rlLoading_main.setVisibility(View.VISIBLE);
        else
            rlLoading_main.setVisibility(View.GONE);

    }

    @Override
    public void removeWaitcategory() {
        rlLoading_main.setVisibility(View.GONE);
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);

    }

    @Override
    public void onItemClick(String parent_uuid, int position) {
        products.clear();
        categoryClickedPosition = position;
        categoryClicked = true;
        category_uuid = categories.get(position).getUuid();
        if (Global.NetworkConnection()) {

            // Paging restarts for the new category, so the listener added below asks for page 2
            // first.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 1, 0);
            // One listener at a time: each category click replaces the one added before.
            if (productsScrollListener != null) recyclerProduct.removeOnScrollListener(productsScrollListener);
            recyclerProduct.addOnScrollListener(productsScrollListener = new EndlessRecyclerOnScrollListener(layoutManagerProducts) {
                @Override
                public void onLoadMore(int page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

        // Runs whether or not the product request was sent.
        adapterCategories.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter was given this activity as both of its view interfaces, so it is told here
        // when the activity ends.
        all_shopPresenter.onDestroy();
    }
    }
