/*
 * onCreate reads the extras once to fix the mode, which decides which fields show and which
 * presenter call tv_submit makes. The presenter reports back through the ForumCreateView
 * callbacks: showWait/removeWait around the request, then Response, onFailure or onServerFailure,
 * and SetLogOut through UnauthorizedView when the token is refused. A successful send marks forum
 * data as changed through Frg_Forum_Base before Dialog_Ok opens, so open forum screens can reload.
 * The static act_forum_create points at the live instance from onCreate until its own onDestroy.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Base;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Writes to the forum or a channel. With no extras (from Act_Forum) it creates a topic: a title, a
 * category picked in Dialog_SelectCategory and a text (v1/messageTitle/set). With
 * messageTitle_uuid (from Act_ForumSingle, with the message_uuid answered) it answers that topic
 * (v1/message/set-answer). With type "channel" (from Act_ChannelComment) it comments on that
 * channel post (v1/messageTitle/set, type 1). Empty fields are refused here. On success Dialog_Ok
 * confirms and closes this screen.
 */
public class Act_Forum_Create extends AppCompatActivity implements ForumCreateView, UnauthorizedView {
    /**
     * Set once in onCreate and read by tv_submit and Response; nothing changes it afterwards.
     */
    public static final int MODE_TOPIC = 0, MODE_ANSWER = 1, MODE_CHANNEL = 2;
    /** Message types on the server. */
    public static final int TYPE_COMMENT = 1, TYPE_FORUM = 3;
    /**
     * Serves both as the request code for Dialog_SelectCategory and as the result code it must
     * return; onActivityResult checks both.
     */
    public static final int CATEGORY = 1;

    /**
     * onDestroy clears this only while it still points at the instance being destroyed, so an
     * older screen being destroyed does not wipe out a newer one.
     */
    public static Act_Forum_Create act_forum_create;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public ForumCreatePresenter forumCreatePresenter;
    public EditText et_title, et_description;
    public TextView tv_title, tv_category, tv_submit;
    public AVLoadingIndicatorView AVLoading;
    /**
     * category_uuid starts as "" rather than null, so tv_submit's isEmpty check works before any
     * category is picked. The two uuids are null when their extras are absent.
     */
    public String messageTitle_uuid, message_uuid, category_uuid = "";
    public int mode;
    /**
     * Set by the first SetLogOut so that further unauthorized replies do not log out or open
     * Splash again.
     */
    public boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_create);
        act_forum_create = this;
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_forum_create(this);
        forumCreatePresenter = new ForumCreatePresenter(retrofitApiInterface, this, contInst, this);
        et_title = findViewById(R.id.et_title);
        et_description = findViewById(R.id.et_description);
        tv_title = findViewById(R.id.tv_title);
        tv_category = findViewById(R.id.tv_category);
        tv_submit = findViewById(R.id.tv_submit);
        AVLoading = findViewById(R.id.AVLoading);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_submit.setOnClickListener(v -> tv_submit());
        // The picked category comes back in onActivityResult.
        tv_category.setOnClickListener(v -> startActivityForResult(new Intent(contInst, Dialog_SelectCategory.class), CATEGORY));

        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        message_uuid = getIntent().getStringExtra("message_uuid");
        // Channel is tested first, so a channel intent that also carries messageTitle_uuid still
        // becomes MODE_CHANNEL. In that mode messageTitle_uuid names the channel post.
        if ("channel".equals(getIntent().getStringExtra("type"))) {
            mode = MODE_CHANNEL;
        } else if (messageTitle_uuid != null && !messageTitle_uuid.isEmpty()) {
            mode = MODE_ANSWER;
        } else {
            mode = MODE_TOPIC;
        }
        if (mode == MODE_TOPIC) {
            tv_title.setText(R.string.forum_new_topic);
        } else {
            tv_title.setText(mode == MODE_ANSWER ? R.string.discuss_answer : R.string.channels_comment);
            // Title and category are hidden here, and tv_submit only checks them in topic mode, so
            // the hidden fields never block a send.
            et_title.setVisibility(View.GONE);
            tv_category.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back in the dialog returns a different result code, so the earlier choice and
        // its label are kept.
        if (requestCode == CATEGORY && resultCode == CATEGORY && data != null) {
            category_uuid = data.getStringExtra("uuid");
            tv_category.setText(data.getStringExtra("title"));
        }
    }

    /**
     * Checks run in order and the first one that fails shows its toast, so nothing is sent. For
     * example, a topic with a title but no category shows forum_no_category even when the text is
     * also empty. The network check comes last, so field errors still show while offline.
     */
    public void tv_submit() {
        String title = et_title.getText().toString().trim();
        String description = et_description.getText().toString().trim();
        if (mode == MODE_TOPIC && title.isEmpty()) {
            Toast.makeText(contInst, R.string.forum_empty_title, Toast.LENGTH_SHORT).show();
        } else if (mode == MODE_TOPIC && category_uuid.isEmpty()) {
            Toast.makeText(contInst, R.string.forum_no_category, Toast.LENGTH_SHORT).show();
        } else if (description.isEmpty()) {
            Toast.makeText(contInst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else if (mode == MODE_TOPIC) {
            forumCreatePresenter.Create_Message_Forum(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    title, description, category_uuid, 1, TYPE_FORUM, "", 0);
        } else if (mode == MODE_ANSWER) {
            // A null message_uuid is sent as "". Act_ForumSingle passes "" when no answers were
            // loaded.
            forumCreatePresenter.Answer_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    description, "", messageTitle_uuid, message_uuid == null ? "" : message_uuid, TYPE_FORUM, 0);
        } else {
            // The channel post id goes in the position that topic answers give to
            // messageTitle_uuid, and TYPE_COMMENT marks the message as a comment.
            forumCreatePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    "", description, "", "", "", messageTitle_uuid, 1, TYPE_COMMENT, "", 0);
        }
    }

    @Override
    public void showWait() {
        // Disabling submit while the request runs stops a second tap from sending the message
        // twice.
        tv_submit.setEnabled(false);
        AVLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        tv_submit.setEnabled(true);
        AVLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The presenter's message is not shown; the user sees a generic server error.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Message_Store message) {
        // Act_ForumSingle reloads in onResume when Frg_Forum_Base.version differs from the version
        // it last loaded.
        Frg_Forum_Base.changed();
        Intent intent = new Intent(contInst, Dialog_Ok.class);
        // Dialog_Ok receives 1 for a topic, 2 for an answer and 3 for a channel comment.
        intent.putExtra("type", mode == MODE_TOPIC ? 1 : mode == MODE_ANSWER ? 2 : 3);
        startActivity(intent);
    }

    @Override
    public void SetLogOut() {
        if (loggingOut) return;
        loggingOut = true;
        // The server logout is sent, but local sign-out and the move to Splash happen straight
        // away without waiting for its reply.
        forumCreatePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK starts Splash in a fresh task, so back cannot return
        // to screens of the signed-out user.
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
        // Disposing the presenter's subscriptions stops replies that are still in flight from
        // reaching views after destroy.
        forumCreatePresenter.disposable.dispose();
        if (act_forum_create == this) act_forum_create = null;
        super.onDestroy();
    }
}
