/*
 * Category screen that drives CategorySinglePresenter and shows its replies in two lists: a
 * one-row horizontal strip of categories and a vertical, paged list of trainings. initi_list
 * resets paging to page 1, and request sends the current category and page; showWait and
 * removeWait bracket each call, and Response refills the strip, replaces or extends the trainings
 * and decides whether more pages exist. The scroll listener asks for the next page only while
 * mHaveMoreDataToLoad is true and loading is false. A 401 reply reaches SetLogOut, which starts
 * logout and leaves for Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import app.common.session.util.SessionRedirect;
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

/**
 * One category (extra product_uuid): its trainings, page by page, under the strip of all
 * categories with this one selected. Another category in the strip shows that one's trainings; a
 * training opens its page (Adapter_TrainsProduct_All).
 */
public class Act_Category_Single extends AppCompatActivity implements CategorySingleView, UnauthorizedView, Adapter_ProductTrains_Category.onClickListener {

    /**
     * Filled by inject_Trainlist in onCreate; the presenter is built from this field right after,
     * so injection has to come first.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public CategorySinglePresenter categorySinglePresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before logout starts; toSplash checks it so the logout callbacks do not
     * start Splash a second time.
     */
    private boolean loggingOut = false;
    public Context context;
    /**
     * Starts as the product_uuid extra and changes when another category is tapped; every request
     * sends it, and Response uses it to find the selected category.
     */
    public String category_uuid;

    public TextView tv_title;
    public TextView tv_subCategory;
    public LinearLayout ll_main;
    public RecyclerView recyclerCategories;
    public RecyclerView recyclerTrains;
    public TextView tvNoitemCategories;
    public TextView tvNoitemTrains;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    public Adapter_ProductTrains_Category adapterCategories;
    public Adapter_TrainsProduct_All adapterTrains;
    public List<Obj_TrainsCategory_Model> categories;
    public List<Obj_Data> trainings;
    public LinearLayoutManager layoutManagerTrains;

    /**
     * 1-based page last requested; it is incremented before a next-page request, so it already
     * points at the page in flight if that request fails.
     */
    public int current_paging = 1;
    public boolean mHaveMoreDataToLoad = false;
    public boolean loading = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy fonts apply to this screen.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        tv_title = findViewById(R.id.tv_title);
        tv_subCategory = findViewById(R.id.tv_subCategory);
        ll_main = findViewById(R.id.ll_main);
        recyclerCategories = findViewById(R.id.recycler_categories);
        recyclerTrains = findViewById(R.id.recycler_Train_Product);
        tvNoitemCategories = findViewById(R.id.tvNoitemCategories);
        tvNoitemTrains = findViewById(R.id.tvNoitemTrains);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The four retry buttons of the no-network and retry panels all go through retry.
        for (int id : new int[]{R.id.tvAll_tryconnection, R.id.tvRetry, R.id.tvAll_tryconnection_main, R.id.tvRetry_main}) {
            findViewById(id).setOnClickListener(v -> retry());
        }
        tv_title.setText(R.string.category_title);
        tv_subCategory.setText(R.string.category_trainings);
        tvNoitemTrains.setText(R.string.no_train);

        sharedPreference = new ClsSharedPreference(context);
        category_uuid = getIntent().getStringExtra("product_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_Trainlist(this);
        categorySinglePresenter = new CategorySinglePresenter(retrofitApiInterface, this, this);

        categories = new ArrayList<>();
        trainings = new ArrayList<>();
        adapterCategories = new Adapter_ProductTrains_Category(context);
        adapterCategories.setListener(this);
        // -1 selects nothing until the first reply brings the categories and the index of the
        // current one.
        adapterCategories.setData(categories, -1);
        adapterTrains = new Adapter_TrainsProduct_All(context, "train");
        adapterTrains.setData(trainings);
        recyclerCategories.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        recyclerCategories.setAdapter(adapterCategories);
        layoutManagerTrains = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerTrains.setLayoutManager(layoutManagerTrains);
        recyclerTrains.setAdapter(adapterTrains);
        // The page number the listener passes in is ignored; current_paging is advanced here
        // instead. Example: after a full page 1, scrolling to the end sets current_paging to 2 and
        // requests page 2.
        recyclerTrains.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerTrains) {
            @Override
            public void onLoadMore(int page) {
                if (mHaveMoreDataToLoad && !loading && Global.NetworkConnection()) {
                    current_paging++;
                    request();
                }
            }
        });
        initi_list();
    }

    /**
     * Loads page 1 of the selected category; the list is replaced when it arrives.
     */
    public void initi_list() {
        // mHaveMoreDataToLoad goes false so no next page can be requested before page 1 of this
        // category arrives. Offline, only the no-network panel is shown and the paging state stays
        // as it was.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            request();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void request() {
        categorySinglePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);
    }

    public void retry() {
        // A failed first page goes back through initi_list, which rechecks the network and can
        // show the no-network panel; a failed later page is asked for again with the same page
        // number, and nothing happens while offline.
        if (current_paging == 1) {
            initi_list();
        } else if (Global.NetworkConnection()) {
            request();
        }
    }

    @Override
    public void onItemClick(String parent_uuid, int position) {
        // The strip's selected index is only recomputed in Response, from the reply's category
        // list and this uuid.
        category_uuid = parent_uuid;
        adapterCategories.notifyDataSetChanged();
        initi_list();
    }

    @Override
    public void onDestroy() {
        // Disposing the presenter's subscriptions stops replies from reaching this activity after
        // it is gone.
        categorySinglePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        loading = true;
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The full-screen loader is only for page 1; later pages load with the list left in view.
        if (current_paging == 1)
            rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loading = false;
        rlLoading.setVisibility(View.GONE);
        // The main content is shown after every reply or error, whatever its outcome.
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_AllTrainsProducts_Model model) {
        // A reply without data counts as an empty page.
        List<Obj_Data> page = model.getData() == null ? new ArrayList<>() : model.getData();
        // Without parents the strip keeps its previous categories.
        if (model.getParents() != null) {
            categories.clear();
            categories.addAll(model.getParents());
            int selected = -1;
            // The loop does not stop at the first match, so with repeated uuids the last one is
            // selected and titles the screen; with no match, selected stays -1 and the title keeps
            // its previous text.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getUuid().equals(category_uuid)) {
                    selected = i;
                    tv_title.setText(categories.get(i).getTitle());
                }
            }
            adapterCategories.setData(categories, selected);
            adapterCategories.notifyDataSetChanged();
        }
        tvNoitemCategories.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        // Page 1 replaces the list; later pages are appended.
        if (current_paging == 1)
            trainings.clear();
        trainings.addAll(page);
        adapterTrains.notifyDataSetChanged();
        tvNoitemTrains.setVisibility(trainings.isEmpty() ? View.VISIBLE : View.GONE);
        // More pages are assumed only when this page was full. Example: perPage 10 with 10 items
        // gives true; 7 items, or a reply without meta, gives false.
        mHaveMoreDataToLoad = model.getMeta() != null && page.size() == model.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_AllTrainsProducts_Model model) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry panel lets the user ask again for the same page; the reply body is not read.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent and the redirect happens at once, without waiting for its
        // reply; the flag is set first so that reply does nothing more.
        loggingOut = true;
        categorySinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.logoutAndStart(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    /**
     * Every logout outcome ends in toSplash.
     */
    @Override
    public void onFailure_logout(String strErrorMessage) {
        toSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    public void toSplash() {
        // Because SetLogOut sets loggingOut before it calls Logout, logout callbacks arriving here
        // return at once.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // Clearing the task keeps back from returning to this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
