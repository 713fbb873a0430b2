/*
 * Activity shown as a centered full-window dialog where the user rates a story and submits the
 * rating. onCreate binds the views, gets the injected Retrofit interface, reads the story uuid
 * from the intent and prefills the rating bar from the locally stored story. The submit click
 * sends the rating through VotePresenter, which calls back into showWait, removeWait and one
 * outcome method. A successful vote is written back to the local story record and closes the
 * screen. A 401 reply leads to SetLogOut, which clears the session and restarts the app at Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Dialog_Vote extends AppCompatActivity implements VoteView, UnauthorizedView {

    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.rateBar)
    public RatingBar rateBar;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Built at the end of onCreate, after injection, because it needs retrofitApiInterface; it is
     * disposed in onDestroy.
     */
    public VotePresenter votePresenter;
    public Context contInst;
    public ClsSharedPreference preference;
    /**
     * Set only by SetLogOut, so the logout callbacks skip the session clearing and Splash restart
     * it has already done.
     */
    private boolean loggingOut = false;
    /**
     * Read from the intent extra "story_uuid". It keys the local story record and is sent as the
     * product uuid of the vote.
     */
    public String story_uuid;
    public DbAdapter dbInst;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    /**
     * Set in onCreate to the most recently created instance and cleared when that instance is
     * destroyed. getInstance returns null until one
     * has been created.
     */
    public static Dialog_Vote dialog_vote;

    public static Dialog_Vote getInstance() {
        return dialog_vote;
    }

    @OnClick(R.id.tvSubmit)
    public void tvSubmit() {
        // The rating is cast to int, which truncates: a bar showing 3.5 stars sends 3, and 0.5
        // sends 0.
        submitpoint((int) rateBar.getRating());

    }

    private void submitpoint(int point) {
        // Without a network connection nothing is sent and the wait indicator never appears.
        if (Global.NetworkConnection()) {
            // The report text is always the empty string and the flag is 0, matching the content
            // field that onCreate hides.
            votePresenter.SetVote(preference.get_uuid(), preference.get_api_token(),
                    story_uuid, "",
                    point,
                    0);
        }

    }

    @Override
    public void Responce(Ser_Status_Change status_change) {
        // The vote is kept with the story, where onCreate reads it to prefill the bar.
        dbInst.open();
        // The stored story is reloaded and its uuid set again before INSERT_story writes it back.
        // Its vote is replaced with the bar's value truncated to int, so 4.5 stars is stored as 4.
        Obj_Story story = dbInst.SELECT_story(story_uuid);
        story.setUuid(story_uuid);
        story.setMyvote((int) rateBar.getRating());
        dbInst.INSERT_story(story);
        dbInst.close();
        Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        // The screen closes only after a successful vote. The failure callbacks below only show a
        // toast and leave it open, so the user can submit again.
        finish();
    }

    @Override
    public void onServerFailure(Ser_Status_Change status_change) {
        Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showWait() {
        // Hiding the submit button while the request runs keeps it from being tapped again until
        // removeWait restores it.
        AVLoading.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);

    }

    /**
     * Unless SetLogOut already did so, all three logout callbacks clear the local session and
     * restart at Splash, whatever the server answered.
     */
    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        preference.logoutUser();
        Intent iLogin = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Splash becomes the only
        // screen and back cannot return here.
        iLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(iLogin);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        preference.logoutUser();
        Intent iLogin = new Intent(contInst, Splash.class);
        iLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(iLogin);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_logout(String t) {
        if (loggingOut) return;
        preference.logoutUser();
        Intent iLogin = new Intent(contInst, Splash.class);
        iLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(iLogin);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {
        // Set before the request is made, so the logout callbacks, if they still arrive, return
        // early instead of starting Splash a second time.
        loggingOut = true;
        // The uuid and token are read as arguments here, before logoutUser runs, so the request
        // carries the session values as they were.
        votePresenter.Logout(preference.get_uuid(), preference.get_api_token(),
                Global.getDeviceId_2(),
                Global.getMacAddr(), 0);
        // The local session is cleared and Splash is started right away, without waiting for the
        // server's answer.
        preference.logoutUser();
        Intent iLogin = new Intent(this, Splash.class);
        iLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(iLogin);
        finish();
    }

    @OnClick(R.id.ivBack)
    public void back(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen with its content centered; with
        // finish-on-touch-outside off, a touch outside does not close it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_vote);
        setFinishOnTouchOutside(false);
        // Must follow setContentView, because binding looks the views up in the window's content.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_dialog_vote(this);
        dialog_vote = this;
        // contInst must already be set here, since the preference object is built from it.
        preference = new ClsSharedPreference(contInst);
        story_uuid = getIntent().getStringExtra("story_uuid");

        dbInst = new DbAdapter(contInst);
        dbInst.open();

        Obj_Story local_object = dbInst.SELECT_story(story_uuid);
        dbInst.close();



        // Prefills the bar with the vote saved by Responce, so reopening the dialog shows the
        // user's last rating.
        rateBar.setRating(local_object.getMyvote());
        votePresenter = new VotePresenter(retrofitApiInterface,
                this, this);


        // The text field is hidden, so a vote carries only the star rating.
        edtContent.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests stops their callbacks from touching this activity's views
        // after it is gone.
        votePresenter.onDestroy();
        // The static reference is cleared only if it still points at this instance, so destroying
        // an older instance does not clear a newer one.
        if (dialog_vote == this) {
            dialog_vote = null;
        }
        super.onDestroy();
    }


}
