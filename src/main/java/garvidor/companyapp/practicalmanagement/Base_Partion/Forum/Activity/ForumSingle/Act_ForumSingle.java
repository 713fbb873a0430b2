/*
 * onCreate wires the views, an Adapter_Conversation over the shared listinfo, and a scroll
 * listener that asks the presenter for the next page; initi_list then asks for page 1. Each
 * Response redraws the topic header, replaces or extends listinfo depending on current_paging, and
 * decides from the page size whether another page exists. current_paging also tells showWait
 * whether to hide the whole content. loadedVersion is compared with Frg_Forum_Base.version in
 * onResume, so returning from a sent answer reloads from page 1. SetLogOut handles a refused token
 * the same way the create screen does.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Base;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.MessageSinglePresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.MessageSingleView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Conversation;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.FileLabels;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.MediaOpener;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One forum topic (extra message_uuid, from Adapter_Forum_List or a "forum" notification): the
 * topic and its answers, paged (v1/messageTitle/single). A logged-in user answers through
 * Act_Forum_Create (messageTitle_uuid and message_uuid); a guest is asked to log in. The topic
 * loads again when the answer was sent.
 */
public class Act_ForumSingle extends AppCompatActivity implements MessageSingleView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public MessageSinglePresenter presenter;
    /**
     * The topic's id. It goes to every Get_Page call and is handed to Act_Forum_Create as
     * messageTitle_uuid.
     */
    public String message_uuid;
    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    public View ll_main;
    public RecyclerView rvList;
    public TextView tv_title, tvNoitem, tv_topic_title, tv_topic_user, tv_topic_date, tv_topic_content, tv_topic_file;
    /**
     * The adapter holds this same list, so changes are made to it in place and followed by
     * notifyDataSetChanged.
     */
    public List<Obj_Message> listinfo = new ArrayList<>();
    public Adapter_Conversation adapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * The page most recently requested. A value of 1 marks a fresh load for showWait and Response.
     */
    public int current_paging = 1;
    /**
     * Cleared before each request and set again only by Response, so scrolling during a load
     * cannot ask for the same page twice.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean loggingOut = false;
    /**
     * The Frg_Forum_Base.version that was current at the last initi_list.
     */
    public int loadedVersion;
    public Dialog_Custom dialog_custom;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_single);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_froum_single(this);
        presenter = new MessageSinglePresenter(retrofitApiInterface, this, this);
        message_uuid = getIntent().getStringExtra("message_uuid");
        ll_main = findViewById(R.id.ll_main);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        rlLoading = findViewById(R.id.rlLoading);
        rvList = findViewById(R.id.rvList);
        tv_title = findViewById(R.id.tv_title);
        tvNoitem = findViewById(R.id.tvNoitem);
        tv_topic_title = findViewById(R.id.tv_topic_title);
        tv_topic_user = findViewById(R.id.tv_topic_user);
        tv_topic_date = findViewById(R.id.tv_topic_date);
        tv_topic_content = findViewById(R.id.tv_topic_content);
        tv_topic_file = findViewById(R.id.tv_topic_file);
        tv_title.setText(R.string.talar);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both retry buttons start over from page 1 instead of repeating the page that failed.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        findViewById(R.id.tv_add_answer).setOnClickListener(v -> answer());
        adapter = new Adapter_Conversation(contInst, listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // For example, if page 1 returned as many items as per_page, the flag is true, so
                // this requests page 2. If page 2 comes back short, Response clears the flag and
                // scrolling stops loading.
                if (mHaveMoreDataToLoad && Global.NetworkConnection()) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    presenter.Get_Page(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, current_paging);
                }
            }
        });
        initi_list();
    }

    @Override
    public void onResume() {
        // The first onResume after onCreate does not reload, because initi_list has just recorded
        // the current version.
        super.onResume();
        // An answer was sent from here: show it.
        if (loadedVersion != Frg_Forum_Base.version) initi_list();
    }

    public void initi_list() {
        // The version is recorded even when offline, so a failed start does not trigger a reload
        // on every resume.
        loadedVersion = Frg_Forum_Base.version;
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.Get_Page(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 1);
        } else {
            // Offline, only the no-network panel appears; its button calls initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void answer() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Forum_Create.class);
            intent.putExtra("messageTitle_uuid", message_uuid);
            // Uses the last answer loaded so far, which is not necessarily the topic's last answer
            // if more pages exist. Sends "" when no answers are loaded.
            intent.putExtra("message_uuid", listinfo.isEmpty() ? "" : listinfo.get(listinfo.size() - 1).getUuid());
            startActivity(intent);
        } else {
            // The first listener logs in after closing the dialog; the second only closes it.
            dialog_custom = new Dialog_Custom(contInst, view -> {
                dialog_custom.dismiss();
                startActivity(new Intent(contInst, Act_Login.class));
            }, view -> dialog_custom.dismiss());
            dialog_custom.setTitle("حساب کاربری");
            dialog_custom.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
            dialog_custom.setOkText("بلی ادامه می دهم");
            dialog_custom.setCancelText("بیخیال");
            dialog_custom.show();
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Later pages load without hiding the list already on screen.
        if (current_paging == 1) {
            ll_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message_Detail response) {
        // The topic header is redrawn from every page's reply, not only from page 1.
        Obj_Message topic = response.getData();
        if (topic != null) {
            tv_topic_title.setText(topic.getTitle());
            // Shows name and family separated by a space, or nothing when the topic has no user.
            tv_topic_user.setText(topic.getUser() == null ? "" : topic.getUser().getName() + " " + topic.getUser().getFamily());
            tv_topic_date.setText(topic.getCreated_at());
            tv_topic_content.setText(topic.getDescription());
            // The file row appears only when MediaOpener.hasFile accepts the topic. Its label
            // comes from the file's type, and a tap opens the file.
            if (MediaOpener.hasFile(topic)) {
                tv_topic_file.setVisibility(View.VISIBLE);
                tv_topic_file.setText(FileLabels.label(contInst, topic.getFile().getType()));
                tv_topic_file.setOnClickListener(v -> MediaOpener.open(contInst, topic.getFile()));
            } else {
                tv_topic_file.setVisibility(View.GONE);
            }
        }
        // Page 1 replaces the list, so a reload after an answer does not repeat earlier messages;
        // later pages are appended.
        if (current_paging == 1) listinfo.clear();
        if (response.getMessages() != null) listinfo.addAll(response.getMessages());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // More pages are assumed only when this page is full. For example, with per_page 10, a
        // page of 10 keeps loading and a page of 7 stops it. A missing messages list or meta also
        // stops it.
        mHaveMoreDataToLoad = response.getMessages() != null && response.getMeta() != null
                && response.getMessages().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // After a server error the retry panel appears; its button reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        if (loggingOut) return;
        loggingOut = true;
        // The server logout is sent, but local sign-out and the move to Splash happen straight
        // away without waiting for its reply.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The logout callbacks do nothing, because this screen has already finished by the time they
     * could arrive.
     */
    @Override
    public void onFailure_logout(String strErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, so replies still in flight do not reach this destroyed
        // screen.
        presenter.onDestroy();
        super.onDestroy();
    }
}
