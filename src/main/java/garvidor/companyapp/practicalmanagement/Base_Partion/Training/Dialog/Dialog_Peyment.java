/*
 * Shows a centered, dialog-shaped screen that offers two ways to pay, and passes the uuid_value,
 * type_param and price extras it was started with to whichever next screen the user picks.
 * onCreate reads those extras from its own Intent, and ButterKnife.bind connects the two cards to
 * CvPay and CvWallet. Each handler starts Dialog_Codeoff or Dialog_Codeoffe_wallet with the same
 * three extras and then finishes this screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;

public class Dialog_Peyment extends AppCompatActivity {

    public Context contInst;
    public ClsSharedPreference sharedPreference;

    /**
     * Copied unchanged from the starting Intent. If the caller left an extra out, it is null here
     * and is passed on as null.
     */
    public String uuid_value,type_param,price;
    public int type_train;


    @OnClick (R.id.CvPay)
    public void CvPay(View view) {
        Intent intent=new Intent(contInst,Dialog_Codeoff.class);
        intent.putExtra("uuid_value",uuid_value);
        intent.putExtra("type_param",type_param);
        intent.putExtra("price",price);
        startActivity(intent);
        // Finishing after startActivity takes this chooser off the back stack, so leaving the
        // payment screen does not bring it back.
        finish();
    }

    @OnClick (R.id.CvWallet)
    public void CvWallet(View view) {
        Intent intent=new Intent(contInst,Dialog_Codeoffe_wallet.class);
        intent.putExtra("uuid_value",uuid_value);
        intent.putExtra("type_param",type_param);
        intent.putExtra("price",price);
        startActivity(intent);
        finish();
    }



    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window fills the screen's width and wraps its content's height, which gives it a
        // dialog shape.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

        setContentView(R.layout.dialog_peyment);
        setFinishOnTouchOutside(true);
        // Binding has to follow setContentView so the card views exist. The handlers read fields
        // that are set below, and clicks can only arrive after onCreate returns.
        ButterKnife.bind(this);
        contInst=this;

        sharedPreference=new ClsSharedPreference(contInst);
        uuid_value=getIntent().getStringExtra("uuid_value");
        type_param=getIntent().getStringExtra("type_param");
        price=getIntent().getStringExtra("price");


        // Portrait is locked only on devices below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


    }

}
