/*
 * Lets the user look up a phone number and then give its owner access to a product. tv_submit
 * checks the country code and number, keeps them as the pending pair and asks the presenter to
 * check them. Response_check turns the pending pair into the checked pair and shows the found name
 * and phone; tvAdd then sends only the checked pair with productUuid. Replies come back on the
 * main thread through SendPhoneView, or through UnauthorizedView on a 401, which logs out and
 * restarts at Splash. onDestroy disposes the presenter's requests.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Activity shown as a dialog from Act_Introduce_List (extra "product_uuid"): a phone is looked up
 * first (introduce_check), its user shown in llInformation, and tvAdd then gives that user access
 * to the training (introduce_add). On success Global.add_user makes the list reload.
 */
public class Dialog_SendPhone extends AppCompatActivity implements SendPhoneView, UnauthorizedView, AdapterView.OnItemSelectedListener {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.llInformation)
    public LinearLayout llInformation;
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.countrySelector)
    public Spinner spinner;
    @BindView(R.id.edtCode)
    public EditText edtCode;
    @BindView(R.id.edtMobileNum)
    public EditText edtPhone;

    public Context context;
    public ClsSharedPreference sharedPreference;
    public SendPhonePresenter presenter;
    public CountriesListAdapter adapter;
    public String productUuid;
    /**
     * The country code and phone the server last confirmed; tvAdd gives access to exactly these.
     */
    public String checkedCode;
    public String checkedPhone;
    /**
     * The country code and phone sent with the lookup still awaiting its answer.
     */
    private String pendingCode;
    private String pendingPhone;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_phone);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_introduce_Add_Check(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        presenter = new SendPhonePresenter(retrofitApiInterface, this, this);
        productUuid = getIntent().getStringExtra("product_uuid");

        // The listener is set before the adapter, so the selection made below also writes its
        // country code into edtCode.
        spinner.setOnItemSelectedListener(this);
        adapter = new CountriesListAdapter(this, getResources().getStringArray(R.array.CountryCodes));
        spinner.setAdapter(adapter);
        int position = adapter.getPositionForDeviceCountry();
        // -1 means the device's country was not found in the list; the spinner then keeps its
        // first entry.
        if (position != -1) spinner.setSelection(position);
        // With no match edtCode gets the code of entry 0, so the field never starts blank.
        edtCode.setText(adapter.getCountryCode(position == -1 ? 0 : position));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking a country overwrites whatever was typed into edtCode.
        edtCode.setText(adapter.getCountryCode(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick(R.id.tv_submit)
    public void tv_submit(View view) {
        // The plus sign and outer spaces are removed, so "+98 " is sent as "98".
        String code = edtCode.getText().toString().replace("+", "").trim();
        String phone = edtPhone.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(context, "کد کشور را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (phone.length() < 5) {
            Toast.makeText(context, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection()) {
            // Hiding the previous result keeps an older lookup from being shown while the new one
            // runs.
            llInformation.setVisibility(View.GONE);
            // Kept here and promoted to checkedCode/checkedPhone only if Response_check reports
            // success.
            pendingCode = code;
            pendingPhone = phone;
            presenter.Check(sharedPreference.get_api_token(), sharedPreference.get_uuid(), code, phone, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        // The notice is dismissed only when a connection is back; the request itself is not
        // resent.
        if (Global.NetworkConnection()) rlNoWifi.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvCancle)
    public void tvCancle() {
        finish();
    }

    @OnClick(R.id.tvAdd)
    public void tvadd() {
        // Nothing happens until a lookup has succeeded, and nothing happens after a failed lookup
        // has cleared checkedPhone.
        if (checkedPhone == null) return;
        if (Global.NetworkConnection()) {
            presenter.Add(sharedPreference.get_api_token(), sharedPreference.get_uuid(), checkedCode, checkedPhone, productUuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        AVLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space while the indicator shows. The same
        // wait is used for both the check and the add.
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response_check(Ser_Introduce_Check body) {
        if (body.isStatus()) {
            // Promotes the numbers sent with this lookup, so tvAdd acts on the number the server
            // just confirmed, not on later edits to the fields.
            checkedCode = pendingCode;
            checkedPhone = pendingPhone;
            tvName.setText(body.getName());
            tvPhone.setText(body.getMobile());
            llInformation.setVisibility(View.VISIBLE);
        } else {
            // Clearing checkedPhone disables tvAdd after a failed lookup. checkedCode is left as
            // it is, but tvAdd reads it only when checkedPhone is set.
            checkedPhone = null;
            Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response_add(Ser_Introduce_Add body) {
        if (body.isStatus()) {
            Global.add_user = true;
            Toast.makeText(context, "دسترسی کاربر ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String msg) {
        // The failure text in msg is ignored; a fixed server-error message is shown.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_check(Ser_Introduce_Check body) {
        // Reached for any reply other than 200 and 401; the body is not read.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_add(Ser_Introduce_Add body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached on a 401: the logout request is sent, the session cleared and the app restarted.
     */
    @Override
    public void SetLogOut() {
        // A logout that itself answers 401 comes back here; the session is gone by then.
        if (!sharedPreference.isLoggedIn()) return;
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // The session is cleared here rather than in the logout callbacks. finish() leads to
        // onDestroy, which disposes the presenter's subscriptions, so those callbacks may never
        // run.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Splash starts alone and
        // back cannot return to this dialog.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Every logout outcome clears the session, so a failed logout still leaves the user signed
        // out on the device.
        sharedPreference.logoutUser();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
        sharedPreference.logoutUser();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps pending check, add and logout replies from
        // reaching this finished activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
