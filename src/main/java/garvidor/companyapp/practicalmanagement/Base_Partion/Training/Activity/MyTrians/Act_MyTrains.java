/*
 * Shows the signed-in user's trainings in a two-column grid that loads more items as the user
 * scrolls, with full-screen panels for loading, no network and retry. onCreate binds the views,
 * injects the API interface, builds the presenter and adapter, and then initi_list resets paging
 * and requests page 1. Response appends each page and uses the page's size to decide whether
 * another page exists. The activity also acts as the unauthorized view: SetLogOut clears the
 * session and returns to Splash, and the logout callbacks do nothing once it has run.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_MyTrains extends AppCompatActivity implements  MyTrainsView , UnauthorizedView {

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;


    public MyTrainsPresenter myTrainsPresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so that the three logout callbacks return early. Without it, a logout
     * result arriving after SetLogOut has already restarted Splash would clear preferences and
     * launch Splash a second time.
     */
    private boolean loggingOut = false;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Global.RtlGridLayoutManager mLayoutManager;

    public Context context;
    public Adapter_All_Train adapter;
    public List<Obj_Data> listinfo;
    /**
     * One-based number of the page most recently asked for. showWait also reads it: page 1 shows
     * the full-screen loader, later pages show the small bottom spinner.
     */
    public int current_paging=1;
    /**
     * True only when the last page came back full. onLoadMore requests the next page only while it
     * is true, and Response reads it to choose between attaching the adapter and notifying it.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public DbAdapter dbAdapter;
    public List<Obj_Configs> configs;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context=this;
        configs=new ArrayList<>();
        dbAdapter=new DbAdapter(context);
        // Copied before create_adapter runs, because create_adapter reads configs to decide
        // whether completed trainings are shown.
        configs.addAll(Splash.CONFIGS);
        sharedPreference=new ClsSharedPreference(context);
        ((Global) getApplication()).getGitHubComponent().inject_mytrains_list(this);
        myTrainsPresenter=new MyTrainsPresenter(retrofitApiInterface,this,this);
        tv_title.setText(R.string.my_train);
        create_adapter();

        initi_list();
    }

    //------------------------------------------------------------------------------create_adapter
    private void create_adapter() {
        boolean show_completetrain=true;
        // a config of type 12 with status 0 hides completed trainings
        for (int i=0;i<configs.size();i++){
            if (configs.get(i).getType()==12 && configs.get(i).getStatus()==0){
                show_completetrain=false;
                break;
            }
        }
        // The adapter is created here but not attached to rvList; Response attaches it when the
        // first page arrives.
        adapter=new Adapter_All_Train(context,"list",show_completetrain);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(context,2, GridLayoutManager.VERTICAL,false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }
    //------------------------------------------------------------------------------initi_list
    private void initi_list() {
        // When offline, only the no-wifi panel is shown, and the paging state and current list are
        // left unchanged.
        if (Global.NetworkConnection()) {
            current_paging=1;
            mHaveMoreDataToLoad=false;
            first_loading=true;
            listinfo.clear();
            myTrainsPresenter.Get_mytrains_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_paging,0);
            // Clearing old listeners first stops retries from stacking them. Stacked listeners
            // would each increment current_paging on the same scroll and skip pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number advances on every load-more trigger, even when no request
                    // follows; initi_list resets it to 1.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        myTrainsPresenter.Get_mytrains_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_paging,0);
                    }
                }
            });

        } else {
           rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
    //------------------------------------------------------------------------------Response
    @Override
    public void Responce_logout(Ser_Status_Change body) {
        // Ignored after SetLogOut. Otherwise it clears the saved session, restarts at Splash as a
        // new task that replaces this one, and shows a short toast.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent1 = new Intent(context, Splash.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
        Toast.makeText(context,"خارج شدید",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void Response(Ser_Products body) {
        // Each page is appended to the running list; initi_list clears the list before requesting
        // page 1, so a retry does not duplicate items.
        listinfo.addAll(body.getData());
        adapter.setData(listinfo);
        // Because pages are appended, the list is empty only when page 1 returned nothing.
        if(listinfo.size() == 0){
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_train);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // At this point the flag still holds the previous page's result. It is false when page 1
        // was requested, so the adapter is attached; after a full page it is true, so the already
        // attached adapter is only notified.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page suggests more data: with perPage 10, a page of 10 items enables the next
        // load, while a page of 7 ends paging.
        if (body.getData().size() == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }
    //-------------------------------------------------------------------------------SetLogOut
    @SuppressWarnings("deprecation")
    @Override
    public void SetLogOut() {
        // Set before Logout so that the logout callbacks are ignored. This method itself clears
        // the session, starts Splash with the task cleared and finishes, and the logout request is
        // still sent to the server.
        loggingOut = true;
        myTrainsPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent1 = new Intent(Act_MyTrains.this, Splash.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent1);
        finish();
    }

    //------------------------------------------------------------------------------Failure
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent1 = new Intent(context, Splash.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
        Toast.makeText(context,"خارج شدید",Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onFailure(String appErrorMessage) {
        // The retry panel's buttons call initi_list, which reloads from page 1.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();

        rlRetry.setVisibility(View.VISIBLE);
    }
    //------------------------------------------------------------------------------onServerFailure
    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent1 = new Intent(context, Splash.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
        Toast.makeText(context,"خارج شدید",Toast.LENGTH_SHORT).show();


    }
    @Override
    public void onServerFailure(Ser_Products body) {
        Toast.makeText(context,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }
    //------------------------------------------------------------------------------showWait
    @Override
    public void showWait_logout() {

    }
    @Override
    public void showWait() {
        // Hides the no-wifi and retry panels. Page 1 replaces the list with the full-screen
        // loader; later pages keep the list visible and show the bottom spinner instead.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1){
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------------removeWait
    @Override
    public void removeWait_logout() {

    }
    @Override
    public void removeWait() {
        // Restores the list and hides every loading, error and no-wifi panel, whichever page was
        // loading.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }
    //------------------------------------------------------------------------------Button_Back
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
    //------------------------------------------------------------------------------tvAll_tryconnection
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        // Both retry views restart from page 1 with an empty list, or show the no-wifi panel again
        // if still offline.
        initi_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter after the activity's own destruction.
        myTrainsPresenter.onDestroy();
    }
}
