/*
 * Lets the user enter an optional discount code, then starts an online payment for the item given
 * by the uuid_value extra, showing the price from the price extra. Button clicks call the
 * presenter, and results come back through the view callbacks. submit_payment_OkOff redraws the
 * prices for an accepted or rejected code, and submit_payment opens the returned URL in a browser
 * and closes the screen. isOnNextClicked links the two flows, so pressing Next with a code typed
 * applies the code first and only its acceptance starts the payment. The logout callbacks clear
 * the session and restart at Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

//صفحه شروع پرداخت
public class Dialog_Codeoff extends AppCompatActivity implements Dialog_PaymentView , UnauthorizedView {


    /**
     * This field is filled by inject_payment in onCreate, and it must be set before the presenter
     * is built from it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * SetLogOut sets this flag so that the later logout reply callbacks do not clear the session
     * and start Splash a second time.
     */
    private boolean loggingOut = false;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    public Number_Formater_Aln number_aln;

    @BindView(R.id.tvNext)
    public TextView tvNext;

    @BindView(R.id.tvPersentOff)
    public TextView tvPersentOff;

    @BindView(R.id.tvPriceOff)
    public TextView tvPriceOff;


    @BindView(R.id.pb_payment)
    public AVLoadingIndicatorView pb_payment;

    @BindView(R.id.edtOff)
    public EditText edtOff;

    @BindView(R.id.tvOkOff)
    public TextView tvOkOff;

    @BindView(R.id.pb_do)
    public AVLoadingIndicatorView pb_do;




    public String uuid_value,price;
    /**
     * The flag is cleared when a payment URL opens or when tvOkOff applies a code on its own.
     */
    public boolean isOnNextClicked=false;  ///flag for click on tvNext without tvOK


    @OnClick (R.id.iv_exit)
    public void iv_exit(View view) {
        finish();
    }



    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        // Unlike the chooser screen, this screen stays open when the user taps outside its window.
        setFinishOnTouchOutside(false);

        setContentView(R.layout.dialog_code_off);
        ButterKnife.bind(this);

        contInst=this;
        sharedPreference=new ClsSharedPreference(contInst);
        number_aln = new Number_Formater_Aln();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getGitHubComponent().inject_payment(Dialog_Codeoff.this);
        // The presenter is built from the injected interface, so it is created only after
        // injection. This activity acts as both its payment view and its unauthorized view.
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApiInterface, Dialog_Codeoff.this, Dialog_Codeoff.this);


        uuid_value=getIntent().getStringExtra("uuid_value");
        price=getIntent().getStringExtra("price");

        // The price is formatted by GetMoneyFormat, its digits are converted by replaceEngToArb,
        // and the Toman unit is appended.
        tvPrice.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(price)) + " تومان");
        // The discounted price and the percentage stay hidden until a code is accepted. INVISIBLE
        // keeps their space in the layout.
        tvPriceOff.setVisibility(View.INVISIBLE);
        tvPersentOff.setVisibility(View.INVISIBLE);




    }


    @OnClick (R.id.tvNext)
    public void tvNext(View view) {
        if (Global.NetworkConnection()) {
            // With a code typed, Next only asks for the code to be applied and sets
            // isOnNextClicked, so an accepted code then starts the payment from
            // submit_payment_OkOff. With an empty field, the payment starts at once.
            if (!edtOff.getText().toString().equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value,
                        edtOff.getText().toString(), 0);
                isOnNextClicked=true;
            } else {
                getData();
            }

        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }


    public void getData()
    {
        if (Global.NetworkConnection()) {

            // The code field's current text is sent with the request, so editing the field after a
            // code was accepted changes what is sent.
            dialog_paymentOnlinePresenter.submit_payment_online(sharedPreference.get_api_token(), sharedPreference.get_uuid(),  uuid_value, "", 1, "", edtOff.getText().toString(), 0);

        }else {
            Toast.makeText(contInst,R.string.check_net,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_payment() {
        // Next is hidden while the request runs so it cannot be pressed again. Both payment
        // failure callbacks below show it again.
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String appErrorMessage) {
        // A fixed server-error message is shown in place of appErrorMessage.
        Toast.makeText(contInst, contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment responseBody) {
        Toast.makeText(contInst, contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);

    }

    // payment Offe

    public boolean SubmitOff=false;
    @OnClick (R.id.tvOkOff)
    public void tvOkOff(View view) {
        Toast toast;
        if (Global.NetworkConnection()) {
            // An empty field is rejected on the device and sends no request.
            if (!edtOff.getText().toString().equals("")) {

                // Only applies the code: a payment that failed after tvNext must not start again
                // when this code is accepted.
                isOnNextClicked=false;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value,
                        edtOff.getText().toString(), 0);

            } else {
                toast = Toast.makeText(contInst, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            toast = Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    @Override
    public void showWait_OkOff() {
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_OkOff(String appErrorMessage) {
        Toast.makeText(contInst, contInst.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode responseBody) {
        Toast.makeText(contInst, contInst.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment(final Ser_Submit_Payment submit_payment) {
        String url = submit_payment.getUrl();
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
            url = "www." + url;

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "https://" + url;

        // The flag is cleared before the browser opens, and finish then removes this screen so it
        // is not shown again.
        isOnNextClicked=false;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);

        finish();
    }

    /**
     * This screen sends no wallet requests, so the wallet callbacks required by Dialog_PaymentView
     * do nothing here.
     */
    @Override
    public void show_price_wallet(Ser_Submit_Payment submit_payment) {


    }

    @Override
    public void showWait_wallet() {

    }

    @Override
    public void removeWait_wallet() {

    }

    @Override
    public void onFailure_wallet(String appErrorMessage) {

    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment responseBody) {

    }

    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode applyDiscountCode) {
        // For an accepted code, the old price is shrunk, struck through and turned red. The
        // server's message goes into tvPersentOff and the new price into tvPriceOff.
        if (applyDiscountCode.isStatus()){

            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            // getDimension returns pixels, while setTextSize(float) expects scaled pixels, so
            // dividing by scaledDensity converts the value back. For example, 24px at a
            // scaledDensity of 2.0 becomes 12sp.
            float pixels = getResources().getDimension(R.dimen.font_xsmall);
            float dp = pixels / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(dp);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tvPersentOff.setText(number_aln.replaceEngToArb(applyDiscountCode.getMessage()));
            tvPrice.setTextColor(getResources().getColor(R.color.red_fd5759));
            SubmitOff=true;
            // A new price of 0 is shown as the word for free rather than as a formatted amount.
            if(Integer.parseInt(applyDiscountCode.getPriceNew())!=0) {
                tvPriceOff.setText("" +number_aln.replaceEngToArb(number_aln.GetMoneyFormat(applyDiscountCode.getPriceNew()))  + " تومان");
            }
            else {
                tvPriceOff.setText("رایگان");
            }

            // Only a code applied through Next continues into the payment, because tvOkOff clears
            // the flag before its request.
            if(isOnNextClicked) //if User Click On  TvNext
            {
                getData();
            }

        }else  // false
        {
            float pixels = getResources().getDimension(R.dimen.font_small);
            float dp = pixels / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(dp);

            // AND-ing with the inverted flag removes only the strike-through and keeps the other
            // paint flags.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

            tvPriceOff.setTextSize(dp);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            // The message that came with the rejection is shown as it is.
            Toast.makeText(contInst, applyDiscountCode.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void SetLogOut() {
        loggingOut = true;
        // The server logout request is sent, but the local session is cleared and Splash started
        // right away, without waiting for the reply.
        dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent=new Intent(Dialog_Codeoff.this,Splash.class);
        // NEW_TASK combined with CLEAR_TASK makes Splash the root of a fresh task, which removes
        // this screen and every earlier one from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /** logout **/

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Unless SetLogOut already did so, whether the logout reply fails, errors on the server or
     * succeeds, the local session is cleared and Splash restarts.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;

        sharedPreference.logoutUser();
        Intent intent= new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change responseBody) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent= new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Responce_logout(Ser_Status_Change responseBody) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent= new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);

        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told the screen is gone after the activity's own teardown.
        dialog_paymentOnlinePresenter.onDestroy();
    }
}
