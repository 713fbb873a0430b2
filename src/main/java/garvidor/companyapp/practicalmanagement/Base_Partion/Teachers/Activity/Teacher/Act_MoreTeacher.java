/*
 * Shows a paged list of teachers fetched through MoreTeacherPresenter and switches among the
 * loading, no-network, retry and main panels. initi_view resets paging to page 1, asks the
 * presenter for that page and installs an endless-scroll listener that asks for later pages while
 * the last page came back full. The presenter answers on the main thread through Responce,
 * onFailure or onServerFailure. Responce replaces the list on page 1 and appends on later pages. A
 * 401 from either request reaches SetLogOut. It sets loggingOut, sends a server logout, clears the
 * local session and restarts at Splash; the flag then makes the three logout callbacks return at
 * once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_MoreTeacher extends AppCompatActivity implements MoreTeacherView, UnauthorizedView {

    /**
     * Filled by Dagger in onCreate through inject_MoreTeacher; it must be set before the presenter
     * is built, because the presenter keeps this reference.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Set only by SetLogOut, so the session clearing and Splash launch in the logout callbacks do
     * not run a second time.
     */
    private boolean loggingOut = false;
    private Adapter_Teachers_list adapter_teachers_list;
    /**
     * Backing list handed to the adapter through setData; it is created in create_adapter and
     * keeps every page loaded since the last page-1 response.
     */
    private List<Obj_Teacher> listinfo;
    MoreTeacherPresenter moreTeacherPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number, starting at 1. Page 1 makes showWait use the full-screen loader and makes
     * Responce replace the list instead of appending to it.
     */
    private int current_paging = 1;
    /**
     * mHaveMoreDataToLoad is true only while the last page came back full. While it is false,
     * Responce attaches the adapter again instead of only notifying it.
     */
    private boolean mHaveMoreDataToLoad = false, first_loading = true;
    Number_Formater_Aln number_aln = new Number_Formater_Aln();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated by this activity pick up its
        // font handling.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * Builds the adapter, an empty list and a vertical layout manager. The adapter is not attached
     * here; Responce attaches it once the first page arrives.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter_teachers_list = new Adapter_Teachers_list(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding must come before any field of type View is touched; until then those fields are
        // null.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_MoreTeacher(this);
        moreTeacherPresenter = new MoreTeacherPresenter(retrofitApiInterface, this, this);
        // create_adapter must run before initi_view, because the scroll listener made there is
        // built on mLayoutManager.
        create_adapter();
        initi_view();
        tv_title.setText(R.string.modaress);
    }

    @Override
    public void Responce(Ser_Teacher ser_teacher) {
        try {
            // On page 1, for example after a retry, old rows are dropped first so the fresh first
            // page does not follow the stale list.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_teachers_list.notifyDataSetChanged();
                }
            }
            listinfo.addAll(ser_teacher.getData());
            adapter_teachers_list.setData(listinfo);
            if (listinfo.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
            } else {
                tvNoitem.setVisibility(View.GONE);
            }
            // mHaveMoreDataToLoad still holds the previous page's verdict here. It is false after
            // page 1 or a reset, so the adapter is set on rvList; for later pages only a refresh
            // is needed.
            if (mHaveMoreDataToLoad == false) {
                rvList.setAdapter(adapter_teachers_list);
            } else {
                adapter_teachers_list.notifyDataSetChanged();
            }
            // A full page means more may follow. With 10 per page and 20 teachers, pages 1 and 2
            // return 10 each and keep loading on; page 3 returns 0 rows and stops it.
            if (ser_teacher.getData().size() == ser_teacher.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel's button leads to initi_view, which starts again from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Teacher response) {

        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The three logout callbacks behave the same way. Unless SetLogOut already did so, whether the
     * server call succeeds, fails or errors, the local session is cleared and the user is sent to
     * Splash on a fresh task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent intent_Exit = new Intent(contInst, Splash.class);
            intent_Exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent_Exit);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent intent_Exit = new Intent(contInst, Splash.class);
            intent_Exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent_Exit);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent intent_Exit = new Intent(contInst, Splash.class);
            intent_Exit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent_Exit);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void SetLogOut() {
        loggingOut = true;
        try {
            // Token, uuid and device data are read before logoutUser clears the session, so the
            // server logout request still carries them. The Splash screen is opened at once
            // without waiting for the reply.
            moreTeacherPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(this, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            // finish leads to onDestroy, which disposes the presenter's subscriptions, including
            // this logout request if it is still running.
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called by the presenter before every request. Page 1 hides the list behind the full-screen
     * loader; later pages keep the list visible and show only the bottom spinner.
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

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }


    /**
     * Both retry views restart loading from page 1 with fresh paging state.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_view();
    }


    /**
     * The paging fields are reset before Get_Teacher, because Get_Teacher calls showWait at once
     * and showWait reads current_paging to pick the full-screen loader.
     */
    public void initi_view() {
        try {
            if (Global.NetworkConnection()) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                moreTeacherPresenter.Get_Teacher(1, 0);
                // a retry replaces the earlier listener, so one load-more asks for one page
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The counter moves forward on every trigger, but a request goes out only
                        // after a full page. Once a short page arrives, only initi_view turns
                        // loading back on.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            moreTeacherPresenter.Get_Teacher(current_paging, 0);
                        }
                    }
                });
            } else {
                // With no connection, no request is made and the current scroll listener is left
                // in place.
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions keeps late network replies from calling into
        // views of a destroyed activity.
        moreTeacherPresenter.onDestroy();
    }
}
