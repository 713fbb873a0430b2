/*
 * The fragment serves as both ProfileView and UnauthorizedView for one ProfilePresenter and
 * handles its callbacks in four groups: showing the user, uploading a photo, deleting it, and
 * logging out. The user last read is kept in the user field and in ClsSharedPreference, and
 * showPhoto is the one place that draws the photo and decides whether delete is offered. The
 * logout button waits for the server and only then lets leave() clear the session, while SetLogOut
 * clears it at once and sets loggingOut so the later reply does nothing.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;

import java.io.File;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Profile tab of Act_Profile_with_fragment: shows the user (v1/user/show), changes the photo
 * (picked by Act_Profile_with_fragment through BottomSheet_Import_Loader, then uploaded here with
 * its progress), deletes it, opens Dialog_EditProfile, and logs out.
 */
public class Frg_Profile extends Fragment implements ProfileView, UnauthorizedView {

    /**
     * rlNoWifi, rlRetry, rlLoading and cl_main are the states of the content area; showWait_show
     * hides all but the loading panel, and each outcome brings one of the others back.
     */
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_main)
    LinearLayout cl_main;
    /**
     * Empty until the first profile load, which is why copying checks for an empty text.
     */
    @BindView(R.id.tv_reagent_code)
    TextView tv_reagent_code;
    @BindView(R.id.iv_user)
    ImageView ivProfile;
    /**
     * Hidden in onCreateView and shown only while an upload runs.
     */
    @BindView(R.id.cp_progress)
    CircleProgress cp_progress;
    /**
     * Visible only while a photo path is set; showPhoto switches it.
     */
    @BindView(R.id.iv_delete_pic)
    ImageView iv_delete_pic;
    @BindView(R.id.iv_insert_pic)
    ImageView iv_insert_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_family)
    TextView tv_family;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public Context context;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut after it has cleared the session itself, so leave() then does nothing when
     * the logout reply arrives.
     */
    private boolean loggingOut = false;
    public ProfilePresenter profilePresenter;
    /**
     * The user last shown; tv_edit hands its name, family and gender to Dialog_EditProfile.
     */
    public Obj_User user;
    /**
     * Found by id rather than bound; one overlay shared by the upload and the delete waits.
     */
    public RelativeLayout rlBgUpload;
    public TextView tv_progress_percentage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_profile, container, false);
        ButterKnife.bind(this, v);
        // The hosting activity, used for toasts, preferences, dialogs and the Splash intent.
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_profile(this);
        // Injection above has to run first, since the presenter takes retrofitApiInterface as it
        // is now; this fragment is passed twice, as the view and as the handler for 401 replies.
        profilePresenter = new ProfilePresenter(retrofitApiInterface, this, this);
        rlBgUpload = v.findViewById(R.id.rlBgUpload);
        tv_progress_percentage = v.findViewById(R.id.tv_progress_percentage);
        // Wired by hand rather than by @OnClick, and always routed through a confirmation dialog.
        v.findViewById(R.id.tv_logout).setOnClickListener(view -> tv_logout());
        cp_progress.setVisibility(View.GONE);
        // The activity selects this tab before it listens for page changes, so the tab loads itself.
        getInfo();
        return v;
    }

    /**
     * Dialog_EditProfile sets the reload flag after a change; the profile is then read again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading, so the profile is read once per change and not on every
        // resume.
        if (sharedPreference.getReload()) {
            sharedPreference.setReload(false);
            getInfo();
        }
    }

    @Override
    public void onDestroyView() {
        profilePresenter.onDestroy();
        super.onDestroyView();
    }

    public void getInfo() {
        if (Global.NetworkConnection()) {
            // The presenter's first two arguments travel as api_token and uuid, in this order.
            profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            // Offline, only the no-wifi panel appears; its retry button calls getInfo again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uploads a photo the activity got from the picker (already checked against the size limit).
     */
    public void UploadImage(File file, Context context) {
        if (Global.NetworkConnection()) {
            // The same token, uuid and device_os 0 as the other requests here.
            profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), file, 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both the no-wifi and the retry panels lead back to getInfo.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * The profile photo and the camera icon both offer the camera or the gallery; the picked file
     * comes back to the activity's onActivityResult.
     */
    @OnClick({R.id.iv_user, R.id.iv_insert_pic})
    public void photo_profile(View view) {
        // Null when the fragment is no longer attached; the tap is then ignored.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new BottomSheet_Import_Loader().show(activity.getSupportFragmentManager(), "import_loader");
        }
    }

    @OnClick(R.id.iv_delete_pic)
    public void iv_delete_pic() {
        // A one-element array lets the confirm listener reach the dialog it belongs to, which is
        // not yet assigned when the lambda is written.
        final Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, v -> {
            dialog[0].dismiss();
            // The network is checked only after the user confirms, so the dialog shows even
            // offline.
            if (Global.NetworkConnection()) {
                profilePresenter.Delete_Photo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
            } else {
                Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        }, null);
        dialog[0].setTitle("حذف تصویر");
        dialog[0].setMessag("آیا از حذف تصویر پروفایل اطمینان دارید؟");
        dialog[0].show();
    }

    /**
     * Stops a running upload: its reply is dropped and the progress view hidden.
     */
    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        profilePresenter.onDestroy();
        // The overlay is hidden here directly, since a dropped request never reports its end.
        removeWait_upload();
        Toast.makeText(context, "ارسال تصویر لغو شد", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_edit)
    public void tv_edit() {
        // user is null until the first successful load, so tapping edit before then does nothing.
        if (user == null) return;
        Intent intent = new Intent(context, Dialog_EditProfile.class);
        intent.putExtra("name", user.getName());
        intent.putExtra("family", user.getFamily());
        intent.putExtra("gender", user.getGender());
        startActivity(intent);
    }

    /**
     * The user's own reagent code is copied, to be handed to a friend who registers with it.
     */
    @OnClick(R.id.tv_reagent_code)
    public void onClickNumberPay() {
        // Copies what the view shows, so nothing is copied before the profile has loaded.
        String code = tv_reagent_code.getText().toString();
        if (code.isEmpty()) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("reagent_code", code));
        Toast.makeText(context, "کد معرف کپی شد", Toast.LENGTH_SHORT).show();
    }

    public void tv_logout() {
        final Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, v -> {
            dialog[0].dismiss();
            // Argument order here is uuid before api_token, the reverse of the other presenter
            // calls.
            profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        }, null);
        dialog[0].setTitle("خروج");
        dialog[0].setMessag("آیا می خواهید از حساب کاربری خود خارج شوید؟");
        dialog[0].show();
    }

    //*********************************************************************Show

    @Override
    public void showWait_show() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_show() {
        rlLoading.setVisibility(View.GONE);
        // Shows the main content again; the failure callbacks add the retry panel.
        cl_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_show(String msg) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel becomes visible; its tvRetry button reloads through getInfo.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show msg) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetProfile_show(Ser_User_Show ser_user_show) {
        sharedPreference.set_frg_profile(true);
        // Stored from each reply, together with name, family, gender and, when present, the
        // wallet.
        sharedPreference.set_max_size_upload(ser_user_show.getMax_upload_size());
        user = ser_user_show.getData();
        sharedPreference.updateUser(user.getName(), user.getFamily());
        sharedPreference.setgender(user.getGender());
        if (user.getWallet() != null) sharedPreference.setWallet(user.getWallet());
        tv_name.setText(user.getName());
        tv_family.setText(user.getFamily());
        // Only 1 shows the first label; every other value shows the second.
        tv_gender.setText(user.getGender() == 1 ? "زن" : "مرد");
        tv_phone.setText(user.getMobile());
        tv_reagent_code.setText(user.getReagent_code());
        // The photo is drawn last, through showPhoto, which also sets the delete icon.
        showPhoto(user.getImage());
    }

    /**
     * A path under file_url, or none: then the placeholder, and nothing to delete.
     */
    public void showPhoto(String path) {
        if (path == null || path.isEmpty()) {
            ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            iv_delete_pic.setVisibility(View.GONE);
        } else {
            // The stored file_url is joined directly to the relative path, and Glide crops the
            // result to a circle, keeping the placeholder until it loads.
            Glide.with(context).load(sharedPreference.get_file_url() + path).placeholder(R.drawable.ic_user_placeholder).circleCrop().into(ivProfile);
            iv_delete_pic.setVisibility(View.VISIBLE);
        }
    }

    //*********************************************************************Upload

    @Override
    public void showWait_upload() {
        rlBgUpload.setVisibility(View.VISIBLE);
        cp_progress.setVisibility(View.VISIBLE);
        // Reset to zero each time, so a second upload does not start from the last one's
        // percentage.
        cp_progress.setProgress(0);
        tv_progress_percentage.setText("0%");
    }

    @Override
    public void removeWait_upload() {
        rlBgUpload.setVisibility(View.GONE);
        cp_progress.setVisibility(View.GONE);
    }

    @Override
    public void showWait_percent(int percentage) {
        // The ring and the label always show the same value.
        cp_progress.setProgress(percentage);
        tv_progress_percentage.setText(percentage + "%");
    }

    @Override
    public void GetProfile_upload(Ser_User_Upload_Image ser_upload_image) {
        // Any false status is reported with the size-limit message, and the previous photo stays.
        if (ser_upload_image.isStatus()) {
            // The kept user is updated too, so it matches what is drawn.
            if (user != null) user.setImage(ser_upload_image.getPath());
            showPhoto(ser_upload_image.getPath());
            Toast.makeText(context, "تصویر پروفایل ثبت شد", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.max_size_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_upload(String msg) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image msg) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    //*********************************************************************Delete

    @Override
    public void showWait_delete() {
        // Deleting shows only the overlay, with no progress ring.
        rlBgUpload.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_delete() {
        rlBgUpload.setVisibility(View.GONE);
    }

    @Override
    public void GetProfile_delete(Ser_Delete_Image ser_delete_image) {
        // A false status leaves the photo as it is and gives no message.
        if (ser_delete_image.isStatus()) {
            // An empty path makes showPhoto fall back to the placeholder and hide the delete icon.
            if (user != null) user.setImage("");
            showPhoto("");
            Toast.makeText(context, "تصویر پروفایل حذف شد", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_delete(String msg) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_delete(Ser_Delete_Image msg) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    //*********************************************************************Logout

    /**
     * Reached on a 401: the logout request is sent, the session cleared and the app restarted.
     */
    @Override
    public void SetLogOut() {
        // A logout that itself answers 401 comes back here; the session is gone by then, so it is
        // not sent again.
        if (!sharedPreference.isLoggedIn()) return;
        // Set before the request, so whichever logout reply comes back later finds it set and
        // skips leave().
        loggingOut = true;
        profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // The session is cleared without waiting for the server's answer.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // CLEAR_TASK ends this task's screens, so Splash starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        context.startActivity(intent);
        // The activity is finished too, when still attached.
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Logout shows no wait at all; the screen is left as soon as a reply comes.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Success, network failure and server failure all end the same way.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        leave();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
        leave();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        leave();
    }

    /**
     * Every logout outcome ends the session here and restarts at Splash in a fresh task.
     */
    private void leave() {
        // A logout started by SetLogOut has already cleared the session and restarted the app, so
        // its reply stops here.
        if (loggingOut) return;
        // Unlike SetLogOut, this path clears the session only after the server has answered,
        // whatever the answer.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
