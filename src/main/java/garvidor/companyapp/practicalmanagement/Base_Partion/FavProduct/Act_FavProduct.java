/*
 * Shows the user's favorite products in a two-column paged grid, loaded through FavoritePresenter,
 * which calls back into this activity's view methods. initiList resets paging, requests page 1 and
 * installs a scroll listener that asks for more pages while the last response was a full page.
 * Get_favorite_list merges each page into listinfo, and showWait and removeWait switch between the
 * full-screen loader, the bottom spinner, the retry view and the no-network view. A
 * shared-preference flag makes onResume reload the list, and the logout callbacks reset the
 * session and return to Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models.Ser_Favorite_Product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_FavProduct extends AppCompatActivity implements FavoriteView, UnauthorizedView
{
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    /**
     * A right-to-left grid manager shared by the RecyclerView and the endless-scroll listener,
     * which both need the same instance.
     */
    public Global.RtlGridLayoutManager mLayoutManager;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    public Adapter_Shop adapter;
    public Context contInst;
    @Inject
    public RetrofitApiInterface retrofitApi;
    public ClsSharedPreference sharedPreference;
    public FavoritePresenter favoritePresenter;
    public List<Obj_Data> listinfo;
    /**
     * The page counter starts at 1. showWait reads it to choose between the full-screen loader
     * (page 1) and the bottom spinner (later pages).
     */
    public int current_paging = 1;
    /**
     * True only when the last response filled a whole page; it both allows more loading and
     * controls whether the adapter is set again or only notified.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    /**
     * Kept so that a reload can remove the old listener before adding a new one.
     */
    public EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Set by SetLogOut so that the presenter's logout callbacks do nothing for a logout this
     * screen already handled.
     */
    private boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @OnClick(R.id.img_back)
    public void back(View view)
    {
        finish();
    }

    /**
     * The retry text and the retry layout both restart the list from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.rlRetry})
    public void clicktvAll_tryconnection()
    {
        initiList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_favorite_list(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        favoritePresenter = new FavoritePresenter(retrofitApi, this, this);

        // The reload flag is cleared because the list is loaded fresh here anyway.
        sharedPreference.setfav_product(false);

        create_adapter();
        tv_title.setText(R.string.Favoriteproduct);
        initiList();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The flag is cleared in onCreate and after each successful response, so onResume reloads
        // only if the flag was set true again after that.
        if (sharedPreference.getfav_product()) initiList();
    }

    private void create_adapter()
    {
        adapter = new Adapter_Shop(contInst, "");
        listinfo = new ArrayList<>();

        // Two columns, vertical, not reversed.
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 2, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
    }

    public void initiList()
    {
        try
        {
            // With no network nothing is requested and only the no-network view is shown.
            if (Global.NetworkConnection())
            {
                // This reads the list as it was before the request, so an empty list shows the
                // no-item text until the response arrives.
                if (listinfo.size() == 0) tvNoitem.setVisibility(View.VISIBLE);
                else tvNoitem.setVisibility(View.GONE);
                // Paging is reset before the request, so showWait sees page 1 and shows the
                // full-screen loader.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                // Always asks for page 1 here; later pages come from the scroll listener.
                favoritePresenter.Get_favorite_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);



                // One listener at a time: a reload replaces the one added before.
                if (scrollListener != null) rvList.removeOnScrollListener(scrollListener);
                rvList.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager)
                {
                    @Override
                    public void onLoadMore(int current_page)
                    {
                        // The counter is raised even when no request follows; the request itself
                        // uses the listener's own current_page. Since current_paging is then above
                        // 1, showWait shows only the bottom spinner.
                        current_paging++;
                        if (mHaveMoreDataToLoad)
                            favoritePresenter.Get_favorite_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_page, 0);
                    }
                });
            } else rlNoWifi.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void SetLogOut()
    {
        try
        {
            // Set before the request, so its callbacks return early and this method alone clears
            // the session and opens Splash.
            loggingOut = true;
            favoritePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            // The local session is cleared at once, without waiting for the server reply.
            sharedPreference.logoutUser();

            Intent intent = new Intent(this, Splash.class);
            // NEW_TASK with CLEAR_TASK makes Splash the only activity left, so Back cannot return
            // to this list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            finish();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showWait()
    {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1)
        {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else
        {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait()
    {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String t)
    {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_favorite_list(Ser_Favorite_Product respone)
    {
        try
        {
            sharedPreference.setfav_product(false);
            // A page-1 response replaces the list; later pages are appended.
            if (current_paging == 1 && !listinfo.isEmpty())
            {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            listinfo.addAll(respone.getData());
            adapter.setData(listinfo);
            tvNoitem.setText("محصولی یافت نشد");
            if (listinfo.size() == 0) tvNoitem.setVisibility(View.VISIBLE);
            else tvNoitem.setVisibility(View.GONE);
            // On a first or final load the adapter is set on the list again; while more pages are
            // expected it is only notified. This runs before mHaveMoreDataToLoad is updated, so it
            // depends on the previous response.
            if (!mHaveMoreDataToLoad) rvList.setAdapter(adapter);
            else adapter.notifyDataSetChanged();
            // With 10 items per page, a response of 10 items means more may follow, while a
            // response of 7, or of none, stops further loading.
            if (respone.getData().size() == respone.getMeta().getPerPage()) mHaveMoreDataToLoad = true;
            else mHaveMoreDataToLoad = false;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void showWait_logout()
    {
    }

    @Override
    public void removeWait_logout()
    {
    }

    @Override
    public void Responce_logout(Ser_Status_Change respone)
    {
        // Only logouts started elsewhere get here: the local session is cleared and Splash opens
        // with the task cleared.
        if (loggingOut) return;
        try
        {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_logout(String t)
    {
        if (loggingOut) return;
        // A failed logout request still logs the user out locally, the same as a success.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change respone)
    {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Favorite_Product respone)
    {
        // A server error keeps the current list and shows the retry view.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to shut down with this screen, after the base class has finished
        // its own teardown.
        favoritePresenter.onDestroy();
    }
}
