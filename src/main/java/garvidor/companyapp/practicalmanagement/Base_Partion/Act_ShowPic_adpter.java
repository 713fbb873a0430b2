/*
 * Shows images full screen and lets the user swipe between them. onCreate binds the views with
 * ButterKnife and reads the image URL list and start position from the launching Intent. It hands
 * both to a ViewPager whose pages come from SlideAdapter, with a circle indicator following the
 * current page. Fonts are applied through the Calligraphy context wrapper, and the back icon and
 * back key both close the screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.CirclePageIndicatorr;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Slider.SlideAdapter;

public class Act_ShowPic_adpter extends AppCompatActivity
{
    public Context contInst;
    public int img_count;
    public int img_position;
    public List<String> img_list;
    public List<String> description_list;
    public String link;
    public String type_file;

    @BindView(R.id.pager)
    public ViewPager pager;

    @BindView(R.id.indicator_tmain)
    public CirclePageIndicatorr indicator_tmain;

    public Animation animationGoTop;
    public Animation animationGoBottom;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @OnClick(R.id.ivback)
    public void ivback()
    {
        // Closes the screen without the scale transition that onBackPressed adds.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpic);
        // This must follow setContentView, because binding looks up pager and indicator_tmain in
        // the inflated layout, and initSlider needs both.
        ButterKnife.bind(this);
        contInst=this;
        SharedPreferences sharedPreferences = contInst.getSharedPreferences("userlog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = contInst.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        sharedPreferences.edit();

        Intent intent = getIntent();
        // Missing extras fall back to 0 for the ints and null for the strings and list. For
        // example, with no img_position the pager opens on page 0.
        img_count=intent.getIntExtra("img_count",0);
        img_position=intent.getIntExtra("img_position",0);
        img_list=intent.getStringArrayListExtra("img_url");
        link=intent.getStringExtra("link");
        int status=intent.getIntExtra("status",0);
        type_file=intent.getStringExtra("type_file");
        int course_id=intent.getIntExtra("course_id",0);
        int idfile=intent.getIntExtra("idfile",0);
        initSlider(img_list,description_list);

        // Moves a view up by 180 pixels over 300 ms. animationGoBottom follows the same path in
        // reverse, from -180 back to 0.
        animationGoTop = new TranslateAnimation(0, 0, 0, -180);
        animationGoTop.setDuration(300);

        animationGoBottom = new TranslateAnimation(0, 0, -180, 0);
        animationGoBottom.setDuration(300);

    }

    private void initSlider(List<String> images,List<String> description)
    {
        ViewPager.OnPageChangeListener mPageChangeListener = new PageChangeListener();
        indicator_tmain.setOnPageChangeListener(mPageChangeListener);
        // The adapter is set before setCurrentItem, because a ViewPager with no adapter has no
        // page to select and would ignore img_position.
        pager.setAdapter(new SlideAdapter(contInst, images,description));
        pager.setCurrentItem(img_position);
        indicator_tmain.setViewPager(pager);
    }
    /**
     * All three callbacks are empty, so page changes do no extra work here.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void onPageScrollStateChanged(int state) {}
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so the scale animations replace the default exit
        // transition of the finishing activity.
        this.overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }
}
