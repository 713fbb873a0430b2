/*
 * Builds the percent-mode training page: a title, a back button, a slider area and a discussion
 * button around a Frg_Training_Percent made for the intent's product_uuid. The slider and
 * discussion button get their state only through the public get_slider_comment, show_wait and
 * try_again, which this class never calls itself. The static field follows the newest instance the
 * same way as on the plain training page.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Slider.ImageSlideAdapter;

/**
 * Training page in percent mode (config type 12): hosts Frg_Training_Percent for the training in
 * the "product_uuid" extra, above it the training's slider and, when the training allows it, the
 * way to its discussion. act_trainingSingel is the open page, which the wallet payment restarts.
 */
public class Act_Training_Single_Percent extends AppCompatActivity {
    /**
     * Cleared in onDestroy only if it still points here.
     */
    public static Act_Training_Single_Percent act_trainingSingel;
    public Frg_Training_Percent frg_training_percent;
    public String product_uuid;
    /**
     * Typed as plain View because only visibility and clicks are needed.
     */
    public View rl_slider, tv_comment;
    public ViewPager view_pager_slider;
    public CircleIndicator indicator;
    public ClsSharedPreference sharedPreference;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single_percent);
        act_trainingSingel = this;
        sharedPreference = new ClsSharedPreference(this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.training_page);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rl_slider = findViewById(R.id.rl_slider);
        view_pager_slider = findViewById(R.id.view_pager_slider);
        indicator = findViewById(R.id.indicator);
        tv_comment = findViewById(R.id.tv_comment);
        // Logged-in users open the discussion for this training, while others are sent to login
        // first without the training's uuid.
        tv_comment.setOnClickListener(v -> {
            if (sharedPreference.isLoggedIn()) {
                Intent intent = new Intent(this, Act_Discuss.class);
                intent.putExtra("product_uuid", product_uuid);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, Act_Login.class));
            }
        });
        frg_training_percent = new Frg_Training_Percent();
        frg_training_percent.set_product_uuid(product_uuid);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, frg_training_percent).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (act_trainingSingel == this)
            act_trainingSingel = null;
    }

    /**
     * The training's slider (hidden when empty) and whether its discussion is open (1).
     */
    public void get_slider_comment(List<Obj_Slider> slider, int comment_able) {
        // A null or empty list hides the whole slider area instead of showing an empty pager.
        if (slider == null || slider.size() == 0) {
            rl_slider.setVisibility(View.GONE);
        } else {
            rl_slider.setVisibility(View.VISIBLE);
            // A new adapter is set on each call, and the indicator is linked after it so it counts
            // the new pages.
            view_pager_slider.setAdapter(new ImageSlideAdapter(this, slider));
            indicator.setViewPager(view_pager_slider);
        }
        // Any value other than 1 hides the button, so both 0 and 2 hide it.
        tv_comment.setVisibility(comment_able == 1 ? View.VISIBLE : View.GONE);
    }

    public void show_wait() {
        // While loading, both stay hidden until get_slider_comment decides.
        rl_slider.setVisibility(View.GONE);
        tv_comment.setVisibility(View.GONE);
    }

    public void remove_wait() {
    }

    public void try_again() {
        // After a failure both stay hidden, since no slider or discussion flag has arrived.
        rl_slider.setVisibility(View.GONE);
        tv_comment.setVisibility(View.GONE);
    }
}
