/*
 * Drives a category strip and a trainings list through one presenter. It keeps both lists as the
 * very objects its two adapters draw from. initi_list resets the state and asks for category page
 * one. Responsecategory appends each category page and, while no category is chosen, picks one
 * through onItemClick. onItemClick clears the trainings and calls load_trains, and Get_List_Files
 * appends each trainings page. trainsLoading and trainsStale allow one trainings request at a time
 * and make sure the reply of a category left meanwhile is dropped and replaced. Scroll listeners
 * ask for the next page only after a full page came back.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain;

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

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_ProductTrains_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Obj_TrainsCategory_Model;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * All trainings: a strip of the training categories (product/list/category, paged) above the
 * trainings of the chosen category (product/single of the category, paged). The first category
 * is chosen when the strip arrives; a training opens the training page. Twin of the shop list.
 */
public class Act_List_All_Train extends AppCompatActivity implements All_TrainView, UnauthorizedView, Adapter_ProductTrains_Category.onClickListener {

    /**
     * Filled by the inject_alltrain_list call in onCreate and null until then, so the presenter
     * must be built after that call.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public Context context;
    public ClsSharedPreference sharedPreference;
    public All_TrainPresenter all_trainPresenter;
    public Global.RtlGridLayoutManager layoutManagerCategories;
    public LinearLayoutManager layoutManagerTrains;
    /**
     * categories and trains are the same lists handed to the adapters, so adding to or clearing
     * them changes what the adapters draw once they are notified.
     */
    public List<Obj_TrainsCategory_Model> categories = new ArrayList<>();
    public List<Obj_Data> trains = new ArrayList<>();
    public Adapter_ProductTrains_Category adapterCategories;
    public Adapter_TrainsProduct_All adapterTrains;
    /**
     * Null means no category chosen yet, which lets the next category page select the first one.
     */
    public String category_uuid;
    public int categoryClickedPosition = 0;
    /**
     * Pages start at 1, and each counter holds the last page asked for.
     */
    public int category_paging = 1;
    public int train_paging = 1;
    /**
     * True only after a full page arrived, and set false before the next page is asked for, so
     * repeated scroll callbacks cannot request the same page twice.
     */
    public boolean moreCategories = false;
    public boolean moreTrains = false;
    /**
     * True from load_trains until a reply or failure reaches reload_if_stale.
     */
    private boolean trainsLoading = false;
    /**
     * Set when the category changes while a trainings request is in flight, so that request's
     * answer is thrown away.
     */
    private boolean trainsStale = false;

