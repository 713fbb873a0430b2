/*
 * The presenter fetches the question and reports back through the DiscussSingleView callbacks.
 * showWait hides everything but the loading view, Response fills both parts, and the failure
 * callbacks show the retry view, whose handler reruns initi. showFile decides which file container
 * each message shows, and MediaOpener opens the file. SetLogOut, from UnauthorizedView, logs the
 * user out once and returns to Splash in a fresh task.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.FileLabels;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.MediaOpener;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One question (extra message_uuid, from a question row or a "discuss" notification), loaded with
 * v1/messageTitle/single: the user's question with its voice or video (or picture), and the staff's
 * answer (the latest message with is_admin 1) with its own; without an answer that part is hidden.
 * A voice plays in Dialog_Play_Voice, a video in Act_VideoPlayer.
 */
public class Act_DiscussSingle extends AppCompatActivity implements DiscussSingleView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rl_item)
    public RelativeLayout rl_item;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.iv_admin)
    public ImageView iv_admin;
    @BindView(R.id.iv_user_image)
    public ImageView iv_user_image;
    @BindView(R.id.sv_Main)
    public ScrollView sv_Main;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_date_question_user)
    public TextView tv_date_question_user;
    @BindView(R.id.tv_content_question_user)
    public TextView tv_content_question_user;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.cl_play_video_user)
    public ConstraintLayout cl_play_video_user;
    @BindView(R.id.cl_play_voice_user)
    public ConstraintLayout cl_play_voice_user;
    @BindView(R.id.cl_play_video_admin)
    public ConstraintLayout cl_play_video_admin;
    @BindView(R.id.cl_play_voice_admin)
    public ConstraintLayout cl_play_voice_admin;
    @BindView(R.id.cl_play_video_adminclick)
    public ConstraintLayout cl_play_video_adminclick;
    @BindView(R.id.cl_play_voice_adminclick)
    public ConstraintLayout cl_play_voice_adminclick;
    @BindView(R.id.v_color)
    public View v_color;

    /**
     * Filled by the application's component in onCreate, before the presenter is built with it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public DiscussSinglePresenter discussSinglePresenter;
    public String message_uuid;
    /**
     * Set by each Response; the answer is reset there first, so a reply without an admin message
     * leaves none.
     */
    public Obj_Message question, answer;
    public View ll_admin_answer;
    /**
     * Keeps SetLogOut from running twice when more than one unauthorized reply arrives.
     */
    public boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_single);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_single_question(this);
        discussSinglePresenter = new DiscussSinglePresenter(retrofitApiInterface, this, this);
        message_uuid = getIntent().getStringExtra("message_uuid");
        ll_admin_answer = findViewById(R.id.ll_admin_answer);
        // These listeners read the answer field when tapped, not when set, so they act on
        // whichever answer the last Response kept.
        cl_play_voice_adminclick.setOnClickListener(v -> play(answer));
        cl_play_video_adminclick.setOnClickListener(v -> play(answer));
        initi();
    }

    public void initi() {
        // The server is asked only when Global.NetworkConnection reports a connection; otherwise
        // the offline view replaces the content and tvAll_tryconnection retries through this
        // method.
        if (Global.NetworkConnection()) {
            discussSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 1, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
            sv_Main.setVisibility(View.GONE);
        }
    }

    /**
     * Its View parameter is the shape an android:onClick handler needs.
     */
    public void tvAll_tryconnection(View view) {
        initi();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    /**
     * Both user handlers play the question's own file; which of their containers is visible
     * follows showFile.
     */
    public void cl_play_voice_userclick() {
        play(question);
    }

    public void cl_play_video_userclick() {
        play(question);
    }

    public void play(Obj_Message message) {
        // Nothing happens when MediaOpener.hasFile reports no file.
        if (MediaOpener.hasFile(message)) MediaOpener.open(contInst, message.getFile());
    }

    /**
     * Shows the voice container for a voice, else the video one (a picture opens in the viewer),
     * with its label naming what a tap does; neither without a file.
     */
    public void showFile(Obj_Message message, ConstraintLayout voice, ConstraintLayout video, ConstraintLayout videoClick) {
        // Without a file, type is -1 and both containers are hidden. A voice file shows only the
        // voice container; any other type (video or picture) shows the video container with
        // FileLabels' label for that type.
        boolean has = MediaOpener.hasFile(message);
        int type = has ? message.getFile().getType() : -1;
        voice.setVisibility(has && type == MediaOpener.FILE_VOICE ? View.VISIBLE : View.GONE);
        video.setVisibility(has && type != MediaOpener.FILE_VOICE ? View.VISIBLE : View.GONE);
        if (has && type != MediaOpener.FILE_VOICE) {
            // Only TextViews directly inside the click container get the label; nested children
            // are not reached.
            for (int i = 0; i < videoClick.getChildCount(); i++) {
                if (videoClick.getChildAt(i) instanceof TextView)
                    ((TextView) videoClick.getChildAt(i)).setText(FileLabels.label(contInst, type));
            }
        }
    }

    @Override
    public void Response(Ser_Message_Deatil_Disscuss response) {
        // The loop overwrites answer, so the last is_admin 1 message in list order wins: with
        // admin messages at positions 1 and 3, position 3 is shown.
        question = response.getData();
        answer = null;
        if (response.getMessages() != null) {
            for (Obj_Message m : response.getMessages()) {
                if (m.getIs_admin() == 1) answer = m;
            }
        }
        // With no question data, the question part keeps whatever text it had.
        if (question != null) {
            tv_title.setText(question.getTitle());
            // Empty when the question has no user; otherwise name and family joined by a space.
            tv_user_name.setText(question.getUser() == null ? "" : question.getUser().getName() + " " + question.getUser().getFamily());
            tv_date_question_user.setText(question.getCreated_at());
            tv_content_question_user.setText(question.getDescription());
            showFile(question, cl_play_voice_user, cl_play_video_user, findViewById(R.id.cl_play_video_userclick));
        }
        if (answer == null) {
            ll_admin_answer.setVisibility(View.GONE);
            // The side stripe is gray while unanswered and green once an answer exists.
            v_color.setBackgroundColor(getResources().getColor(R.color.gray_aaaaaa));
        } else {
            ll_admin_answer.setVisibility(View.VISIBLE);
            v_color.setBackgroundColor(getResources().getColor(R.color.green_389a3c));
            tv_name.setText(R.string.discuss_admin);
            tv_date.setText(answer.getCreated_at());
            tv_content.setText(answer.getDescription());
            showFile(answer, cl_play_voice_admin, cl_play_video_admin, cl_play_video_adminclick);
        }
        // The content is shown in both cases, after showWait hid it.
        sv_Main.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Hides the offline, retry and content views, so only the loading view shows during the
        // request.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        sv_Main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        // Both failure paths show a toast and the retry view; the content views are left as they
        // were.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message_Deatil_Disscuss response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Only the first call goes on.
        if (loggingOut) return;
        loggingOut = true;
        // The server logout is requested, and the local session is cleared right after without
        // waiting for its reply; the logout callbacks below are empty, so its result is ignored.
        discussSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK starts Splash in a new task and clears the existing one, so
        // Back cannot return to this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The logout callbacks do nothing, as the user has already been sent to Splash.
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
        // The presenter is told first, before the activity itself is torn down.
        discussSinglePresenter.onDestroy();
        super.onDestroy();
    }
}
