/*
 * Runs as a centered, dialog-style activity that lets the user pay for a training, course or file
 * from the app wallet, optionally after applying a discount code. onCreate reads the product id,
 * type and price from the launching intent and shows the price, and the presenter answers each
 * request through the view callbacks here. tvOkOff only checks a code, while tvNext checks a
 * non-empty code first and, through isOnNextClicked, moves on to getData only when the presenter
 * reports the code accepted. A successful wallet payment stores the new wallet value, restarts the
 * product's detail screen and closes the dialog, while the logout callbacks clear the session and
 * restart Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Dialog_Codeoffe_wallet extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {

    public Context context;
    public Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    /**
     * Filled by the injection call in onCreate, which must run before the presenter is built from
     * it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.pb_payment)
    public AVLoadingIndicatorView pb_payment;
    @BindView(R.id.tvPersentOff)
    public TextView tvPersentOff;
    @BindView(R.id.tvPriceOff)
    public TextView tvPriceOff;
    @BindView(R.id.edtOff)
    public EditText edtOff;
    @BindView(R.id.tvOkOff)
    public TextView tvOkOff;
    @BindView(R.id.pb_do)
    public AVLoadingIndicatorView pb_do;
    /**
     * Product id read from the intent. It is sent with both the discount and wallet requests and
     * passed on when a training or course screen is reopened.
     */
    public String uuid_value;
    public String price;
    /**
     * Selects which screen show_price_wallet reopens after payment: "training", "course" or
     * "file". Any other value reopens nothing.
     */
    public String type_param;
    /**
     * True only while a discount check started by tvNext is pending, so that submit_payment_OkOff
     * goes on to pay once the code is accepted.
     */
    public boolean isOnNextClicked = false;
    public boolean SubmitOff = false;
    public Number_Formater_Aln number_aln;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so the logout callbacks that follow its request return early instead of
     * clearing the session and starting Splash a second time.
     */
    private boolean loggingOut = false;
    /**
     * Used instead of uuid_value only in the "file" case, when the course screen is reopened.
     */
    public String product_uuid;

    @OnClick(R.id.iv_exit)
    public void iv_exit(View view) {
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * An empty code skips validation and pays at once. Otherwise payment waits for the discount
     * result and does not happen at all if the code is rejected, because the failure branch of
     * submit_payment_OkOff never calls getData.
     */
    @OnClick(R.id.tvNext)
    public void tvNext(View v) {
        if (Global.NetworkConnection()) {
            //- apply code_off if exist
            String code = edtOff.getText().toString();
            if (!code.equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, edtOff.getText().toString(), 0);
                isOnNextClicked = true;
            } else {
                getData();
            }
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the code without paying. Clearing isOnNextClicked first keeps an earlier tvNext flag
     * from turning this check into a payment.
     */
    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View v) {
        if (Global.NetworkConnection()) {
            //- apply code_off if exist
            String code = edtOff.getText().toString();
            if (!code.equals("")) {
                isOnNextClicked = false;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, edtOff.getText().toString(), 0);
            } else {
                Toast.makeText(context, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters here: the window is sized and centered before the layout is set, views are
     * bound only after setContentView, and retrofitApi is injected before the presenter is created
     * from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Keeps the dialog open when the user taps outside it.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_code_off);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        number_aln = new Number_Formater_Aln();
        // Portrait is locked only below Android 8.0 (API 26). Newer versions keep the default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Global global = (Global) getApplication();
        global.getGitHubComponent().inject_payment_wallet(Dialog_Codeoffe_wallet.this);
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        price = getIntent().getStringExtra("price");
        product_uuid = getIntent().getStringExtra("product_uuid");
        // The raw price string goes through GetMoneyFormat and then replaceEngToArb before the
        // currency word is appended. The discount views stay hidden until a code is accepted.
        tvPrice.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(price)) + " تومان");
        tvPriceOff.setVisibility(View.INVISIBLE);
        tvPersentOff.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment(Ser_Submit_Payment urldialogpayment) {

    }

    /**
     * On success the returned wallet value is saved locally before any screen is restarted. On
     * failure only the server's message is shown, and the dialog stays open for another try.
     */
    @Override
    public void show_price_wallet(Ser_Submit_Payment ser_Submit_Payment) {
        if (ser_Submit_Payment.isStatus()) {
            /**Save Wallet*/
            sharedPreference.setWallet(ser_Submit_Payment.getWallet());
            if (type_param.equals("training")) {
                // Each detail screen keeps a static reference to its live instance, and the one
                // found is finished and started again with the product id so it reloads after the
                // purchase. If neither training screen is open, nothing is restarted, but the
                // bought-training flag is still set.
                if (Act_Training_Single.act_trainingSingel != null) {
                    Act_Training_Single.act_trainingSingel.finish();
                    Intent intent = new Intent(context, Act_Training_Single.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                }else if (Act_Training_Single_Percent.act_trainingSingel != null) {
                    Act_Training_Single_Percent.act_trainingSingel.finish();
                    Intent intent = new Intent(context, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                }
                sharedPreference.setBuytrain(true);
            } else if (type_param.equals("course")) {
                Act_Course_Single.act_Course_Single.finish();
                Intent intent = new Intent(context, Act_Course_Single.class);
                intent.putExtra("product_uuid", uuid_value);
                startActivity(intent);
                sharedPreference.setBuycourse(true);
            } else if (type_param.equals("file")) {
                Act_Course_Single.act_Course_Single.finish();
                Intent intent = new Intent(context, Act_Course_Single.class);
                intent.putExtra("product_uuid", product_uuid);
                startActivity(intent);
                sharedPreference.setBuycourse(true);
            }
            Toast.makeText(context, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            finish();

        } else {
            Toast.makeText(context, "" + ser_Submit_Payment.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success switches to the discounted display: the old price is shrunk, struck through and
     * turned red, the server message goes into tvPersentOff and the new price into tvPriceOff.
     * Failure restores the normal size, removes the strike-through, hides the discount views and
     * shows the server's message.
     */
    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode ser_applyDiscountCode) {
        if (ser_applyDiscountCode.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            // getDimension returns pixels and setTextSize(float) expects sp, so dividing by
            // scaledDensity converts between them. For example, a 24px dimension on a screen with
            // scaledDensity 2.0 becomes 12sp.
            float size_price = getResources().getDimension(R.dimen.font_xsmall) / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(size_price);// set size
            // OR adds only the strike-through bit and keeps the other paint flags. The failure
            // branch clears just that bit with AND NOT.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText(number_aln.replaceEngToArb(ser_applyDiscountCode.getMessage()));
            tvPrice.setTextColor(getResources().getColor(R.color.red_fd5759));
            SubmitOff = true;
            // A new price of "0" shows a fixed label instead of an amount, while a value such as
            // "90000" is formatted the same way as the original price.
            if (Integer.parseInt(ser_applyDiscountCode.getPriceNew()) != 0) {
                tvPriceOff.setText(("") + number_aln.replaceEngToArb(number_aln.GetMoneyFormat(ser_applyDiscountCode.getPriceNew())) + " تومان");
            } else {
                tvPriceOff.setText("رایگان");
            }
            // Only a tvNext press continues to payment, and getData sends the same code text with
            // the wallet request.
            if (isOnNextClicked) {
                getData();
            }
        } else {
            float size_price = getResources().getDimension(R.dimen.font_small) / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(size_price);// set size
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceOff.setTextSize(size_price);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(context, ser_applyDiscountCode.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * While the discount check runs, pb_do takes tvOkOff's place. An invisible view receives no
     * clicks, so the check cannot be sent twice.
     */
    @Override
    public void showWait_OkOff() {
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_payment() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Same swap for the payment: pb_payment hides tvNext until removeWait_wallet or a wallet
     * failure callback restores it.
     */
    @Override
    public void showWait_wallet() {

        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_payment() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_wallet() {

        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the generic server-error text rather than appErrorMessage, and restores tvOkOff
     * itself.
     */
    @Override
    public void onFailure_OkOff(String appErrorMessage) {
        String eror = getResources().getString(R.string.errorserver);
        Toast.makeText(context, eror, Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String appErrorMessage) {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        // Unless SetLogOut already did so, every logout path clears the stored session and
        // restarts Splash in a fresh task, which drops the whole back stack.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_wallet(String appErrorMessage) {
        String erroo = getResources().getString(R.string.errorserver);
        Toast.makeText(context, erroo, Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    /**
     * Called with a parsed but failed reply. It shows a fixed error text and restores tvOkOff the
     * same way onFailure_OkOff does.
     */
    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode ser_applyDiscountCode) {
        String erroo = getResources().getString(R.string.error_server_Failure);
        Toast.makeText(context, erroo, Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment urldialogpayment) {

    }

    /**
     * Same session clearing and Splash restart as onFailure_logout, for a logout request the
     * server answered with an error.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change status) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment ser_Submit_Payment) {
        String erroo = getResources().getString(R.string.error_server_Failure);
        Toast.makeText(context, erroo, Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change status) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does not wait for the server: it sends the logout request, then clears the stored session
     * and restarts Splash in a new task straight away. It sets loggingOut first so that the
     * request's callbacks skip their own restart.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Dialog_Codeoffe_wallet.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }

    /**
     * Sends the wallet payment with whatever is in edtOff, empty or not, so the server receives
     * the same code that was just checked.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.submit_payment_wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, edtOff.getText().toString(),  0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
