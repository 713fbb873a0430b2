/*
 * Shows one inbox conversation and lets the user answer it. onCreate wires the views and builds
 * MessageSinglePresenter, with this activity as both its view and its unauthorized view, then
 * calls initi_list. initi_list asks the presenter for the conversation when the network is up. The
 * presenter then calls showWait, removeWait and one of Response, onFailure, onServerFailure or
 * SetLogOut. listinfo is the list handed to the adapter and is only refilled in place. The
 * answering flag ties the answer button to onRestart so the conversation loads again after
 * Act_SelectType.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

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
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Conversation;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One conversation of the inbox (extra messageTitle_uuid, from Adapter_Message): its messages,
 * the user's and the staff's, oldest first. "Answer" opens Act_SelectType to write an answer into
 * this conversation, with or without a file; the conversation loads again when the answer was sent.
 */
public class Act_Message_Single extends AppCompatActivity implements MessageSingleView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public MessageSinglePresenter presenter;
    public String messageTitle_uuid;
    public RelativeLayout rlMain, rlNoWifi, rlRetry, rlLoading;
    public RecyclerView rvList;
    public TextView tv_title, tvNoitem;
    public List<Obj_Message> listinfo = new ArrayList<>();
    public Adapter_Conversation adapter;
    /**
     * Guards SetLogOut so that several 401 answers end the session only once.
     */
    public boolean loggingOut = false;
    /** Set when Act_SelectType was opened; on return the conversation is loaded again. */
    public boolean answering = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_message_single(this);
        presenter = new MessageSinglePresenter(retrofitApiInterface, this, this);
        // Null if the caller put no such extra; it is passed on unchanged to the presenter and to
        // Act_SelectType.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        rlMain = findViewById(R.id.rlMain);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        rlLoading = findViewById(R.id.rlLoading);
        rvList = findViewById(R.id.rvList);
        tv_title = findViewById(R.id.tv_title);
        tvNoitem = findViewById(R.id.tvNoitem);
        // This title is a placeholder that Response replaces with the conversation's title when
        // the server sends data.
        tv_title.setText(R.string.pm_inbox);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The no-network panel and the retry panel both load again through initi_list.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        findViewById(R.id.cl_add_conversation).setVisibility(View.VISIBLE);
        TextView tv_answer = findViewById(R.id.tv_add_conversation);
        tv_answer.setText(R.string.discuss_answer);
        tv_answer.setOnClickListener(v -> {
            answering = true;
            Intent intent = new Intent(contInst, Act_SelectType.class);
            intent.putExtra("messageTitle_uuid", messageTitle_uuid);
            startActivity(intent);
        });
        // listinfo is only cleared and refilled, never reassigned, so the list given here stays
        // the one that Response changes before notifying the adapter.
        adapter = new Adapter_Conversation(contInst, listinfo);
        rvList.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        initi_list();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Any return from Act_SelectType reloads once, whether or not an answer was sent. Clearing
        // the flag first keeps later restarts, such as coming back from the home screen, from
        // loading again.
        if (answering) {
            answering = false;
            initi_list();
        }
    }

    public void initi_list() {
        // When offline, only the no-network panel is shown. The presenter is not called, so
        // neither the loading panel nor a toast appears.
        if (Global.NetworkConnection()) {
            presenter.Get_Message(sharedPreference.get_api_token(), sharedPreference.get_uuid(), messageTitle_uuid);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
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
    }

    @Override
    public void Response(Ser_Message_Detail response) {
        // When data is null, the title stays the inbox label.
        if (response.getData() != null) tv_title.setText(response.getData().getTitle());
        // Clearing first makes a reload replace the messages rather than append them. A null
        // messages list leaves the list empty, and the empty text is shown.
        listinfo.clear();
        if (response.getMessages() != null) listinfo.addAll(response.getMessages());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        tvNoitem.setText(R.string.no_pm);
        // The list is oldest first, so this jumps to the newest message. For example, 5 messages
        // scroll to position 4.
        if (!listinfo.isEmpty()) rvList.scrollToPosition(listinfo.size() - 1);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The presenter's error text is not shown. The toast is generic, and the retry panel
        // offers initi_list again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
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
        // uuid and token are read here, before logoutUser clears them. The new-task and clear-task
        // flags restart the app at Splash with an empty back stack.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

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
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Disposing drops the pending subscriptions, so no callback reaches this activity after it
        // is destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
