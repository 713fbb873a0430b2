/*
 * Shows one hashtag post, found by the message_uuid extra. onResume runs initiList, which either
 * shows the no-connection panel or asks SinglePostHashtagPresenter for the post. The presenter
 * calls back on the main thread with showWait, removeWait and one of Response, onFailure or
 * onServerFailure. Response picks a fragment class from the post's file path and type and swaps it
 * into the fl_single_post_hashtag container. A 401 reply leads to SetLogOut, which sends a logout
 * request and opens Splash, while the loggingOut flag keeps the logout callbacks from repeating
 * that exit.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common.session.util.SessionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.Fragment_SingleVideoAndImagePostHashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.Fragment_SingleVoicePostHashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Serves as both views the presenter talks to, so this one instance receives both post results and
 * logout results.
 */
public class Act_Single_post_Hashtag extends AppCompatActivity implements SinglePostHashtagView, UnauthorizedView {


    /**
     * Filled by the Dagger component in onCreate. It must be set before the presenter is built
     * there, or the presenter would keep a null reference.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Bound by ButterKnife in onCreate; these fields are null before ButterKnife.bind and again
     * after the binding's unbind.
     */
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    public FragmentManager fragmentManager;
    public Dialog_Custom Dialog_CustomeInst;
    public SinglePostHashtagPresenter singlePostHashtagPresenter;
    /**
     * Supplies the api token, user uuid and file url for requests; the logout callbacks call its
     * logoutUser.
     */
    public ClsSharedPreference sharedPreference;
    public Context context;

    public int current_paging = 1;
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public int per_param = 10;
    /**
     * Post id read from the launching intent's "message_uuid" extra; it is null if the extra was
     * not supplied and is passed to the request as it is.
     */
    public String message_uuid;

    public boolean isplaying;
    public String mediaType;
    /**
     * Set by SetLogOut. Once it is true, the three logout result callbacks return without acting,
     * so logoutUser is not called and Splash is not started a second time.
     */
    private boolean loggingOut = false;

