/*
 * Shows the comments of one channel message as a paged list and lets a logged-in user open the
 * create screen to add one. onCreate binds the views, injects the Retrofit interface and builds a
 * MessagePreseter around it and this activity, then initi_list requests page 1. The presenter
 * answers through showWait, removeWait, Response and the failure callbacks, which switch between
 * the loading, retry, no-network and list layouts. A scroll listener requests later pages while
 * mHaveMoreDataToLoad is true, and initi_list resets current_paging, listinfo and that flag before
 * each fresh load. The logout callbacks clear the session and restart the app at Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment;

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

import session.helper.logout.outline.SessionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter.Adapter_Comment_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessagePreseter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessageView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_ChannelComment extends AppCompatActivity implements MessageView , UnauthorizedView {

    public ClsSharedPreference sharedPreference;
public Context continst;

    public Adapter_Comment_Channel adapter;
    public LinearLayoutManager mLayoutManager;
    public List<Obj_Message> listinfo;
    /**
     * Page number of the latest request; the value 1 makes showWait use the full-screen loader
     * instead of the bottom progress view.
     */
    public int current_paging = 1;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public MessagePreseter messagePreseter;
    /**
     * Set by Response when the last page came back full; it gates further page requests and tells
     * Response whether to attach the adapter or only refresh it.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading=true;
    /**
     * Id of the message whose comments are listed, read from the launching intent and passed to
     * every list request and to the create screen.
     */
    public String messageTitle_uuid;
public Dialog_Custom Dialog_CustomeInst;
    /**
     * Set by SetLogOut so that the logout callbacks that follow do not clear the session and start
     * Splash a second time.
     */
    private boolean loggingOut = false;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.fabsubmit)
    public FloatingActionButton fabsubmit;
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the font library can apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        // Must run before tv_title, fabsubmit or rvList are used below, since it fills those
        // fields.
        ButterKnife.bind(this);
        sharedPreference=new ClsSharedPreference(continst);
        tv_title.setText(R.string.channels_comment);
        fabsubmit.setVisibility(View.VISIBLE);
        // Null when the launching intent lacks this extra; it is then passed on unchanged.
        messageTitle_uuid=getIntent().getStringExtra("messageTitle_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_channel_comment(Act_ChannelComment.this);

// Built only after injection, so retrofitApiInterface is already set; both the list callbacks and
// the logout callbacks come back to this activity.
messagePreseter=new MessagePreseter(retrofitApiInterface,this,this);
        create_adapter();
        initi_list();

    }

    /**
     * Prepares the adapter, an empty listinfo and a vertical layout manager but leaves the adapter
     * detached; Response attaches it once the first page arrives.
     */
    private void create_adapter(){
        adapter=new Adapter_Comment_Channel(continst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    private void initi_list(){
        // Without a connection only the no-network layout is shown and no request is made; its
        // try-again button calls back into this method.
        if (Global.NetworkConnection()) {


                    // Resets paging so a retry or reconnect starts again from page 1 with an empty
                    // list instead of appending to old rows.
                    current_paging=1;
                    listinfo.clear();
                    mHaveMoreDataToLoad=false;
                    first_loading=true;

                    // Requests page 1; the other arguments are fixed values this screen always
                    // sends, and only the page number changes between calls.
                    messagePreseter.GetList(
                            sharedPreference.get_uuid(),
                            sharedPreference.get_api_token(), ""
                            , "",
                            messageTitle_uuid, 1, 0, "", 1, 0);
                    // Removing old listeners first keeps repeated calls of this method from
                    // stacking extra load-more listeners on the list.
                    rvList.clearOnScrollListeners();
                    rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page) {
                            // The counter advances on every load-more event, but a request goes
                            // out only when the last page was full; after a full page 1, the next
                            // event asks for page 2.
                            current_paging++;
                            if(mHaveMoreDataToLoad){
                                messagePreseter.GetList(
                                        sharedPreference.get_uuid(),
                                        sharedPreference.get_api_token(), ""
                                        , "",
                                        messageTitle_uuid, 1, 0, "", current_paging, 0);
                            }

                        }
                    });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves both the no-network and the retry buttons by restarting the list from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void tvAll_tryconnection(){
        initi_list();
    }
    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @OnClick(R.id.fabsubmit)
    public void fabsubmit() {
        // Guests get the login prompt instead of the create screen.
        if(sharedPreference.isLoggedIn()){


            Intent inn=new Intent(this, Act_Forum_Create.class);
            inn.putExtra("messageTitle_uuid",messageTitle_uuid);
            inn.putExtra("type","channel");

            startActivity(inn);
        }else
            showdialogin();
    }

    private void showdialogin() {
        // The first listener closes the dialog and opens login; the second only closes it.
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(continst, Act_Login.class));
        }, view -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind a full-screen loader, while later pages keep the list
        // visible and show only the bottom progress view.
        if(current_paging==1){
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        }else {
            rlMain.setVisibility(View.VISIBLE);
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
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst,R.string.errorserver,Toast.LENGTH_SHORT).show();
        // Rows already loaded stay in listinfo; the retry button clears them and reloads from page
        // 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(continst,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message response) {
        // Rows are appended, so listinfo grows across pages until initi_list clears it.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        // The empty notice shows only when no rows have arrived on any page so far.
        if(listinfo.size()==0){
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_comment);
        }else {
            tvNoitem.setVisibility(View.GONE);
        }

        // The flag still holds the previous page's result here: false after a reset means this is
        // the first page, so the adapter is attached; true means a later page, so the attached
        // adapter is only refreshed.
        if (!mHaveMoreDataToLoad)  {
            rvList.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        // A page exactly as long as the per-page size in the response meta means more may follow;
        // with 10 per page, 10 rows set the flag and 7 rows clear it, which stops further page
        // requests.
        if(response.getData().size()==response.getMeta().getPerPage()){
            mHaveMoreDataToLoad=true;
        }else
            mHaveMoreDataToLoad=false;
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Skipped when SetLogOut has already ended the session and started Splash.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // These flags start Splash in a fresh task and clear the old one, so back cannot return to
        // this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // Same guard as in onFailure_logout.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent before loggingOut is set; the flag then turns its callbacks
        // into no-ops while SessionHelper ends the session and starts Splash in a cleared task.
        messagePreseter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);

        loggingOut = true;
        SessionHelper.logoutAndStart(sharedPreference,this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter when the activity is destroyed.
        messagePreseter.onDestroy();
    }

}