    public RelativeLayout rlNoWifi, rlLoading, rlNoWif_main, rlLoading_main, rlRetry, rlRetry_main;
    public LinearLayout ll_main;
    public RecyclerView recyclerCategories, recyclerTrains;
    public TextView tvNoitemCategories, tvNoitemTrains;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views inflated here.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWif_main = findViewById(R.id.rlNoWif_main);
        rlLoading_main = findViewById(R.id.rlLoading_main);
        rlRetry = findViewById(R.id.rlRetry);
        rlRetry_main = findViewById(R.id.rlRetry_main);
        ll_main = findViewById(R.id.ll_main);
        recyclerCategories = findViewById(R.id.recycler_categories);
        recyclerTrains = findViewById(R.id.recycler_Train_Product);
        tvNoitemCategories = findViewById(R.id.tvNoitemCategories);
        tvNoitemTrains = findViewById(R.id.tvNoitemTrains);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.all_trains);
        ((TextView) findViewById(R.id.tv_subCategory)).setText(R.string.trains);
        tvNoitemTrains.setText(R.string.no_train);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Every retry and reconnect button starts over from category page one.
        View.OnClickListener retry = v -> initi_list();
        for (int id : new int[]{R.id.tvAll_tryconnection, R.id.tvRetry, R.id.tvAll_tryconnection_main, R.id.tvRetry_main})
            findViewById(id).setOnClickListener(retry);

        ((Global) getApplication()).getGitHubComponent().inject_alltrain_list(this);
        all_trainPresenter = new All_TrainPresenter(retrofitApiInterface, this, context, this);

        adapterCategories = new Adapter_ProductTrains_Category(context);
        adapterCategories.setListener(this);
        // The adapters get the empty lists now and keep them, so later changes only need a notify.
        adapterCategories.setData(categories, 0);
        adapterTrains = new Adapter_TrainsProduct_All(context, "train");
        adapterTrains.setData(trains);
        // A single row laid out horizontally, so the categories scroll sideways.
        layoutManagerCategories = new Global.RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        layoutManagerTrains = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerCategories.setLayoutManager(layoutManagerCategories);
        recyclerCategories.setAdapter(adapterCategories);
        recyclerTrains.setLayoutManager(layoutManagerTrains);
        recyclerTrains.setAdapter(adapterTrains);
        recyclerCategories.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerCategories) {
            @Override
            public void onLoadMore(int page) {
                // The listener's own page number is unused, and the flag alone decides whether
                // another page is asked for.
                if (moreCategories) {
                    moreCategories = false;
                    category_paging++;
                    all_trainPresenter.Get_Listcategory(category_paging, 0);
                }
            }
        });
        recyclerTrains.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerTrains) {
            @Override
            public void onLoadMore(int page) {
                if (moreTrains) {
                    moreTrains = false;
                    train_paging++;
                    // Asks for the next page of the category in category_uuid.
                    load_trains();
                }
            }
        });
        initi_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        all_trainPresenter.onDestroy();
    }

    /**
     * Starts again from the first page of the categories; the trainings follow from the first
     * category.
     */
    public void initi_list() {
        // Without a network nothing is reset, and the full-screen no-connection view shows
        // instead.
        if (Global.NetworkConnection()) {
            categories.clear();
            trains.clear();
            // Clearing the uuid is what makes Responsecategory select the first category again.
            category_uuid = null;
            categoryClickedPosition = 0;
            category_paging = 1;
            moreCategories = false;
            all_trainPresenter.Get_Listcategory(category_paging, 0);
        } else {
            rlNoWif_main.setVisibility(View.VISIBLE);
        }
    }

    private void load_trains() {
        // Only this method sets trainsLoading, so every trainings request is tracked.
        trainsLoading = true;
        all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 0, train_paging, 0);
    }

    /**
     * Ends the trainings request in flight; when the category changed meanwhile, its answer is
     * dropped and the chosen category is requested instead.
     */
    private boolean reload_if_stale() {
        // Called first by Get_List_Files, onFailure and onServerFailure. Example: category 0 is
        // loading when category 2 is tapped, so onItemClick only sets trainsStale. When category
        // 0's answer arrives this returns true, the answer is dropped, and page one of category 2
        // is requested.
        trainsLoading = false;
        if (!trainsStale)
            return false;
        trainsStale = false;
        load_trains();
        return true;
    }

    @Override
    public void Responsecategory(Ser_Category body) {
        for (Obj_Category category : body.getData()) {
            Obj_TrainsCategory_Model model = new Obj_TrainsCategory_Model();
            model.setUuid(category.getUuid());
            model.setTitle(category.getTitle());
            categories.add(model);
        }
        // The current selection is passed again, so appending a page keeps the highlight where it
        // was.
        adapterCategories.setData(categories, categoryClickedPosition);
        adapterCategories.notifyDataSetChanged();
        tvNoitemCategories.setVisibility(categories.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means there may be more: with perPage 10, a page of 10 allows the next
        // scroll load, while a page of 7 or a missing meta stops it.
        moreCategories = body.getMeta() != null && body.getData().size() == body.getMeta().getPerPage();
        // Only the first answer after initi_list chooses a category, and later pages leave the
        // user's choice alone.
        if (category_uuid == null) {
            if (categories.size() > 0) {
                onItemClick(categories.get(0).getUuid(), 0);
            } else {
                // With no categories at all, the trainings list is redrawn empty and its empty
                // text shown.
                adapterTrains.notifyDataSetChanged();
                tvNoitemTrains.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(String parent_uuid, int position) {
        categoryClickedPosition = position;
        // The uuid is read from the list at position; parent_uuid is not used.
        category_uuid = categories.get(position).getUuid();
        adapterCategories.setData(categories, position);
        adapterCategories.notifyDataSetChanged();
        // Old trainings disappear at once, before the new category's page arrives.
        trains.clear();
        adapterTrains.notifyDataSetChanged();
        if (Global.NetworkConnection()) {
            train_paging = 1;
            moreTrains = false;
            // A request already in flight is not doubled, because its reply triggers the load for
            // this category instead.
            if (trainsLoading)
                trainsStale = true;
            else
                load_trains();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Get_List_Files(Ser_Products_Single data) {
        if (reload_if_stale())
            return;
        List<Obj_Data> page = data.getData().getList();
        // A null list counts as an empty page, which also ends paging.
        if (page == null)
            page = new ArrayList<>();
        trains.addAll(page);
        adapterTrains.notifyDataSetChanged();
        tvNoitemTrains.setVisibility(trains.size() == 0 ? View.VISIBLE : View.GONE);
        moreTrains = data.getMeta() != null && page.size() == data.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The loader shows only for a category's first page, so later pages load without covering
        // the list.
        rlLoading.setVisibility(train_paging == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // A failure of a stale request is not shown, and the chosen category is asked for again
        // instead.
        if (reload_if_stale())
            return;
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry buttons call initi_list, so a retry reloads from the categories.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single body) {
        if (reload_if_stale())
            return;
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitcategory() {
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        // Only the first category page hides the content behind the full-screen loader.
        if (category_paging == 1) {
            ll_main.setVisibility(View.GONE);
            rlLoading_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWaitcategory() {
        rlLoading_main.setVisibility(View.GONE);
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailurecategory(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailurecategory(Ser_Category body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The server logout is sent, but the stored session is cleared and Splash started right
        // away, without waiting for the answer.
        all_trainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Each logout outcome, success or failure, clears the stored session.
        sharedPreference.logoutUser();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
