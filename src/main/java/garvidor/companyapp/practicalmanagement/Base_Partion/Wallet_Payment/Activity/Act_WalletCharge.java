/*
 * Wallet top-up screen. It shows the stored balance and minimum, checks an amount the user types
 * against the stored limits, asks WalletPresenter to start a charge and opens the returned payment
 * address in a browser. It also lists past wallet transactions page by page, through an
 * endless-scroll listener that requests another page while the last one came back full. The
 * activity acts as both WalletView and UnauthorizedView for its presenter, so every network result
 * comes back through the callbacks below. onCreate must inject before building the presenter, and
 * SetLogOut sets loggingOut so later logout callbacks do nothing.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Adapter.Adapter_History_Wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_WalletCharge extends AppCompatActivity implements WalletView, UnauthorizedView {
    /**
     * Set by the inject_walletcharge call in onCreate, so it is null until then and the presenter
     * must be built after that call.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.AVLLoading)
    AVLoadingIndicatorView AVLLoading;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_min_wallet)
    TextView tv_min_wallet;
    @BindView(R.id.tvValueBag)

    TextView tvValueBag;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvNotItem)
    TextView tvNotItem;
    /**
     * Page counter. showwaitList and RessponseListHistoryWallet treat 1 as the first page;
     * initialList resets it to 1 and each onLoadMore call raises it.
     */
    protected int current_paging;
    /**
     * True when the last history page held exactly perPage items, so another page may exist. It
     * gates onLoadMore requests and chooses between setAdapter and notifyDataSetChanged.
     */
    protected boolean mHaveMoreDataToLoad = false;
    protected boolean first_loading = true;
    protected LinearLayoutManager mLayoutManager;

    private WalletPresenter walletPresenter;


    Number_Formater_Aln number_aln;
    String price;
    private ClsSharedPreference clsSharedPreference;
    /**
     * Set only by SetLogOut. It makes the three logout callbacks return early, so the session is
     * not cleared and Splash is not started a second time.
     */
    private boolean loggingOut = false;
    ArrayList<Obj_History_Wallet> listinfo;
    Adapter_History_Wallet adapter_history_wallet;
    Context contInst;

    /**
     * Wrapping the base context lets Calligraphy apply its font settings to views inflated by this
     * activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * Builds the adapter and the layout manager; the adapter is attached to rv_list only later, in
     * RessponseListHistoryWallet. Must run before initialList, whose scroll listener needs
     * mLayoutManager.
     */
    @SuppressLint("WrongConstant")
    private void createAdapter() {
        adapter_history_wallet = new Adapter_History_Wallet(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
    }


    /**
     * Order matters: ButterKnife.bind must come before any view access, and injection must come
     * before the WalletPresenter constructor, which receives retrofitApiInterface.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        contInst = this;
        clsSharedPreference = new ClsSharedPreference(contInst);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_walletcharge(this);
        walletPresenter = new WalletPresenter(retrofitApiInterface, this, this);
        // The balance is formatted with GetMoneyFormat and then passed through replaceEngToArb
        // before a fixed suffix is added; the minimum line below skips replaceEngToArb.
        tvValueBag.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(clsSharedPreference.getwallet())) + " \u062a\u0648\u0645\u0627\u0646  ");
        tv_min_wallet.setText("\u062d\u062f\u0627\u0642\u0644 \u0645\u0628\u0644\u063a \u0627\u0641\u0632\u0627\u06cc\u0634 \u0634\u0627\u0631\u0698 " + number_aln.GetMoneyFormat(clsSharedPreference.getwalletmin()) + " \u062a\u0648\u0645\u0627\u0646 \u0645\u06cc \u0628\u0627\u0634\u062f");
        tv_title.setText(R.string.wallet_charge);
        createAdapter();
        initialList();
    }

    /**
     * Accepts amounts in the closed range from walletmin to walletMax and starts the charge;
     * otherwise it shows one toast chosen below. Example with min 1000 and max 50000: 1000 and
     * 50000 are accepted, 999 gets the minimum message, 50001 gets the maximum message, and empty
     * text gets a prompt.
     */
    @OnClick(R.id.tv_submit)
    void tv_submit() {
        price = edt_price.getText().toString();
        String msg = "";
        if (price.length() != 0) {
            if (Integer.parseInt(price) >= Integer.valueOf(clsSharedPreference.getwalletmin()) && Integer.parseInt(price) <= Integer.valueOf(clsSharedPreference.getwalletMax())) {
                getData(price);
                return;
            } else {
                // Reached only when the amount is out of range, so this branch means below the
                // minimum; anything else is above the maximum.
                if (Integer.parseInt(price) <= Integer.valueOf(clsSharedPreference.getwalletmin())) {
                    msg = "\u062d\u062f\u0627\u0642\u0644 \u0645\u0628\u0644\u063a \u0627\u0641\u0632\u0627\u064a\u0634 \u0634\u0627\u0631\u0698 " + number_aln.GetMoneyFormat(clsSharedPreference.getwalletmin()) + " \u062a\u0648\u0645\u0627\u0646 \u0645\u06cc \u0628\u0627\u0634\u062f";
                } else {
                    msg = "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0628\u0644\u063a \u0627\u0641\u0632\u0627\u064a\u0634 \u0634\u0627\u0631\u0698 " + number_aln.GetMoneyFormat(clsSharedPreference.getwalletMax()) + " \u062a\u0648\u0645\u0627\u0646 \u0645\u06cc \u0628\u0627\u0634\u062f";
                }
            }
        } else {
            msg = "\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.";
        }
        Toast.makeText(contInst, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a fixed resource string; appErrorMessage is not displayed.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Returns at once after SetLogOut has run, since that method has already cleared the
        // session and started Splash.
        if (loggingOut) return;
        // Like the other logout outcomes, this path clears the session before going to Splash.
        clsSharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to
        // logged-in screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
        Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // Same early return as in onFailure_logout once SetLogOut has run.
        if (loggingOut) return;
        clsSharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the submit button while a charge is pending, and an invisible view takes no clicks, so
     * it cannot be pressed twice; removeWait brings it back.
     */
    @Override
    public void showWait() {
        AVLLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);

    }

    @Override
    public void removeWait() {
        AVLLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Empty: logout progress is not shown on this screen.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Checks connectivity before calling Charge; with no network only a toast is shown and nothing
     * is sent. The empty strings and numbers go to WalletPresenter unchanged.
     */
    public void getData(String price) {
        if (Global.NetworkConnection()) {
            walletPresenter.Charge(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), "", "", 2, price, "", 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the history from page 1 and installs the paging listener. It is reached from onCreate
     * and from both retry buttons. With no connection only rlNoWifi is shown and no listener is
     * added.
     */
    private void initialList() {
        listinfo = new ArrayList<>();
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;

            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_history_wallet.notifyDataSetChanged();
            }

            walletPresenter.GetListHistoryWallet(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), 1, 0);
            // A retry must not leave the previous listener requesting pages too.
            rv_list.clearOnScrollListeners();
            rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                // The requested page is current_page, supplied by EndlessRecyclerOnScrollListener.
                // current_paging is the activity's own counter, raised on every call even when no
                // request is sent.
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        walletPresenter.GetListHistoryWallet(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), current_page, 0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_back)
    void Back() {
        finish();
    }

    @Override
    public void Response(Ser_Submit_Payment response) {
        String url;
        url = response.getUrl();
        Intent webintent;
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "www." + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        webintent = new Intent(Intent.ACTION_VIEW);
        webintent.setData(Uri.parse(url));
        startActivity(webintent);
        finish();
    }

    /**
     * Page 1 shows the full-screen rlLoading, and later pages show only the small pv_loadingbt
     * spinner. sv_main is hidden in both cases until RemoveWaitList.
     */
    @Override
    public void showwaitList() {
        sv_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlLoading.setVisibility(View.GONE);
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    void tvAll_tryconnection(View view) {
        initialList();
    }

    /**
     * Example with perPage 10: page 1 returns 10 items, so the list is cleared and filled, the
     * adapter is attached and mHaveMoreDataToLoad turns true. Page 2 returns 4 items, so they are
     * appended, notifyDataSetChanged redraws and the flag turns false, which stops further
     * onLoadMore requests. A last page holding exactly perPage items keeps the flag true, so one
     * more request follows.
     */
    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet response) {
        if (current_paging == 1 || !mHaveMoreDataToLoad) {
            if (!listinfo.isEmpty()) listinfo.clear();

        }
        listinfo.addAll(response.getData());

        adapter_history_wallet.setData(listinfo);

        // tvNotItem shows only when the whole accumulated list is empty, not just this page.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        if (!mHaveMoreDataToLoad) {
            rv_list.setAdapter(adapter_history_wallet);
        } else {
            adapter_history_wallet.notifyDataSetChanged();
        }

        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Both list failure paths show rlRetry, whose button calls initialList to start again from
     * page 1.
     */
    @Override
    public void OnFailureList(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the content and hides every loading, no-network and retry view.
     */
    @Override
    public void RemoveWaitList() {
        sv_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, clears the session and leaves for Splash right away, without
        // waiting for the response.
        loggingOut = true;
        walletPresenter.Logout(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        // finish is also called, though CLEAR_TASK already removes this activity from the task.
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        clsSharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives WalletPresenter its onDestroy call when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        walletPresenter.onDestroy();
    }
}
