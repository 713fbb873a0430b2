/*
 * Login screen that gathers a country code and a phone number and passes them to LoginPresenter.
 * onCreate has to inject the API interface and bind the views before it sizes the layout, fills
 * the spinner and builds the presenter. A submit tap validates the number, checks connectivity and
 * calls login. The presenter's result comes back through the LoginView callbacks. On success,
 * Response saves the number and a timestamp to shared preferences and opens the activation screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;


import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Login extends AppCompatActivity implements LoginView, AdapterView.OnItemSelectedListener {


    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;

    @BindView(R.id.edtMobileNum)
    public EditText ed_phone;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @BindView(R.id.countrySelector)
    public Spinner spinner;
    /**
     * Set only by onItemSelected, so it holds the code of the spinner's current selection.
     */
    public String country;

    @BindView(R.id.tvCode)
    public TextView tvCode;


    public CountriesListAdapter adapter;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public LoginPresenter loginPresenter;

    public Context context;
    public ClsSharedPreference sharedPreference;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to this
        // activity's views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Global) getApplication()).getGitHubComponent().inject_login(this);
        // Binding must run before setSize and setupSpinner, since both use bound views.
        ButterKnife.bind(this);
        context = this;
        setSize();
        setupSpinner();
        sharedPreference = new ClsSharedPreference(context);
        loginPresenter = new LoginPresenter(this, retrofitApiInterface);
    }


    /**
     * Registers the listener before the adapter and selection are set, so the initial selection
     * also reaches onItemSelected and fills country. If the device country is not found (-1), the
     * spinner keeps its default first item.
     */
    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        String[] countrylist = getResources().getStringArray(R.array.CountryCodes);
        adapter = new CountriesListAdapter(this, countrylist);
        spinner.setAdapter(adapter);
        int position = adapter.getPositionForDeviceCountry();
        if (position != -1) {
            spinner.setSelection(position);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        country = adapter.getCountryCode(position);
        tvCode.setText("+" + country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void ShowWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void Response(Ser_Status_Change ser_status_change) {
        // Phone numbers are stored as country, "*", number. For example, country "44" and input
        // "7000" give "44*7000". The timestamp taken next marks when the code was requested.
        sharedPreference.submitCodePhone(country + "*" + ed_phone.getText().toString());
        sharedPreference.submitTimerCode(System.currentTimeMillis());
        sharedPreference.set_phone(country + "*" + ed_phone.getText().toString());
        Intent i = new Intent(Act_Login.this, Act_Activation.class);
        i.putExtra("mobile", ed_phone.getText().toString());
        i.putExtra("code", "+" + country);
        startActivity(i);
        // finish removes the login screen from the back stack, so Back from activation does not
        // return here.
        finish();
        Toast.makeText(context, "کد تاییدیه ارسال گردید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(context, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailure(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change ser_status_change) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(context, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(context, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedDevice() {
        Toast.makeText(context, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(context, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 2 is the only case handled, and a granted result currently triggers
            // nothing.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                return;
            }
        }
    }

    public void setSize() {
        ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
        // Integer division runs first. A height of 2000 gives 2000/10*4 = 800, and 1999 gives
        // 199*4 = 796.
        layoutParams.height = Global.getSizeScreenHeight(context) / 10 * 4;
        iv_top.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_logo.getLayoutParams();
        // The logo is a square one third of the screen width wide, for example 360 on a width of
        // 1080.
        layoutParams2.width = Global.getSizeScreen(context) / 3;
        layoutParams2.height = Global.getSizeScreen(context) / 3;
        iv_logo.setLayoutParams(layoutParams2);

        // The cast requires nested to sit inside a RelativeLayout, otherwise a ClassCastException
        // is thrown.
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) nested.getLayoutParams();
        // The negative top margin pulls the scroll view up by 3/10 of the height. At 2000 the
        // margin is -600, so the content overlaps the lower 200 of the 800-high top image.
        layoutParams3.setMargins(0, -(Global.getSizeScreenHeight(context) / 10 * 3), 0, 0);
        nested.setLayoutParams(layoutParams3);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        if (validatePhone()) {
            if (Global.NetworkConnection()) {
                // country comes from the spinner selection and the phone is sent as typed, without
                // the "+" shown in tvCode.
                loginPresenter.login(country, ed_phone.getText().toString(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            } else
                Toast.makeText(context, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both checks always run. An empty field also fails the length check, so "" shows two toasts,
     * "1234" shows one, and "12345" passes.
     */
    public boolean validatePhone() {
        boolean result_phone = true;
        String phone = ed_phone.getText().toString();
        if (phone.isEmpty()) {
            Toast.makeText(context, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
            result_phone = false;
        }
        if (phone.length() < 5) {
            Toast.makeText(context, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
            result_phone = false;
        }
        return result_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the activity is destroyed.
        loginPresenter.onDestroy();
    }
}
