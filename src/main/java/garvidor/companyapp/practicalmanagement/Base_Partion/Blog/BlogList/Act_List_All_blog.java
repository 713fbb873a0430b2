/*
 * Shows all blog posts in a RecyclerView, loading one page at a time through BlogListPresenter,
 * which reports back through the callbacks below. initi_list restarts at page 1, the scroll
 * listener asks for the next page, and Response clears the list only on page 1 before appending.
 * Three fields guard paging: current_paging, mHaveMoreDataToLoad set from the last page's size,
 * and loading, which is true from showWait to removeWait. A failed page can be asked for again
 * without losing the rows already shown. On an unauthorized answer SetLogOut sends the logout
 * request and hands the session to SessionRedirect.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogList;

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

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import app.common.session.util.SessionRedirect;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * All blog posts, page by page (v1/product/list/blog). A post opens Act_BlogSingle (Adapter_blog).
 */
public class Act_List_All_blog extends AppCompatActivity implements BlogListView, UnauthorizedView {

    public RelativeLayout rlNoWifi;
    public RelativeLayout rlMain;
    public RecyclerView rvList;
    public RelativeLayout rlLoading;
    public ProgressView pv_loadingbt;
    public TextView tvNoitem;
    public RelativeLayout rlRetry;
    public TextView tv_title;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Built in onCreate after injection; its requests are disposed in onDestroy.
     */
    public BlogListPresenter blogListPresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * Set in SetLogOut; toSplash returns early when it is true, so logout answers after SetLogOut
     * do nothing more.
     */
    private boolean loggingOut = false;
    public Context contInst;
    public Adapter_blog adapter;
    public List<Obj_blog> listinfo;
    public LinearLayoutManager mLayoutManager;

    /**
     * The page last asked for; a next page is asked for only after a full page came back.
     */
    public int current_paging = 1;
    public boolean mHaveMoreDataToLoad = false;
    /**
     * True from showWait to removeWait; keeps load-more from sending a second request while one is
     * still running.
     */
    public boolean loading = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlMain = findViewById(R.id.rlMain);
        rvList = findViewById(R.id.rvList);
        rlLoading = findViewById(R.id.rlLoading);
        pv_loadingbt = findViewById(R.id.pv_loadingbt);
        tvNoitem = findViewById(R.id.tvNoitem);
        rlRetry = findViewById(R.id.rlRetry);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        // Retry goes through retry, not initi_list, so a failed later page is asked for again
        // without dropping the loaded posts.
        findViewById(R.id.tvRetry).setOnClickListener(v -> retry());
        tv_title.setText(R.string.blog_title);

        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_blog_list(this);
        // Built after the inject call so it gets the filled retrofitApiInterface; this screen is
        // both its list view and its unauthorized view.
        blogListPresenter = new BlogListPresenter(retrofitApiInterface, this, this);

        adapter = new Adapter_blog(contInst);
        listinfo = new ArrayList<>();
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        // one listener for the screen's life: each load-more asks for the page after the last one
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // All three must hold: a full last page, no request running and a connection. The
                // listener's own page argument is not used.
                if (mHaveMoreDataToLoad && !loading && Global.NetworkConnection()) {
                    // Raised before the request, so if the request fails, retry asks for this same
                    // number again: a failed page 3 is asked for as page 3.
                    current_paging++;
                    blogListPresenter.Get_List(current_paging, 0);
                }
            }
        });
        initi_list();
    }

    /**
     * Loads page 1 again; the list is replaced when it arrives.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Cleared so no load-more fires while page 1 is on its way.
            mHaveMoreDataToLoad = false;
            blogListPresenter.Get_List(1, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks again for the page that failed.
     */
    public void retry() {
        // Page 1 goes through initi_list and its connection check; a later page without a
        // connection is not asked for, and no panel is shown.
        if (current_paging == 1) {
            initi_list();
        } else if (Global.NetworkConnection()) {
            blogListPresenter.Get_List(current_paging, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes every request the presenter started, so no answer reaches this screen after it
        // is gone.
        blogListPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        // Set before any panel changes so that a scroll in the meantime cannot start another page.
        loading = true;
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Full-screen loader for page 1, bottom spinner for later pages, so loaded posts stay on
        // screen.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loading = false;
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_blog ser_blog) {
        // A reply without data counts as an empty page.
        List<Obj_blog> page = ser_blog.getData() == null ? new ArrayList<>() : ser_blog.getData();
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(page);
        adapter.notifyDataSetChanged();
        tvNoitem.setText(R.string.no_blog);
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A missing meta stops paging. With 10 per page, 10 posts allow page 2 and 7 posts end
        // paging.
        mHaveMoreDataToLoad = ser_blog.getMeta() != null && page.size() == ser_blog.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_blog ser_blog) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Stays visible until a retry, which calls showWait to hide it again.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Set first so the logout answers, which call toSplash, find it true and return.
        loggingOut = true;
        blogListPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.logoutAndStart(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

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

    /**
     * End of every logout answer: clears the stored session, opens Splash in a new cleared task
     * and shows a short toast, unless SetLogOut already ran.
     */
    public void toSplash() {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
