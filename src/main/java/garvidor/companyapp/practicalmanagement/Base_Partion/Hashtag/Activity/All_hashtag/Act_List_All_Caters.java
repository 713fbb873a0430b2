/*
 * Shows a paged three-column grid of carets fetched through All_CaretsPresenter, serving as both
 * its list view and its logout view. onCreate binds views, injects the Retrofit interface, builds
 * the presenter and the grid, then initi_list requests page 1 and installs an endless-scroll
 * listener for later pages. Response appends each page to listinfo and decides from the page size
 * whether another page exists. showWait and removeWait switch between the full-screen loader, the
 * inline progress view and the list. A 401 reply leads to SetLogOut, which sends the user back to
 * Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.session.helper.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter.Adapter_Hashtags_All;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.GridSpacingItemDecoration;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_List_All_Caters extends AppCompatActivity implements All_CaretsView, UnauthorizedView {

    public Context continst;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before it calls the presenter's Logout; the three logout callbacks return
     * at once while it is true, because SetLogOut has already redirected.
     */
    private boolean loggingOut = false;

    public All_CaretsPresenter all_caretsPresenter;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    public Global.RtlGridLayoutManager gLayoutManager;
    public Adapter_Hashtags_All adapter;
    public List<Obj_Carets> listinfo;
    /**
     * Page number of the latest request; showWait treats page 1 as an initial load.
     */
    public int current_paging = 1;
    /**
     * True only when the last page came back full; it gates onLoadMore and chooses between
     * setAdapter and notifyDataSetChanged in Response.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);


        continst = this;

        ButterKnife.bind(this);

        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.Carets);

        ((Global) getApplication()).getGitHubComponent().inject_allcarets_list(this);
        all_caretsPresenter = new All_CaretsPresenter(retrofitApiInterface, this, this);
        create_adapter();
        initi_list();

    }

    /**
     * Prepares the adapter and grid but does not attach the adapter; Response attaches it when the
     * first page arrives.
     */
    private void create_adapter() {
        adapter = new Adapter_Hashtags_All(continst);
        listinfo = new ArrayList<>();
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 3);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(gLayoutManager);
    }

    /**
     * Called from onCreate and both retry buttons. Paging state and listinfo are reset first so a
     * retry does not append to old items; offline, only the no-wifi panel is shown.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo.clear();
            all_caretsPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);
            // Clearing first keeps repeated retries from stacking several load-more listeners.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(gLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // The counter rises on each load-more callback, but a request goes out only
                    // while the last page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        all_caretsPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The whole accumulated list is handed to the adapter each time. Example: with a per-page size
     * of 20, a first reply of 20 items sets mHaveMoreDataToLoad so scrolling fetches page 2; a
     * later reply of 7 clears it and stops further requests.
     */
    @Override
    public void Response(Ser_Carets info) {

        listinfo.addAll(info.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_caret);
        } else
            tvNoitem.setVisibility(View.GONE);

        // On the first page the flag is still false from initi_list, so the adapter is attached;
        // after a full page it is already attached and only refreshed. This must run before the
        // flag is updated below.
        if (!mHaveMoreDataToLoad)
            rvList.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        if (info.getData().size() == info.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }



    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {


        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        all_caretsPresenter.onDestroy();
    }


    @Override
    public void showWait() {


        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader; later pages keep the list visible
        // and show only the small progress view.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {

        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);

        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * The retry panel shown here restarts loading from page 1 through initi_list.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Covers every status other than 200 and 401; the response is not read, since Retrofit's
     * body() is null for unsuccessful codes.
     */
    @Override
    public void onServerFailure(Ser_Carets response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    /**
     * The logout request is fired, and then the user is sent straight to Splash in a cleared task,
     * without waiting for the reply.
     */
    @Override
    public void SetLogOut() {

        loggingOut = true;
        all_caretsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(),0);
        SessionRedirect.redirect(sharedPreference,Act_List_All_Caters.this, Splash.class,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    /**
     * Handles a 201 logout reply by clearing the stored session and restarting at Splash in a new,
     * cleared task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change info) {
        if (loggingOut) return;

        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Clears the session and redirects exactly as on success, so a failed logout request still
     * logs the user out locally.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggingOut) return;

        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

}
