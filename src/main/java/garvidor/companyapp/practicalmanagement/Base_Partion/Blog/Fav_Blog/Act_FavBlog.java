/*
 * Shows the user's favorite blog posts as a paged vertical list. Pages load through
 * FavoriteBlogPresenter, and results come back through the FavoriteBlogView and UnauthorizedView
 * callbacks. initiList resets paging, requests page 1 and installs a scroll listener that asks for
 * later pages only while the last page came back full. current_paging and mHaveMoreDataToLoad are
 * shared by that listener, showWait and Get_favorite_list: current_paging picks the full-screen or
 * footer loader, and mHaveMoreDataToLoad decides whether the adapter is attached or only
 * refreshed. A stored flag lets onResume trigger a reload, and a 401 from the list request leads
 * to SetLogOut.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog;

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
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_FavBlog extends AppCompatActivity implements FavoriteBlogView, UnauthorizedView {

    @BindView(R.id.rlNoWifi) public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry) public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading) public RelativeLayout rlLoading;
    @BindView(R.id.rlMain) public RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt) public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem) public TextView tvNoitem;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.rvList) public RecyclerView rvList;
    /**
     * Created in create_adapter but attached to rvList only when a page arrives while
     * mHaveMoreDataToLoad is false.
     */
    public Adapter_blog adapter;
    /**
     * Accumulates rows across pages. It is cleared when page 1 is delivered again and handed to
     * the adapter after each append.
     */
    public List<Obj_blog> listinfo;

    public LinearLayoutManager mLayoutManager;
    /**
     * Raised by every onLoadMore call. showWait and Get_favorite_list treat the value 1 as a first
     * load.
     */
    public int current_paging = 1;

    public FavoriteBlogPresenter favoriteBlogPresenter;
    /**
     * True only when the last delivered page held exactly getPerPage items, and it gates any
     * further page requests.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;

    public Context contInst;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut; once true, the three logout callbacks return at once.
     */
    private boolean loggingOut = false;
    /**
     * Wrapping the base context lets the Calligraphy library apply its fonts to views this
     * activity inflates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Binding and injection must both come before create_adapter and the presenter, because
        // rvList and retrofitApiInterface are null until then.
        ButterKnife.bind(this);
        contInst = Act_FavBlog.this;
        ((Global)getApplication()).getGitHubComponent().inject_fav_blog(this) ;
        sharedPreference = new ClsSharedPreference(contInst);
        favoriteBlogPresenter = new FavoriteBlogPresenter(retrofitApiInterface,this,this);

        // Clearing the flag here means the onResume that follows onCreate does not start a second
        // load next to initiList's.
        sharedPreference.setFavBlog(false);

        create_adapter();

        tv_title.setText(R.string.favorites_blogs);

        initiList();
    }

    /**
     * Prepares the adapter, the empty list and the layout manager; the scroll listener in
     * initiList measures this same layout manager.
     */
    private void create_adapter() {
        adapter = new Adapter_blog(contInst);

        listinfo = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);


        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);

        rvList.setLayoutManager(mLayoutManager);
    }


    @OnClick(R.id.iv_back)
    public void back(View view){
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void clicktvAll_tryconnection(){
        initiList();
    }

    /**
     * Without a network connection it only shows the no-wifi panel and sends nothing. Otherwise it
     * resets paging, so the response is treated as page 1 and replaces the list.
     */
    public void initiList(){

        if ( Global.NetworkConnection()){

            // Reflects the list as it stands before the request; Get_favorite_list sets this again
            // once data arrives.
            if (listinfo.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
            } else {
                tvNoitem.setVisibility(View.GONE);
            }
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            // Always asks for page 1 directly; later pages come only from the scroll listener.
            favoriteBlogPresenter.Get_favorite_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(),1);


            // onLoadMore advances current_paging before checking mHaveMoreDataToLoad, so the
            // counter moves even when no request follows. The request uses the listener's page,
            // not current_paging.
            // A reload replaces the earlier listener, so one load-more asks for one page.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(final int page) {

                    nextPage();

                    // Before a full page has arrived, or after a short page, this is false and
                    // scrolling to the end requests nothing.
                    if (hasMoreDataToLoad()) {
                        getFavoriteBlogPresenter().Get_favorite_list(getSharedPreference().get_api_token(),getSharedPreference().get_uuid(),page);

                    }
                }
            });
        }else {

            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the stored favorite flag is set. onCreate and each successful load
        // clear it, so returning to this screen alone does not refetch.
        if (sharedPreference.getFavBlog()){
            initiList();
        }
    }

    private int nextPage() {
        // Post-increment returns the old value and leaves the counter one higher, e.g. it returns
        // 1 and current_paging becomes 2.
        return current_paging++;
    }

    private boolean hasMoreDataToLoad() {
        return mHaveMoreDataToLoad;
    }

    public ClsSharedPreference getSharedPreference() {
        return sharedPreference;
    }


    public FavoriteBlogPresenter getFavoriteBlogPresenter() {
        return favoriteBlogPresenter;
    }

    /**
     * Example: on the first load current_paging is 1, so the full-screen loader replaces the list.
     * After one load-more it is 2, so the list stays visible and the footer spinner shows.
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

    /**
     * The presenter calls this before every result or failure callback, so those callbacks can
     * show the retry panel again after it is hidden here.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * On page 1 the old rows are dropped first, so a reload replaces the list rather than
     * appending to it.
     */
    @Override
    public void Get_favorite_list(Ser_FavBlog ser_favBlog) {
        sharedPreference.setFavBlog(false);

        if(current_paging == 1 && !listinfo.isEmpty()){
            listinfo.clear();
            adapter.notifyDataSetChanged();
        }
        listinfo.addAll(ser_favBlog.getData());
        adapter.setData(listinfo);

        tvNoitem.setText(R.string.no_blog);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // This still holds the previous page's verdict. It is false on a first load or reload, so
        // the adapter is attached again, and true on a follow-up page, so only a refresh is
        // needed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

        // Example: with getPerPage of 10, a page of 10 rows allows the next load-more, and a page
        // of 7 ends paging.
        if(ser_favBlog.getData().size() == ser_favBlog.getMeta().getPerPage()){
            mHaveMoreDataToLoad = true;
        }else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void onServerFailure(Ser_FavBlog ser_favBlog) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Clears the stored session through logoutUser and restarts at Splash; onServerFailure_logout
     * and Responce_logout do the same.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Skips when SetLogOut has already run, since that path hands navigation to
        // SessionRedirect.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK removes this activity and the rest of the back stack, so back
        // cannot return to the list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change C_favorite) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change C_favorite) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached on a 401 from the list request. It sets loggingOut first so the logout request's
     * callbacks stay silent, sends the logout call, and redirects through SessionRedirect without
     * waiting for the server's answer.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        favoriteBlogPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(),0);
        SessionRedirect.redirect(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    /**
     * Cancels pending list and logout requests so no callback touches the views of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        favoriteBlogPresenter.onDestroy();
    }
}
