/*
 * Lists the signed-in user's orders in a RecyclerView, asking OrderListPresenter for one page at a
 * time and taking its answers through the view callbacks below. current_paging ties the parts
 * together: initiList resets it to 1, the scroll listener raises it, showWait picks the
 * full-screen or bottom loader from it, and Get_OrderList_List clears the list only when it is 1.
 * mHaveMoreDataToLoad gates further pages and is set by comparing each answer's size with the page
 * size. SetLogOut, the unauthorized callback, ends the session here and restarts the app at
 * Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List;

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

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * The user's orders, newest first, paged. An unpaid order opens its invoice (Act_CreateFactor),
 * any other its details (Act_Single_order); Adapter_OrderList decides.
 */
public class Act_OrderList extends AppCompatActivity implements OrderListView, UnauthorizedView {
    /**
     * Filled by the inject_Order_list call in onCreate and null before it, so the presenter must
     * be built after that call.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView rvList;
    public TextView tvNoitem;
    public TextView tv_title;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;
    public RelativeLayout rlMain;
    public RelativeLayout rlLoading;
    public ProgressView pv_loadingbt;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public OrderListPresenter orderListPresenter;
    public Adapter_OrderList adapter;
    public LinearLayoutManager mLayoutManager;
    public EndlessRecyclerOnScrollListener scrollListener;
    public List<Obj_DatumOrderList> listinfo;
    /**
     * Page last asked for; 1 means the answer replaces the list and the full-screen loader is
     * used.
     */
    public int current_paging = 1;
    /**
     * Starts false and is reset by initiList, so scrolling cannot ask for page 2 until a full page
     * 1 has arrived.
     */
    public boolean mHaveMoreDataToLoad = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so the fonts it configures apply to the views this
        // screen inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        rvList = findViewById(R.id.rvList);
        tvNoitem = findViewById(R.id.tvNoitem);
        tv_title = findViewById(R.id.tv_title);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        rlMain = findViewById(R.id.rlMain);
        rlLoading = findViewById(R.id.rlLoading);
        pv_loadingbt = findViewById(R.id.pv_loadingbt);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());

        tv_title.setText(R.string.my_orders);
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_Order_list(this);
        // Receives the field just filled by the inject call; this screen serves as both its list
        // view and its unauthorized view.
        orderListPresenter = new OrderListPresenter(contInst, retrofitApiInterface, this, this);

        adapter = new Adapter_OrderList(contInst);
        listinfo = new ArrayList<>();
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own page number is ignored; current_paging is used so that a
                // reload from initiList restarts the count at 1.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    orderListPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
                }
            }
        };
        rvList.addOnScrollListener(scrollListener);
        initiList();
    }

    /**
     * Loads page 1 again; the answer replaces the list.
     */
    public void initiList() {
        // Without a connection only the no-connection panel appears; the loaded rows and page
        // count are kept.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            orderListPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Get_OrderList_List(Ser_AllOrderList response) {
        // Page 1 replaces, later pages append. With a page size of 10, answers of 10 and then 4
        // orders give 14 rows, and the 4 ends load-more since 4 is not 10.
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        tvNoitem.setText("سفارشی ثبت نشده است");
        // The empty-list text shows only when no order at all has been loaded.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means another may follow.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // A first page hides the whole list behind the loader; a later page shows only the bottom
        // spinner, so the rows already loaded stay visible.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Hides both loaders whatever the page, since removeWait does not know which one showWait
        // used.
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Its retry button calls initiList, so even a failed later page is retried by reloading
        // from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AllOrderList response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Set by SetLogOut before anything else; loggedOut checks it, so logout answers arriving
     * afterwards do nothing more.
     */
    public boolean loggingOut = false;

    @Override
    public void SetLogOut() {
        // Once only: more than one of this screen's requests may answer 401.
        if (loggingOut) return;
        loggingOut = true;
        // The logout request is sent and the session ends here at once, without its answer.
        orderListPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return to
        // this list after the session is cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Success, server failure and network failure of the logout request all end in loggedOut.
        loggedOut();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        loggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        loggedOut();
    }

    /**
     * Clears the stored session, opens Splash in a new, cleared task and shows a short toast; it
     * returns at once whenever SetLogOut has already done this.
     */
    private void loggedOut() {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's subscriptions here, before the activity itself is destroyed.
        orderListPresenter.disposable.dispose();
        super.onDestroy();
    }
}
