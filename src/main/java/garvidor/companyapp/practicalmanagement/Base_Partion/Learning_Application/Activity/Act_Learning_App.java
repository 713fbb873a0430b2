/*
 * Shows a paged list of learning items fetched through All_LearningPresenter, and logs the user
 * out when a request returns 401. onCreate binds the views, injects the Retrofit interface through
 * the application's component, builds the presenter and list layout, then loads page 1. An
 * endless-scroll listener requests later pages while the last page came back full. The presenter
 * brackets each request with showWait and removeWait, then calls Response, onFailure or
 * onServerFailure. listinfo gathers every page and is passed to the adapter each time. The retry
 * views rerun the load from page 1, and onDestroy disposes the presenter's pending requests.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.session.util.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Learning_App extends AppCompatActivity implements All_LearningView, UnauthorizedView {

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
    /**
     * This activity, kept as the Context for the adapter, the toasts and the logout intents.
     */
    public Context continst;
    /**
     * Collects the items of every page loaded so far. The whole list is handed to the adapter
     * after each reply.
     */
    public List<Obj_Data> listinfo;
    public Adapter_Learn_App adapter;
    public ClsSharedPreference sharedPreference;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public All_LearningPresenter learning;
    public LinearLayoutManager mLayoutManager;
    /**
     * Set by SetLogOut so that a later logout reply does not run the logout steps a second time.
     */
    private boolean loggingOut = false;

    //pagination
    public int current_paging = 1;
    /**
     * True when the last page came back with exactly perPage items. It also picks between
     * attaching the adapter and notifying it in Response.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the custom fonts apply to views inflated by
        // this activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        // Views must be bound before tv_title and rvList are used below.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.learning);
        ((Global) getApplication()).getGitHubComponent().inject_learning_app(this);
        // Must come after the injection on the line above, or the presenter would be built with a
        // null interface.
        learning = new All_LearningPresenter(retrofitApiInterface, this, this);
        // create_adapter must run first, because initi_list clears listinfo and gives the scroll
        // listener mLayoutManager.
        create_adapter();
        initi_list();

    }

    /**
     * Builds the adapter, the empty list and a vertical layout manager. The adapter is not
     * attached here; Response attaches it after the first page arrives.
     */
    private void create_adapter() {
        adapter = new Adapter_Learn_App(continst, Global.getSizeScreen(continst));
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    private void initi_list() {
        // When offline, only the no-wifi panel is shown and no request is made.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // The pages shown so far and the earlier scroll listener go, so a retry lists nothing
            // twice and one load-more asks for one page.
            listinfo.clear();
            rvList.clearOnScrollListeners();
            // Always asks for page 1 with type 0, whatever current_paging held before the reset.
            learning.Get_Education_List(1, 0);

            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // current_paging goes up on every load-more event. For example, after page 1
                    // it becomes 2, and page 2 is requested only if page 1 was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        learning.Get_Education_List(current_paging, 0);

                }
            });
        } else {
            // The retry views in this panel call initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * On page 1 a full-screen loader replaces the list. On later pages the list stays visible with
     * the small progress view. From onLoadMore, current_paging has already been raised, so a
     * second page shows the small progress.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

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

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products body) {
        listinfo.addAll(body.getData());
        adapter.setData(listinfo);
        // The list can be empty only when the first page returned no items, because pages are only
        // appended.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText("آموزشی یافت نشد");
        } else
            tvNoitem.setVisibility(View.GONE);

        // The flag still holds the previous page's result here. It is false only for the first
        // page, or after a short page.
        if (!mHaveMoreDataToLoad)
            rvList.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();

        if (body.getData().size() == body.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    /**
     * The no-wifi and error retry views both restart from page 1.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * Logout shows no waiting state on this screen.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        // All three logout outcomes do the same thing, unless SetLogOut already did it: they clear
        // the local session and restart at Splash. The flags drop the back stack, so back cannot return here.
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

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void SetLogOut() {
        // The server logout is sent, and the redirect runs at once without waiting for the reply.
        // The logout callbacks above then do nothing when the reply arrives.
        loggingOut = true;
        // Reads the uuid and token before the redirect call below, which is handed the same
        // preference store.
        learning.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.logoutAndStart(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        learning.onDestroy();
    }
}
