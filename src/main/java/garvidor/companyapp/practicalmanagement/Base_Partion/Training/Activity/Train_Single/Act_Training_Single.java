/*
 * Opens the training page for the uuid in the intent and places a Frg_Training for it in the
 * container, under a title and a back button that finishes the page. The static act_trainingSingel
 * points at the newest created instance while that instance lives.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Training page when percent mode is off (config type 12): hosts Frg_Training for the training
 * in the "product_uuid" extra. act_trainingSingel is the open page, which the wallet payment
 * restarts after buying.
 */
public class Act_Training_Single extends AppCompatActivity {
    public static Act_Training_Single act_trainingSingel;
    public Frg_Training frg_training;
    public String product_uuid;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        // Set on every create, so a newer page replaces an older one in the field.
        act_trainingSingel = this;
        // Null when the extra is missing, and passed on as it is to the fragment.
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.training_page);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        frg_training = new Frg_Training();
        frg_training.set_product_uuid(product_uuid);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, frg_training).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older page does not erase a newer
        // one.
        if (act_trainingSingel == this)
            act_trainingSingel = null;
    }
}
