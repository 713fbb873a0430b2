/*
 * Lets the user write a comment on a shop product and submit it through UploadMessagePresenter,
 * reusing the question-upload layout with its file and public/private sections hidden. onCreate
 * must run its steps in order: bind the views, build the shared preferences, inject retrofitApi
 * through the application's component, and only then create the presenter that needs it. The
 * product uuid comes from the "product_uuid" intent extra. The presenter reports back through the
 * view callbacks. Create_Message runs on success, the failure methods show a toast, and showWait
 * and removeWait surround the request. The logout callbacks clear the session and restart at
 * Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import outline.common.code.helper.OutlineHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessagePresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.UploadMessageView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_AddComment extends AppCompatActivity
        implements UploadMessageView, UnauthorizedView {


    /**
     * Points to the most recently created instance; onCreate sets it and getInstance returns it.
     */
    public static Act_AddComment act_addComment;

    //////////////////////////////////bind view
    @BindView(R.id.et_description_upload_question)
    public TextView et_description_upload_question;
    @BindView(R.id.ct_public_private)
    public ConstraintLayout ct_public_private;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.cl_file)
    public ConstraintLayout cl_file;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    //////////////////////////////////presenter
    public UploadMessagePresenter uploadMessagePresenter;
    public static Act_AddComment getInstance() {
        return act_addComment;
    }
    //////////////////////////////////sharePreferance
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut. Once it is true, each logout callback returns early, because SetLogOut has
     * already opened Splash itself.
     */
    private boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in Calligraphy's wrapper so that its font setup applies to this
        // activity's views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }
    //////////////////////////////////network
    @Inject
    public RetrofitApiInterface retrofitApi;

    ////////////////////////////////// variable
    public Context continst;

    public int kind = 1;

    public String description, shopProduct_uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_question);
        continst = Act_AddComment.this;

        act_addComment = Act_AddComment.this;

        ButterKnife.bind(Act_AddComment.this);

        //////////////////////////////////sharePreferance
        sharedPreference = new ClsSharedPreference(continst);
        //////////////////////////////////network
        ((Global) getApplication()).getGitHubComponent().inject_Addcomment(Act_AddComment.this);
        //////////////////////////////////presenter
        uploadMessagePresenter = new UploadMessagePresenter(retrofitApi, Act_AddComment.this, Act_AddComment.this);
        tv_title.setText(R.string.insertcomment);
        cl_file.setVisibility(View.GONE);
        ct_public_private.setVisibility(View.GONE);
        // Is null when the starting intent has no "product_uuid" extra, and is passed to the
        // presenter as it is.
        shopProduct_uuid = getIntent().getStringExtra("product_uuid");
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
        // Called right after finish so that closing uses the scale animations instead of the
        // default transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        description = et_description_upload_question.getText().toString();


        // Only an empty string is rejected; text made of spaces alone is still sent.
        if (description.length() == 0) {
            Toast.makeText(continst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else {

            if (Global.NetworkConnection()) {
                // Apart from the user's uuid, token, text and product uuid, the arguments are
                // fixed: empty strings and the numbers 1, 1 and 0 in the positions shown.
                uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, "",
                        "", "", shopProduct_uuid, "", 1, 1, "", 0);
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void Create_Message(Ser_Message_Store obj) {
        // On success the reload flag is set before Dialog_Ok opens with type 3, and then this
        // screen finishes.
        sharedPreference.setReload(true);
        Intent intent = new Intent(continst, Dialog_Ok.class);
        intent.putExtra("type",3);
        startActivity(intent);
        finish();
    }

    @Override
    public void Upload_Message(Ser_Upload_File obj) {

    }

    @Override
    public void onFailure_upload(String message) {

    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File obj) {

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        // Skipped after SetLogOut. Otherwise it clears the stored session and restarts at Splash
        // in a new task, with the old task cleared.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(continst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(mainIntent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A failed logout request gets the same handling, so the local session still ends.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(continst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(mainIntent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store obj) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        // A server-side logout failure also ends the local session in the same way.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(continst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(mainIntent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Set before the request is sent, so that its callbacks, which may arrive after Splash is
        // opened below, do nothing more.
        loggingOut = true;
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        OutlineHelper.openActivity(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    public void showWait() {
        // The submit button is hidden while the request runs, so it cannot be pressed again until
        // removeWait shows it.
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }


    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWait_upload() {

    }

    @Override
    public void showWait_percent(int percent) {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_upload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadMessagePresenter.onDestroy();
    }
}
