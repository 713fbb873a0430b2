/*
 * Shows the user's favorites as a tabbed, swipeable pager. onCreate first injects retrofitApi
 * through the application's Dagger component, then binds views, builds the presenter and calls
 * getTabs. The presenter fetches the tab list and hands the body back through Response. Response
 * returns the data to the presenter's OnCreateOrders, which builds pager models and calls
 * OnCreateFrags to install the adapters. Four panels mark the screen state: ll_main, rlLoading,
 * rlNoWifi and rlRetry. The presenter's subscriptions are disposed in onDestroy.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.view.handler.ResponseHandler;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_UserFavoriteTab;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.DefaultStaticMethodsView;

public class Act_User_Favorite extends AppCompatActivity implements UserFavoriteView, DefaultStaticMethodsView {
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.view_pager)
    public RtlViewPager viewPager;
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.ll_main)
    public LinearLayout ll_main;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public ClsSharedPreference sharedPreference;
    public UserFavoritePresenter userFavoritePresenter;

    /**
     * Wraps the base context with Calligraphy so views inflated by this activity go through that
     * library's font handling.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * Set to this in onCreate and used for shared preferences and the tab adapter; null before
     * onCreate runs.
     */
    public Context hostContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorite);
        ((Global) getApplication()).getGitHubComponent().inject_user_favorite(this);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout. It must also come before getTabs, which touches the bound panels.
        ButterKnife.bind(this);
        hostContext = this;
        sharedPreference = new ClsSharedPreference(hostContext);
        // The activity fills three roles here: view callbacks, default failure handlers and the
        // Activity. retrofitApi is already set by the injection above; without it the presenter
        // would hold null.
        userFavoritePresenter = new UserFavoritePresenter(retrofitApi, this, this, this);
        getTabs();

        tv_title.setText(R.string.Favorite);
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Builds the fragment adapter from the models and ties the tab strip to the same viewPager, so
     * tabs and pages stay in step. With three models, the call below selects index 2.
     */
    @Override
    public void OnCreateFrags(final List<UserFavoriteViewPagerModel> pagerModelList) {
        Adapter_UserFavoriteTab adapter = new Adapter_UserFavoriteTab(getSupportFragmentManager(), pagerModelList);
        viewPager.setAdapter(adapter);
        recyclerTabLayout.setUpWithAdapter(new Adapter_ViewPagerUserFav(viewPager,hostContext));
        // open on the last tab
        viewPager.setCurrentItem(pagerModelList.size()-1);
        // Each time tabs are built, fav_file is set on and fav_train and fav_course off in shared
        // preferences.
        sharedPreference.setfav_file(true);
        sharedPreference.setfav_train(false);
        sharedPreference.setfav_course(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The page index is passed to the fragment's initi_list. The cast relies on the
            // adapter returning a Frg_User_Favorite for every position; anything else throws
            // ClassCastException.
            @Override
            public void onPageSelected(int position) {
                ((Frg_User_Favorite) adapter.getItem(position)).initi_list(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the loading panel stays visible; content and both error panels are hidden.
     */
    @Override
    public void showWait() {
        ll_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Restores the content and hides every other panel, which also clears a no-network panel shown
     * by an earlier getTabs.
     */
    @Override
    public void removeWait() {
        ll_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Network-level errors are passed to ResponseHandler.handle with the given context.
     */
    @Override
    public void onFailure(Context context) {
        ResponseHandler.handle(this,context);
    }

    @Override
    public void onServerFailure(Context context) {
        ResponseHandler.handleServerFailure(this, context);
    }

    /**
     * A 401 is routed here and goes to the same ResponseHandler.handle as onFailure, with the
     * activity as context.
     */
    @Override
    public void SetLogOut(Activity activity) {
        ResponseHandler.handle(this, activity);
    }

    /**
     * Only the data list moves on; the presenter turns it into pager models and calls back
     * OnCreateFrags.
     */
    @Override
    public void Response(Ser_Products ser_products) {
        userFavoritePresenter.OnCreateOrders(ser_products.getData());
    }


    /**
     * Sends a request only when Global.NetworkConnection reports a connection. Offline, it hides
     * the content and shows the no-network panel, leaving rlLoading and rlRetry as they were.
     */
    public void getTabs() {
        if (Global.NetworkConnection()) {
            userFavoritePresenter.Get_TabsFav();
        } else {
            ll_main.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the try-connection and retry buttons rerun the full tab load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        getTabs();
    }

    /**
     * Disposing the presenter's subscriptions stops pending callbacks from touching views after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        userFavoritePresenter.onDestroy();
    }
}
