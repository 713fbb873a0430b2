/*
 * Shows the stored session's payment history as a paged RecyclerView list and handles forced
 * logout. onCreateView binds the views, injects the Retrofit interface and builds a
 * MyPaymentsPresenter with this fragment as both its payments view and its unauthorized view.
 * InitList, which the retry buttons call, resets paging, requests page 1 and installs an
 * endless-scroll listener that asks for more pages while the last page came back full. GetPayments
 * appends each page to listInfo, and the wait callbacks switch between a full-screen loader on
 * page 1 and a small loader on later pages. A 401 leads to SetLogOut, whose loggingOut flag stops
 * the later logout callbacks from repeating the session reset.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_MyPayments extends Fragment implements MyPaymentsView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    @BindView(R.id.rl_list)
    RelativeLayout rl_list;

    @BindView(R.id.ll_title_table)
    LinearLayout ll_title_table;

    @BindView(R.id.rv_mypayment)
    RecyclerView rv_mypayment;

    @BindView(R.id.tvNotItem)
    TextView tvNotItem;

    /**
     * Built in onCreateView with this fragment passed twice, so both page results and logout
     * results come back to this class.
     */
    MyPaymentsPresenter myPaymentsPresenter;

    LinearLayoutManager linearLayoutManager;

    /**
     * Attached to the RecyclerView when the first page of a load arrives; later pages only notify
     * it.
     */
    private Adapter_History_Payment adapter_history_payment;
    /**
     * Page number last asked for. InitList resets it to 1, each load-more event raises it, and
     * showWait reads it to pick the full-screen or the small loader.
     */
    private int current_paging;
    /**
     * True when the last page held exactly per_page rows, so another page may exist; it also tells
     * GetPayments whether to attach the adapter or just refresh it.
     */
    private boolean mHaveMoreDataToLoad = false;

    /**
     * Gathers the rows of every loaded page; the same list object is passed to the adapter on each
     * page.
     */
    public List<Obj_History_Wallet> listInfo;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    Context context;
    private boolean first_loading = true;
    /**
     * Set by SetLogOut after it has already cleared the session and restarted Splash, so the
     * logout response handlers return early instead of doing it a second time.
     */
    private boolean loggingOut = false;
    ClsSharedPreference sharedPreference;


    @Override
    public void onResume() {
        super.onResume();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_mypayments, container, false);
        ButterKnife.bind(this, v);

        // The activity is kept for toasts, intents and the adapter; SetLogOut later casts it to
        // Act_Profile_with_fragment.
        context = getActivity();

        sharedPreference=new ClsSharedPreference(context);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_myPayments(this);
        // Needs retrofitApiInterface, so it must come after the inject call above.
        myPaymentsPresenter=new MyPaymentsPresenter(retrofitApiInterface,this,this);

        // Sets up only the adapter and the layout manager; no request is sent here.
        CreateAdapter();

        return v;
    }


    /**
     * Both the no-connection button and the retry button land here, and either one restarts
     * loading from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        InitList();
    }

    /**
     * The adapter is not attached here; GetPayments attaches it once the first page arrives.
     */
    public void CreateAdapter() {

        adapter_history_payment = new Adapter_History_Payment(context);

        listInfo = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        rv_mypayment.setLayoutManager(linearLayoutManager);
        rv_mypayment.setHasFixedSize(true);

    }

    /**
     * Handles a 200 response: it appends the page, updates the empty message and decides whether
     * scrolling may fetch another page.
     */
    @Override
    public void GetPayments(Ser_History_Wallet ser_history_wallet) {

        sharedPreference.set_frg_mypayment(true);

        // Pages add to the list; InitList empties it before page 1.
        listInfo.addAll(ser_history_wallet.getData());
        adapter_history_payment.setData(listInfo);

        // Size 0 can only happen when page 1 came back empty, because later pages only add rows;
        // in that case the header row is hidden as well.
        if (listInfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            ll_title_table.setVisibility(View.GONE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // The flag still holds the previous page's result here. After InitList it is false, so
        // page 1 attaches the adapter; on later pages it is true, so a refresh is enough.
        if (!mHaveMoreDataToLoad) {
            rv_mypayment.setAdapter(adapter_history_payment);
        } else {
            adapter_history_payment.notifyDataSetChanged();
        }

        // Example: with per_page 10, a page of 10 rows sets the flag and the next scroll to the
        // end sends a request; a page of 4 rows clears it and later scroll events send nothing.
        if (ser_history_wallet.getData().size() == ser_history_wallet.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else mHaveMoreDataToLoad = false;
    }



    /**
     * Without a connection, only the no-wifi panel is shown, and the list and paging state are
     * left as they were.
     */
    public void InitList() {

        if (Global.NetworkConnection()) {

            if (!listInfo.isEmpty()) {
                listInfo.clear();
            }

            // Set before the request because the presenter calls showWait at once, and showWait
            // picks the full-screen loader only when this is 1.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

                myPaymentsPresenter.GetMyPayments(sharedPreference.get_api_token(),sharedPreference.get_uuid(),1,0);

            // A retry must not leave the previous listener counting pages too.
            rv_mypayment.clearOnScrollListeners();
            rv_mypayment.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The listener's own current_page is ignored and the fragment's counter runs
                    // 2, 3 and so on. It moves before the check, so it also advances when no
                    // request follows.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        myPaymentsPresenter.GetMyPayments(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);

                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }




    /**
     * Runs after a successful logout request. Unless SetLogOut already did so, it clears the
     * stored session and restarts at Splash in a fresh task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change responce_body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent splash = new Intent(context, Splash.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(splash);
        Toast.makeText(context, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }



    /**
     * The presenter calls this on a 401 from the payments request. It sends the logout request and
     * then, without waiting for the reply, clears the session, restarts Splash in a new task and
     * finishes the host activity, which must be an Act_Profile_with_fragment.
     */
    @Override
    public void SetLogOut() {
        myPaymentsPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(),0);
        // Logout callbacks are delivered later on the main thread, so this flag is already set
        // when they run, and they return early.
        loggingOut = true;

        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        ((Act_Profile_with_fragment) context).finish();
    }

    /**
     * Page 1 hides the list and header and shows the full-screen loader; any other page keeps them
     * visible and shows pv_loadingbt instead.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        if (current_paging==1){
            ll_title_table.setVisibility(View.GONE);
            rl_list.setVisibility(View.GONE);

            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else {
            ll_title_table.setVisibility(View.VISIBLE);
            rl_list.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * Runs first on every response or error, showing the list and hiding every loader, retry and
     * no-wifi panel; GetPayments or the failure callbacks then adjust the views from there.
     */
    @Override
    public void removeWait() {
        ll_title_table.setVisibility(View.VISIBLE);
        rl_list.setVisibility(View.VISIBLE);

        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Called on a transport error with no HTTP status. The message text is dropped in favour of a
     * fixed string, and the retry panel whose button calls InitList is shown.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    /**
     * A failed logout request still ends the local session in the same way as Responce_logout,
     * unless SetLogOut has already done so.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent splash = new Intent(context, Splash.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(splash);
        Toast.makeText(context, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();

    }

    /**
     * Called for any status other than 200 and 401; the body is not read.
     */
    @Override
    public void onServerFailure(Ser_History_Wallet response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter sends both a 401 and every other non-201 logout status here, and each one gets
     * the same local reset.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent splash = new Intent(context, Splash.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(splash);
        Toast.makeText(context, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the presenter's subscriptions so pending requests stop delivering results to this
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPaymentsPresenter != null)
            myPaymentsPresenter.onDestroy();
    }
}
