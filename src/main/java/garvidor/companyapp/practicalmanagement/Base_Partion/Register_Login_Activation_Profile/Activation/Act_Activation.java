/*
 * The activity is the ActivationView of its own ActivationPresenter: Submit starts the code check,
 * the presenter's success callback CheckCode stores api_token and uuid and asks for the user, and
 * GetInfo receives that user and leaves the screen. A countdown, computed from the request time
 * kept in ClsSharedPreference, shows how long the code may still be used and becomes a link back
 * to login once it runs out. codeAccepted is set in CheckCode and read in Submit, so a retry never
 * sends the code twice. The error callbacks each show a toast, and onDestroy stops both the timer
 * and the presenter's requests.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Activation screen, opened by Act_Login with the extras "mobile" and "code" ("+98"). It sends the
 * SMS code with the phone and the device, stores the session it gets back, loads the user, and
 * goes on to Act_Register when the user has no name yet, otherwise restarts the app at Splash.
 */
public class Act_Activation extends AppCompatActivity implements ActivationView {

    /**
     * How long a code may be used after it was requested (Act_Login stores that time).
     */
    public static final long CODE_LIFETIME_MS = 120000;
    /**
     * After trimming, a code shorter than this is refused in Submit without any request; longer
     * codes are sent as typed.
     */
    public static final int CODE_MIN_LENGTH = 4;

    /**
     * Filled by inject_activation in onCreate; it has to be set before the presenter is built,
     * since the presenter keeps this reference.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    public TextView tv_phone;
    public EditText et_code;
    public TextView tv_submit;
    public AVLoadingIndicatorView pb_submit;
    public TextView tv_timer;
    public TextView tv_edit_phone;

    public Context context;
    public ClsSharedPreference sharedPreference;
    public ActivationPresenter presenter;
    /**
     * Stays null when the code had already expired on opening, which is why every cancel checks
     * for null first.
     */
    public CountDownTimer timer;
    public String mobile;
    /**
     * The country code without its plus sign: the extra "+98" gives "98", and a missing extra
     * gives an empty string.
     */
    public String countryCode;
    /**
     * True once the code was accepted and the session stored; a submit then only reloads the user.
     */
    public boolean codeAccepted = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        ((Global) getApplication()).getGitHubComponent().inject_activation(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        // Built only after injection, because it is handed retrofitApi as it stands at this
        // moment.
        presenter = new ActivationPresenter(this, retrofitApi);

        tv_phone = findViewById(R.id.tv_phone);
        et_code = findViewById(R.id.et_code);
        tv_submit = findViewById(R.id.tv_submit);
        pb_submit = findViewById(R.id.pb_submit);
        tv_timer = findViewById(R.id.tv_timer);
        tv_edit_phone = findViewById(R.id.tv_edit_phone);

        mobile = getIntent().getStringExtra("mobile");
        String code = getIntent().getStringExtra("code");
        countryCode = code == null ? "" : code.replace("+", "");
        tv_phone.setText("کد ارسال شده به شماره " + mobile + " " + code + " را وارد نمایید");

        tv_submit.setOnClickListener(v -> Submit());
        tv_edit_phone.setOnClickListener(v -> EditPhone());
        startTimer();
    }

    /**
     * Counts down what is left of the code's lifetime; once it is over, the timer text offers to
     * request a new code from the login screen.
     */
    private void startTimer() {
        // Remaining time is request time plus lifetime minus now: a code requested 30000 ms ago
        // leaves 90000 ms, so the first tick shows about 1:30.
        long left = sharedPreference.getTimerCode() + CODE_LIFETIME_MS - System.currentTimeMillis();
        if (left <= 0) {
            onCodeExpired();
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Locale.US keeps the digits Latin; minutes, then zero-padded seconds, so 65
                // seconds reads 1:05.
                tv_timer.setText(String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60));
                // Clears any tap action while the countdown runs, so only the expired state leads
                // back to login.
                tv_timer.setOnClickListener(null);
            }

