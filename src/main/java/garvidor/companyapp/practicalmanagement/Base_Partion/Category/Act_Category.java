/*
 * Shows a paged category list. onCreate binds the views, receives the API interface by injection
 * and builds the presenter, and then initi_list asks for page 1 and adds a scroll listener that
 * fetches later pages. The presenter calls showWait and removeWait around each request, then one
 * of Response, onFailure or onServerFailure. Response adds each page to listinfo and uses the meta
 * page size to decide whether another page may exist. A 401 reaches SetLogOut, which sends a
 * logout request and opens Splash in a cleared task.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Category;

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

import app.util.session.redirect.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Category extends AppCompatActivity implements CategoryView, UnauthorizedView {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    /**
     * The activity itself, kept as the context for the adapter, toasts and intents.
     */
    public Context continst;
    public Adapter_Category adapter;
    /**
     * Page most recently asked for: showWait reads it to choose the full-screen loader (page 1) or
     * the bottom spinner.
     */
    public int current_paging = 1;
    /**
     * Set by Response to whether the last page came back full; the scroll listener asks for a page
     * only while it is true.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public LinearLayoutManager mLayoutManager;
    /**
     * Holds every page loaded so far; the same list is handed to the adapter each time.
     */
    public List<Obj_Category> listinfo;
    public CategoryPresenter categoryPresenter;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    private boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        // Must run before any bound view is touched, or tv_title below would still be null.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.handle);
        ((Global) getApplication()).getGitHubComponent().inject_category(this);
        // Needs the injection above to have run first, since the API interface is passed in here;
        // the activity serves as both view callbacks.
        categoryPresenter = new CategoryPresenter(retrofitApiInterface, this, Act_Category.this);
        create_adapter();
        initi_list();
    }

    private void create_adapter() {
        // The adapter is not attached to the list yet; Response attaches it when the first page
        // arrives.
        adapter = new Adapter_Category(continst, "category");
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    private void initi_list() {
        // Offline, only the no-connection panel is shown; its button calls this method again.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // A retry starts again from page 1: the pages shown so far and the earlier scroll
            // listener go, so nothing is listed twice and one load-more asks for one page.
            listinfo.clear();
            rvList.clearOnScrollListeners();
            // Flag 0 goes to the API as flag_forum.
            categoryPresenter.Get_List(current_paging, 0);

            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number moves on each time the listener fires. For example, after a
                    // full page 1 it becomes 2 and page 2 is requested; once a short page has
                    // arrived, no request is made.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        categoryPresenter.Get_List(current_paging, 0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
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
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {
        loggingOut = true;
        // Sends the stored uuid and API token with the device id and MAC address.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(),
                Global.getMacAddr(), 0);
        // Clears the task so the back button cannot return to this list after the session ends.
        SessionRedirect.redirect(sharedPreference, Act_Category.this, Splash.class,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    public void onFailure_logout(String message) {
        if (loggingOut) return;
        // Clears the saved session and restarts Splash in a fresh task; the two callbacks below do
        // the same.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the whole list is hidden behind the full-screen loader; on later pages the
        // list stays visible with the small spinner under it.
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
        // The presenter calls this before any result callback, so success and failure both start
        // from the list view.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Shows the retry panel; its button runs initi_list, which starts again at page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Category response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Category response) {

        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        // The empty-state text depends on the whole list, so an empty later page does not show it
        // while earlier items remain.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // The flag is still false when page 1 arrives, so the adapter is attached once; later
        // pages only refresh it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // For example, with perPage 20 a page of 20 items allows another request, while a page of
        // 13 ends paging.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so none of their callbacks reach this activity's views after
        // it is gone.
        categoryPresenter.onDestroy();
    }
}
