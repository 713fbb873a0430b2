/*
 * Shows the users returned for one product, whose id arrives as the "product_uuid" extra, and lets
 * the user add one through Dialog_SendPhone when the server allows it. onCreate binds views,
 * injects the Retrofit interface, and builds the presenter and the adapter. initi_userlist then
 * empties the list and asks the presenter for data. The presenter answers through the
 * ListIntroduceView callbacks, which switch between the loading, main, retry and no-network
 * panels, and a 401 from the list request ends in SetLogOut. onResume reloads when Global.add_user
 * is set, and onDestroy disposes pending requests.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity;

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

import support.session.logout.helper.LogoutHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Adapter.Adapter_List_Introduce;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Introduce_List extends AppCompatActivity implements ListIntroduceView, UnauthorizedView {


    public Context contInst;

    @Inject
    public RetrofitApiInterface retrofitInterface;

    public ClsSharedPreference sharedPreference;
    /**
     * Never reset once set; it tells the logout callbacks that SetLogOut has already cleared the
     * session and started Splash.
     */
    private boolean loggingOut = false;


    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;

    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;

    @BindView(R.id.rvList)
    public RecyclerView rv_list;

    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.fabsubmit)
    public FloatingActionButton fab_add;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public Adapter_List_Introduce adapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Backing list handed to the adapter. initi_userlist empties it before each request and
     * Get_Introduce_list appends the response, so it holds one response at a time.
     */
    public List<Ser_Introduce_List.obj_introduce_list> listinfo;

    public ListIntroducePresenter listIntroducePresenter;

    /**
     * Taken from the list response, so it stays false until the first successful load and the add
     * button shows the toast before then.
     */
    public boolean hasAccess;
    /**
     * Read from the launching intent and null when the extra is missing; it is sent with the list
     * request and passed on to Dialog_SendPhone.
     */
    public String productUuid;

    @Override
    public void attachBaseContext(Context newBase) {

        // Calligraphy's wrapper lets its custom fonts apply to views inflated by this activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Views must be bound and the Retrofit interface injected before the presenter is built
        // below, because the presenter keeps the interface reference it is handed and the later
        // lines use the bound views.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_introduce_list(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        listIntroducePresenter = new ListIntroducePresenter(retrofitInterface, this, this);

        fab_add.setVisibility(View.VISIBLE);
        fab_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_white_24dp));
        // Links the button to the list's scrolling so the library can hide and show it.
        fab_add.attachToRecyclerView(rv_list);

        productUuid = getIntent().getStringExtra("product_uuid");

        tv_title.setText(getResources().getString(R.string.numbers));
        // Reset here so the first onResume after creation does not start a second load on top of
        // the one below.
        Global.add_user = false;

        // Must run before initi_userlist, which reads listinfo and notifies the adapter.
        create_adapter();
        initi_userlist();
    }


    @OnClick(R.id.iv_back)
    public void back(View view) {
        this.finish();
    }


    /**
     * The adapter is attached to the RecyclerView only when a result arrives in
     * Get_Introduce_list, so the list shows nothing until then.
     */
    private void create_adapter() {
        adapter = new Adapter_List_Introduce(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(mLayoutManager);

    }

    @OnClick(R.id.fabsubmit)
    public void fab_add(View view) {

        if (hasAccess) {
            Intent intent = new Intent(contInst, Dialog_SendPhone.class);
            intent.putExtra("product_uuid", productUuid);
            startActivity(intent);
        } else {
            Toast.makeText(contInst, "تعداد کاربران دسترسی داده بیش از حد مجاز است.", Toast.LENGTH_SHORT).show();
        }
    }

    public void initi_userlist() {
        // When offline, no request is sent and only the no-network panel appears; its button calls
        // back into this method.
        if (Global.NetworkConnection()) {

            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }

            // After the clear above the list is always empty here, so the empty label shows until
            // a result replaces it.
            if (listinfo.size() == 0)
                tvNotItem.setVisibility(View.VISIBLE);
            else
                tvNotItem.setVisibility(View.GONE);

            // The presenter shows the loading panel first and later calls one of the result
            // callbacks below on the main thread.
            listIntroducePresenter.Get_Introduce_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 0);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_userlist();
    }


    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_Introduce_list(Ser_Introduce_List list) {
        // Appends rather than replaces, so the clear in initi_userlist is what keeps entries from
        // piling up across reloads; the adapter is set again on every result.
        hasAccess = list.getAccess();
        listinfo.addAll(list.getData());
        adapter.setData(listinfo);
        rv_list.setAdapter(adapter);
        tvNotItem.setText("کاربری یافت نشد");
        if (listinfo.size() == 0)
            tvNotItem.setVisibility(View.VISIBLE);
        else
            tvNotItem.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Introduce_List body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is started and the session is ended right away without waiting. The
        // presenter's callbacks then leave the session and Splash alone.
        loggingOut = true;
        listIntroducePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // NEW_TASK together with CLEAR_TASK drops this task, so back navigation cannot return to
        // the list.
        LogoutHelper.logoutAndStart(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);

    }

    /**
     * Left empty, so no progress is shown while logging out.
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
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only while Global.add_user is true; this method does not reset the flag.
        if (Global.add_user) {
            listinfo.clear();
            initi_userlist();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes in-flight requests so no callback reaches this destroyed activity.
        super.onDestroy();
        listIntroducePresenter.onDestroy();
    }
}