            @Override
            public void onFinish() {
                onCodeExpired();
            }
        };
        timer.start();
    }

    private void onCodeExpired() {
        // Same text and action whether the countdown ran out, the code had expired on opening, or
        // the server answered 410.
        tv_timer.setText("ارسال مجدد کد");
        tv_timer.setOnClickListener(v -> EditPhone());
    }

    public void EditPhone() {
        // Login is started fresh and this screen finished, so going back does not return to the
        // old code.
        startActivity(new Intent(context, Act_Login.class));
        finish();
    }

    public void Submit() {
        if (!Global.NetworkConnection()) {
            Toast.makeText(context, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
            return;
        }
        // After a success the session is already stored; another tap, for example after a failed
        // user load, only repeats ShowInfo with that token and uuid.
        if (codeAccepted) {
            presenter.ShowInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
            return;
        }
        String code = et_code.getText().toString().trim();
        if (code.length() < CODE_MIN_LENGTH) {
            Toast.makeText(context, "کد فعال سازی را به درستی وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends, in order, phone, country code, code, device id, Build.MODEL as the device name,
        // the SDK level as os, an empty push token, the app's versionCode, the MAC address and 0
        // as device_os.
        presenter.CheckCode(mobile, countryCode, code, Global.getDeviceId_2(), Build.MODEL, Build.VERSION.SDK_INT,
                "", versionCode(), Global.getMacAddr(), 0);
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void ShowWaitActivation() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitActivation() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowWaitShowInfo() {
        // Both requests share one spinner and button, so loading the user looks the same as
        // checking the code.
        ShowWaitActivation();
    }

    @Override
    public void RemoveWaitShowInfo() {
        RemoveWaitActivation();
    }

    /**
     * Stores the session, then loads its user. A reply whose status is false shows its message.
     */
    @Override
    public void CheckCode(Ser_User_Check_Code ser_login) {
        // A missing body, missing data or a false status all count as a wrong code; the server's
        // message is shown when it has one, otherwise the default text.
        if (ser_login == null || ser_login.getData() == null || !ser_login.getData().isStatus()) {
            String message = ser_login == null || ser_login.getData() == null ? null : ser_login.getData().getMessage();
            Toast.makeText(context, message == null || message.isEmpty() ? "کد وارد شده صحیح نمی باشد" : message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the user request, so if that request fails a retry goes straight to ShowInfo.
        codeAccepted = true;
        sharedPreference.set_api_token(ser_login.getData().getApi_token());
        sharedPreference.set_uuid(ser_login.getData().get_uuid());
        presenter.ShowInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
    }

    /**
     * Keeps the user's details; a user without a name is new and registers first, anyone else
     * starts the app again, now signed in.
     */
    @Override
    public void GetInfo(Ser_User_Show ser_user_show) {
        Obj_User user = ser_user_show.getData();
        // The upload limit and wallet are stored in both branches; a null wallet leaves the stored
        // one unchanged.
        sharedPreference.set_max_size_upload(ser_user_show.getMax_upload_size());
        if (user.getWallet() != null) sharedPreference.setWallet(user.getWallet());
        // Stops the countdown before leaving, so its ticks do not write to a screen that is
        // finishing.
        if (timer != null) timer.cancel();
        // An empty or missing name marks a new user, who goes to Act_Register without clearing the
        // task.
        if (user.getName() == null || user.getName().isEmpty()) {
            startActivity(new Intent(context, Act_Register.class));
        } else {
            sharedPreference.updateUser(user.getName(), user.getFamily());
            sharedPreference.setgender(user.getGender());
            Toast.makeText(context, user.getName() + " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, Splash.class);
            // NEW_TASK with CLEAR_TASK drops the login and activation screens from the back stack
            // before Splash starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(context, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void IncorrectCode() {
        Toast.makeText(context, "کد وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(context, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void LimitedDevice() {
        Toast.makeText(context, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void LimitedIP(Ser_User_Check_Code ser_login) {
        Toast.makeText(context, "تعداد تلاش ها بیش از حد مجاز است، 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void expireCode() {
        Toast.makeText(context, "کد فعال سازی منقضی شده است، دوباره درخواست دهید", Toast.LENGTH_LONG).show();
        // The countdown is stopped first, so it no longer shows time left for a code the server
        // has already refused.
        if (timer != null) timer.cancel();
        onCodeExpired();
    }

    @Override
    public void OnServerFailureActivation(Ser_User_Check_Code ser_User_check_code) {
        // Reached for any HTTP status the presenter does not map; the reply is ignored and a
        // generic text shown.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureActivation(String message) {
        // Reached when the request fails without an HTTP reply, such as a lost connection; the
        // message is not shown.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureShowInfo(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailurShowInfo(Ser_User_Show ser_User_show) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer and disposes the presenter's subscriptions, so no tick or reply
        // reaches views that are gone.
        if (timer != null) timer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }
}