    /**
     * Wraps the base context with CalligraphyContextWrapper so that views inflated by this
     * activity get Calligraphy's font handling. This has to happen here, before onCreate inflates
     * the layout.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is set before ButterKnife.bind so the bound views exist,
        // and injection runs before the presenter is created because the presenter keeps the
        // retrofitApiInterface it receives. No request starts here; onResume triggers the first
        // load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);
        ((Global) getApplication()).getGitHubComponent().inject_Single_Post_Hashtag(this);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        singlePostHashtagPresenter = new SinglePostHashtagPresenter(retrofitApiInterface, this, this);
        message_uuid = getIntent().getStringExtra("message_uuid");
        fragmentManager = getSupportFragmentManager();
        tvTitle.setText(getResources().getString(R.string.hashtag_result));

    }

    /**
     * Called by the presenter before each post request. Hiding the no-connection and retry panels
     * here clears any error left from an earlier attempt.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Called first in both presenter result paths, so each outcome starts with all three panels
     * hidden.
     */
    @Override
    public void removeWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Reached through the presenter's onError when there is no HTTP reply at all. appErrorMessage
     * is not shown, only the fixed errorserver text, and the retry panel stays visible until the
     * next showWait.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the fragment from the post's file. A null path gives the text fragment whatever the
     * type; otherwise type 0 or 1 gives the video-and-image fragment and type 2 gives the voice
     * fragment. For example, path "a" with type 3 reaches the else and returns, which leaves the
     * previously shown fragment in place. message, its data and its file must all be non-null, or
     * the first check throws a NullPointerException.
     */
    @Override
    public void Response(final Ser_Single_Post_Channel message) {
        Fragment fragment = null;
        if (message.getData().getFile().getPath() == null) {
            fragment = new Fragment_SingleTextPostHashtag();
            ((Fragment_SingleTextPostHashtag) fragment).setMessage(message.getData());

        } else if (message.getData().getFile().getType() == 0) {
            fragment = new Fragment_SingleVideoAndImagePostHashtag();
            ((Fragment_SingleVideoAndImagePostHashtag) fragment).setMessage(message.getData());

        } else if (message.getData().getFile().getType() == 1) {
            fragment = new Fragment_SingleVideoAndImagePostHashtag();
            ((Fragment_SingleVideoAndImagePostHashtag) fragment).setMessage(message.getData());

        } else if (message.getData().getFile().getType() == 2) {
            fragment = new Fragment_SingleVoicePostHashtag();
            ((Fragment_SingleVoicePostHashtag) fragment).setMessage(message.getData());

        } else {
            return;
        }

        // replace, so a reload shows the post once with its current download state.
        fragmentManager.beginTransaction().replace(R.id.fl_single_post_hashtag, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Reached when the logout request itself fails. Unless loggingOut is set, it still logs the
     * user out locally and restarts at Splash. NEW_TASK with CLEAR_TASK empties the back stack, so
     * pressing back cannot return here.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent Intent_login = new Intent(context, Splash.class);
        Intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(Intent_login);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles any post reply other than 200 and 401. obj is never read, which matters because
     * Retrofit gives a null body for non-2xx codes.
     */
    @Override
    public void onServerFailure(Ser_Single_Post_Channel obj) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    /**
     * Performs the same guarded local logout as onFailure_logout and is used for every logout
     * reply other than 201.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent Intent_login = new Intent(context, Splash.class);
        Intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(Intent_login);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached on a 201 logout reply; performs the same guarded local logout and restart at Splash.
     */
    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent Intent_login = new Intent(context, Splash.class);
        Intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(Intent_login);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    /**
     * Called by the presenter on a 401 post reply. The logout request's arguments are read from
     * sharedPreference before SessionHelper.logoutAndOpen runs, so the request carries the current
     * uuid and token. loggingOut is set before any logout reply can be delivered on the main
     * thread, so those callbacks then return early.
     */
    @Override
    public void SetLogOut() {
        singlePostHashtagPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId_2(), Global.getMacAddr(), 0);
        loggingOut = true;
        SessionHelper.logoutAndOpen(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    /**
     * Requests page 0 of the post when Global.NetworkConnection reports a connection. Otherwise it
     * only shows the no-connection panel and sends nothing, so the next attempt comes with the
     * next onResume.
     */
    public void initiList() {

        if (Global.NetworkConnection()) {
            singlePostHashtagPresenter.GetSinglePost(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Back arrow; ButterKnife's debounced listener calls this method, and it only finishes the
     * activity.
     */
    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
    }


    private void dialog_stopservice(String mediatypee, String file_name) {

        mediaType = mediatypee;
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent_stop_service = new Intent(context, PlayerService.class);
                    intent_stop_service.setAction("garvidor.company.practicalmanagement.component.action.pause_channel");
                    context.startService(intent_stop_service);

                }
                if (mediaType.equals("voice")) {
                    Intent intent_play_voic = new Intent(context, Dialog_Play_Voice.class);
                    intent_play_voic.putExtra("type_voice", "chat");
                    context.startActivity(intent_play_voic);
                } else if (mediaType.equals("video_online")) {
                    Intent intent_video = new Intent(context, Act_VideoPlayer.class);
                    intent_video.putExtra("file_name", sharedPreference.get_file_url() + file_name);
                    intent_video.putExtra("type", 1);
                    context.startActivity(intent_video);
                } else if (mediaType.equals("video")) {
                    Intent intent_video = new Intent(context, Act_VideoPlayer.class);
                    intent_video.putExtra("file_name", file_name);
                    intent_video.putExtra("type", 2);
                    context.startActivity(intent_video);

                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Loads the post on start and again on return (after a download, the post shows play).
     */
    @Override
    public void onResume() {
        super.onResume();
        initiList();
    }

    /**
     * Disposes the presenter's pending requests so that no callback reaches this activity's views
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        singlePostHashtagPresenter.onDestroy();
    }
}
