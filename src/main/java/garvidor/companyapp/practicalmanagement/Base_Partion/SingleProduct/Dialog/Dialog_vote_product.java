/*
 * Runs a full-window, centered screen where the user rates a shop product with a RatingBar and
 * submits the rating. It serves as both the VoteProductView and the UnauthorizedView of a
 * VoteProductpresenter. onCreate has Dagger inject retrofitApi before building the presenter,
 * reads the product uuid from the launching intent and publishes this instance through a static
 * field. On submit, the presenter toggles the spinner around the request and calls back Responce,
 * onFailure or onServerFailure, or SetLogOut on a 401. SetLogOut clears the session, restarts at
 * Splash and sets loggingOut so that the later logout callbacks skip that work.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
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
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Dialog_vote_product extends AppCompatActivity implements VoteProductView, UnauthorizedView {
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.rateBar)
    public RatingBar rateBar;
    @BindView(R.id.edtContent)
    public EditText edtContent;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut; while it is true, the three logout result callbacks return without doing
     * anything.
     */
    private boolean loggingOut = false;
    public String shopProduct_uuid;
    public VoteProductpresenter voteProductpresenter;
    public int value;
    /**
     * The last created instance, returned by getInstance; onDestroy clears it only while it still
     * points to that instance.
     */
    public static Dialog_vote_product dialog_vote_product;
    @Inject
    public RetrofitApiInterface retrofitApi;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context for the Calligraphy library so that its font settings apply to
        // this screen's views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }


    public static Dialog_vote_product getInstance() {
        return dialog_vote_product;
    }


    @Override
    public void Responce(Ser_Status_Change msg) {
        try {
            // Writes the product's new rate into the product screen's static tv_point, then closes
            // this screen. Any exception along the way is printed, and finish is then skipped, so
            // the screen stays open.
            Act_ShopProductSingle.tv_point.setText(msg.getRate() + "");
            Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unless SetLogOut already did so, every logout outcome, success or failure, clears the stored
     * session and restarts at Splash in a fresh task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change msg) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent takephotoact = new Intent(contInst, Splash.class);

        takephotoact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(takephotoact);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The flag is set first, then the logout request is sent. The session is cleared and
        // Splash started right away without waiting for the server, and the following finish leads
        // to onDestroy disposing the request, so its callbacks may never arrive.
        loggingOut = true;
        voteProductpresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getDeviceId_2(),
                Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent takephotoact = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops the current back stack, leaving Splash as the
        // only activity.
        takephotoact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(takephotoact);
        finish();

    }

    @OnClick(R.id.ivBack)
    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the window to fill the screen with its content centered, before setContentView
        // inflates the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_vote);
        ButterKnife.bind(this);
        contInst = this;
        // Orientation is forced to portrait only below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_voteproduct(this);
        dialog_vote_product = this;
        sharedPreference = new ClsSharedPreference(contInst);
        shopProduct_uuid = getIntent().getStringExtra("product_uuid");
        // The presenter is given retrofitApi, so it must be built after the inject call above.
        // Passing this twice makes this activity both its UnauthorizedView and its
        // VoteProductView.
        voteProductpresenter = new VoteProductpresenter(retrofitApi, this, this);
        // The text field is hidden, and tvSubmit always sends an empty content string.
        edtContent.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Transport errors show a generic message; appErrorMessage itself is not displayed.
        Toast.makeText(contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent takephotoact = new Intent(contInst, Splash.class);
        takephotoact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(takephotoact);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Status_Change msg) {
        Toast.makeText(contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change msg) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent takephotoact = new Intent(contInst, Splash.class);

        takephotoact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(takephotoact);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);

    }

    /**
     * No spinner is shown for logout, so both logout wait hooks do nothing.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        // The submit button stays invisible while a request is pending, so it can't be pressed
        // again until removeWait brings it back.
        AVLoading.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showWait_logout() {

    }

    @OnClick(R.id.tvSubmit)
    public void tvSubmit(){
        // Without a connection only a toast is shown. With one, the rating, for example 3.5, is
        // sent for the intent's product uuid with empty content and value 0.
        if (Global.NetworkConnection()) {
            voteProductpresenter.productVote(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    "", shopProduct_uuid, rateBar.getRating(), 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onDestroy() {
        // Comparing first keeps a newer instance's reference when an older instance is destroyed
        // later.
        if (dialog_vote_product == this)
            dialog_vote_product = null;
        // Disposing here keeps pending vote or logout responses from calling back into this
        // destroyed activity.
        voteProductpresenter.onDestroy();
        super.onDestroy();
    }

}
