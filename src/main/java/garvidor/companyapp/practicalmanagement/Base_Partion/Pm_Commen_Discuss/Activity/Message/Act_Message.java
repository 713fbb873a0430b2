/*
 * Shows a paged list of messages in a RecyclerView and drives its loading, empty, offline and
 * retry panels. The activity builds a MessagePreseter with itself as both of its views. initi_list
 * asks it for page 1, and an endless-scroll listener asks for later pages while the last page came
 * back full. The presenter calls showWait and removeWait around each request, then Response,
 * onFailure or onServerFailure; Response appends to listinfo and decides whether more pages may
 * follow. A 401 reaches SetLogOut, which starts a server logout and passes Splash with
 * task-clearing flags to SessionRedirect.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.logout.helper.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Message extends AppCompatActivity implements MessageView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public Context contInst;
    public MessagePreseter messagePreseter;
    public Adapter_Message adapter;
    /**
     * Holds every page received since the last initi_list, in order; Response appends to it and
     * hands the whole list to the adapter.
     */
    public List<Obj_Message> listinfo;
    public LinearLayoutManager mLayoutManager;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so that the three logout result handlers return without repeating the
     * redirect.
     */
    private boolean loggingOut = false;
    public String product_uuid;
    /**
     * The page the next request targets; showWait reads it to choose the full-screen loader (page
     * 1) or the small footer progress (later pages).
     */
    public int current_paging = 1;
    /**
     * True only when the last page had exactly perPage items; it gates onLoadMore and tells
     * Response whether the adapter is already attached.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));

    }

    @OnClick(R.id.iv_back)
    public void ivback() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding must come before any view field is touched, such as tv_title just below.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.pm_inbox);
        Global global = (Global) getApplication();
        // Injection fills retrofitApiInterface; it must run before the presenter is built, or the
        // presenter would hold null.
        global.getGitHubComponent().inject_Message(this);
        messagePreseter = new MessagePreseter(retrofitApiInterface, this, this);
        // create_adapter has to run first, because initi_list hands mLayoutManager to the scroll
        // listener.
        create_adapter();
        initi_list();
    }

    /**
     * Only sets up the adapter, the list and the layout manager; the adapter is attached to rvList
     * later, in Response for the first page.
     */
    private void create_adapter() {
        adapter = new Adapter_Message(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Restarts loading from page 1 with an empty list, so the retry buttons can reuse it; when
     * offline it only shows the no-connection panel.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo = new ArrayList<>();
            // The filter arguments are passed empty or zero; only the page number changes between
            // calls.
            messagePreseter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", 0, 0, "", current_paging, 0);
            // Clearing first keeps repeated retries from stacking several load-more listeners on
            // the same list.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Advancing current_paging before the check makes showWait treat the coming
                    // request as a later page; the request itself sends the listener's
                    // current_page.
                    current_paging++;
                    // only request the next page when the last one came back full
                    if (mHaveMoreDataToLoad) {
                        messagePreseter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", 0, 0, "", current_page, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi_list();
    }


    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The presenter has already called removeWait, which hid rlRetry, so this leaves the retry
        // panel showing.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message msg) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the whole list is hidden behind the full-screen loader; on later pages the
        // list stays visible and only the footer progress shows.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message response) {
        // Example with perPage 10: page 1 brings 10 items, the flag is still false so the adapter
        // is attached, then the flag becomes true. Page 2 brings 4, the list holds 14,
        // notifyDataSetChanged refreshes it, and the flag turns false, so further scrolling sends
        // nothing.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        // Checked on the whole list, so the empty text shows only when nothing has arrived since
        // initi_list.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_pm);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // Read before it is updated below: false means this is the first page since initi_list, so
        // the adapter still has to be attached.
        if (mHaveMoreDataToLoad) {
            adapter.notifyDataSetChanged();
        } else {
            rvList.setAdapter(adapter);
        }
        // A page exactly perPage long allows another request; any shorter or empty page stops
        // further loads.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // When SetLogOut started the logout, it has already redirected through SessionRedirect, so
        // this returns at once.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK drops this activity and the rest of the back stack, so Back
        // cannot return to the list after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,
                "خارج شدید"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Same handling as Responce_logout: a failed logout call still clears the local session
        // and returns to Splash.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,
                "خارج شدید"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change msg) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,
                "خارج شدید"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Reached when a list request gets 401. The flag is set before Logout so the logout result
        // handlers skip their own redirect, and the redirect below runs without waiting for the
        // server.
        loggingOut = true;
        messagePreseter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.redirect(sharedPreference, Act_Message.this, Splash.class,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests stops their callbacks from touching this activity's views
        // after it is destroyed.
        messagePreseter.onDestroy();
    }
}
