/*
 * Lets the user edit first name, family name and gender in an activity whose root is narrowed to
 * look like a dialog, and sends the change through EditProfilePresenter. onCreate fills the fields
 * from the launching intent's extras, injects the Retrofit API and builds the presenter with this
 * activity as both its edit view and its unauthorized view. On submit, connectivity and input are
 * checked, and the presenter shows a spinner in place of the submit button before calling back
 * into Response or one of the failure methods. A 401 reply leads to SetLogOut, and its own logout
 * callbacks then return early because of loggingOut.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Dialog_EditProfile extends AppCompatActivity implements EditProfileView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.cl_root)
    public ConstraintLayout cl_root;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_family)
    public EditText et_family;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.radio_woman)
    public RadioButton radio_woman;
    @BindView(R.id.radio_man)
    public RadioButton radio_man;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;
    public ClsSharedPreference sharedPreference;
    /**
     * SetLogOut sets this before it clears the session itself, and the three logout callbacks
     * check it so the session is not cleared and Splash not started a second time when the server
     * answers.
     */
    private boolean loggingOut = false;
    public Context context;
    public EditProfilePresenter presenter;
    // 0 = man, 1 = woman
    public int gender;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_profile);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tv_title.setText(R.string.edit_info);
        ((Global) getApplication()).getGitHubComponent().inject_edit_profile(this);
        presenter = new EditProfilePresenter(retrofitApi, this, this);
        et_name.setText(getIntent().getStringExtra("name"));
        et_family.setText(getIntent().getStringExtra("family"));
        // A missing gender extra defaults to 0. The radio buttons then get the same icon pair that
        // iv_male_clicked sets, and any other value gets the pair that iv_female sets.
        gender = getIntent().getIntExtra("gender", 0);
        if (gender == 0) {
            radio_man.setButtonDrawable(R.drawable.ic_man_gray_18dp);
            radio_woman.setButtonDrawable(R.drawable.ic_woman_white_18dp);
        } else {
            radio_man.setButtonDrawable(R.drawable.ic_man_white_18dp);
            radio_woman.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
        }
        setSize();
    }

    private void setSize() {
        ViewGroup.LayoutParams layoutParams = cl_root.getLayoutParams();
        // The root becomes 100 px narrower than the value Global.getSizeScreen returns; for 1080
        // it becomes 980, which leaves a margin around the content.
        layoutParams.width = Global.getSizeScreen(context) - 100;
        cl_root.setLayoutParams(layoutParams);
    }

    private boolean validate(String name, String family) {
        boolean result = true;
        // Each field needs at least 3 characters, so "Al" fails. Only the first failing field is
        // reported, so a short name hides a short family name until the name is corrected. On
        // either failure the method returns false and no request is sent.
        if (name.isEmpty() || et_name.getText().toString().length() < 3) {
            Snackbar.make(findViewById(R.id.cl_root), "نام خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            result = false;
        } else if (family.isEmpty() || et_family.getText().toString().length() < 3) {
            Snackbar.make(findViewById(R.id.cl_root), "نام خانوادگی خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The passed message is ignored. For 203 replies and for network errors alike, the user
        // sees only the generic server-error string.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        // Unless SetLogOut already did so, every logout outcome, success or failure, clears the
        // local session and restarts at Splash in a fresh task. The user ends up signed out
        // locally whatever the server answers.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_User_Update body) {
        // This is reached for any edit reply other than 200, 203 or 401. The body is not read, and
        // Retrofit supplies none for non-2xx replies.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_User_Update body) {
        // Only a body status of true saves anything; otherwise the screen stays open with the
        // spinner already removed by the presenter. The stored name and family are taken from the
        // edit fields, not from the reply, and the reload flag in shared preferences is set before
        // finishing.
        if (body.isStatus()) {
            Toast.makeText(context, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
            sharedPreference.updateUser(et_name.getText().toString(), et_family.getText().toString());
            sharedPreference.setgender(gender);
            sharedPreference.setReload(true);
            finish();
        }
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space in the layout and stops it from taking taps while the
        // request runs.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait() {
        pb_fav.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {
        // loggingOut is set before the request goes out, so any of its callbacks return early,
        // even one that arrives quickly. The server logout is fired but not awaited: the session
        // is cleared and Splash starts in a fresh task straight away.
        loggingOut = true;
        presenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_submit})
    public void tv_submit() {
        // The gender sent is the value the last radio click stored, or the intent's value if
        // neither radio button was clicked.
        if (Global.NetworkConnection()) {
            if (validate(et_name.getText().toString(), et_family.getText().toString())) {
                presenter.edit(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                        et_name.getText().toString(), et_family.getText().toString(), gender, 0);
            }
        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void tv_cancel() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void ivBack() {
        finish();
    }

    @OnClick(R.id.radio_man)
    public void iv_male_clicked() {
        gender = 0;
        radio_man.setButtonDrawable(R.drawable.ic_man_gray_18dp);
        radio_woman.setButtonDrawable(R.drawable.ic_woman_white_18dp);
    }

    @OnClick(R.id.radio_woman)
    public void iv_female() {
        gender = 1;
        radio_man.setButtonDrawable(R.drawable.ic_man_white_18dp);
        radio_woman.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions drops any reply still in flight, so no callback
        // reaches the views after the activity is destroyed.
        presenter.onDestroy();
    }
}
