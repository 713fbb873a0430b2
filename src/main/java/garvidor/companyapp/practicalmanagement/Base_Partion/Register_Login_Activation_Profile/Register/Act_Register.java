/*
 * Runs the registration screen, where the user enters a first name, a family name and an optional
 * et_reagent_code value, and picks a gender. onCreate binds the views, sizes the header and logo
 * to the screen, injects apiInterface through the application's component, and then builds the
 * presenter from it. Submit validates the two names and hands them to RegisterPresenter along with
 * the token and uuid from shared preferences. The presenter reports back through the RegisterView
 * callbacks below. On success the entered name and gender are saved, and the app moves on to
 * Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import helper.ui.view.tint.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomEditText;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Register extends AppCompatActivity implements RegisterView {
    /**
     * Set in onCreate before setSize runs, because setSize and the toasts measure and show against
     * it.
     */
    public Context contInst;

    @BindView(R.id.et_reagent_code)
    public CustomEditText et_reagent_code;
    @BindView(R.id.et_name)
    public CustomEditText et_name;
    @BindView(R.id.et_family)
    public CustomEditText et_family;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    public CustomTextView tv_submit;
    @BindView(R.id.nested)
    public NestedScrollView nested;

    @BindView(R.id.radio_man)
    public CustomTextView radio_man;
    @BindView(R.id.radio_woman)
    public CustomTextView radio_woman;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;
    @Inject
    public RetrofitApiInterface apiInterface;
    public RegisterPresenter registerPresenter;
    public ClsSharedPreference sharedPreference;
    /**
     * 0 for the man option and 1 for the woman option. The default of 0 is sent if the user never
     * taps either one, and the value is saved to preferences only after a successful register.
     */
    public int gender=0;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before setSize, which reads iv_top, iv_logo and nested through the bound
        // fields.
        ButterKnife.bind(this);
        contInst = this;
        setSize();
        Global application = ((Global) getApplication());
        // Fills apiInterface. This has to happen before CreateViews, or the presenter would be
        // built with a null API.
        application.getGitHubComponent().inject_register(this);
        CreateViews();
    }
    public void setSize(){
        ViewGroup.LayoutParams paramsIv_top = iv_top.getLayoutParams();
        // Dividing first truncates: a height of 1920 gives 192 * 4 = 768 px for the header.
        paramsIv_top.height=(Global.getSizeScreenHeight(contInst)/10)*4;
        iv_top.setLayoutParams(paramsIv_top);
        ViewGroup.LayoutParams iv_logo_params = iv_logo.getLayoutParams();
        // The logo is kept square, with each side a third of Global.getSizeScreen. A value of 1080
        // gives 360 px.
        iv_logo_params.width=Global.getSizeScreen(contInst)/3;
        iv_logo_params.height=Global.getSizeScreen(contInst)/3;
        iv_logo.setLayoutParams(iv_logo_params);
        // Pull the form up so it overlaps the bottom of the header image
        RelativeLayout.LayoutParams nested_params = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        // With a height of 1920 this is -576 px, so the form covers 576 of the header's 768 px.
        nested_params.setMargins(0,-((Global.getSizeScreenHeight(contInst)/10)*3),0,0);
        nested.setLayoutParams(nested_params);

    }
    private void CreateViews() {
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        // The presenter keeps this activity as its RegisterView and calls it back on the main
        // thread.
        registerPresenter = new RegisterPresenter(this, apiInterface);
    }

    @OnClick(R.id.tv_submit)
    public void Submit() {
        // Only the names are checked. The et_reagent_code text can be empty and is passed as
        // typed, and is_manager is always sent as 0.
        if (validateRegister())
            registerPresenter.Update(sharedPreference.get_api_token(), sharedPreference.get_uuid(), et_name.getText().toString(), et_family.getText().toString(), et_reagent_code.getText().toString(), gender, 0);
    }

    @Override
    public void RemoveWaitRegister() {
        // INVISIBLE rather than GONE keeps the submit area's size, so the layout does not jump
        // while the spinner swaps in.
        pb_submit.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowWaitRegister() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void Register(Ser_User_Update ser_register) {
        // A response whose status is false leaves the screen as it is, with no message.
        if (ser_register.isStatus()) {
            Intent intent = new Intent(this, Splash.class);
            // The stored name and family come from the input fields, not from the server's reply.
            sharedPreference.updateUser(et_name.getText().toString(),et_family.getText().toString());
            Toast.makeText(contInst, et_name.getText().toString()+ " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
            sharedPreference.setgender(gender);
            // Finishing first takes this screen out of the back stack, so Back from Splash does
            // not return to the form.
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void OnFailureRegister(String t) {
        // The error text t is not shown. The user sees only the generic server error string.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureRegister(Ser_User_Update body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.radio_man)
    public void iv_male_clicked() {
        // The chosen option gets the dark tint and the other the light one. iv_female mirrors this
        // with gender 1.
        gender = 0;

        radio_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man_gray_18dp, 0,0, 0);
        radio_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman_white_18dp, 0,0, 0);
        SessionRedirect.applyColor(this,R.color.gray_2a2a2a,radio_man);
        SessionRedirect.applyColor(this,R.color.gray_eeeeee,radio_woman);
    }

    @OnClick(R.id.radio_woman)
    public void iv_female() {
        gender = 1;

        radio_man.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man_white_18dp, 0,0, 0);
        radio_woman.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman_dark_gray_18dp, 0,0, 0);
        SessionRedirect.applyColor(this,R.color.gray_2a2a2a,radio_woman);
        SessionRedirect.applyColor(this,R.color.gray_eeeeee,radio_man);
    }

    @Override
    public void OnFailureReagentCode(Ser_User_Update ser_register) {
        // The presenter calls this for an HTTP 203 reply.
        Toast.makeText(contInst, "کد معرف وارد شده صحیح نیست", Toast.LENGTH_SHORT).show();

    }

    public boolean validateRegister() {
        String username = et_name.getText().toString();
        String family = et_family.getText().toString();
        boolean val=false;
        String msg = "";
        // Each name needs at least 3 characters: "Al" is rejected and "Ali" passes. The family
        // check runs only once the name passes, so at most one toast appears.
        if (username.isEmpty() ||  username.length()< 3) {
            msg = "لطفا نام خود را بررسی کنید";

        } else if (family.isEmpty() || family.length()<3) {
            msg = "لطفا نام خانوادگی خود را بررسی کنید";
        } else {
            // Returns before the toast, so a valid form shows no message.
            return true;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();


        return val;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still in flight, so its callbacks never reach a destroyed
        // activity.
        registerPresenter.onDestroy();
    }
}
