/*
 * Shows the offline files of one course, given by the uuid_course extra, in four ViewPager tabs,
 * each backed by its own fragment. Each fragment is created together with the activity and
 * receives the course uuid before the adapter is set. Three of them also receive a number passed
 * to getId_type_course. A fragment reloads its list through initList whenever its page is
 * selected. The pager opens on the last tab, and the order in which setupViewPager adds the
 * fragments must match both the tabIcons array and the switch in the page listener.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Offline_File extends AppCompatActivity {

    public Context context;
    public Frg_File_All_Offline allFragment = new Frg_File_All_Offline();
    public Frg_File_Video_Offline videoFragment = new Frg_File_Video_Offline();
    public Frg_File_Voice_Offline voiceFragment = new Frg_File_Voice_Offline();
    public Frg_File_Pdf_Offline pdfFragment = new Frg_File_Pdf_Offline();
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public ClsSharedPreference sharedPreference;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public String uuid_course, courseName;
    /**
     * Icons by tab position: index i is set on tab i, so this order must follow the order in which
     * fragments are added in setupViewPager.
     */
    public int[] tabIcons = {
            R.drawable.ic_pdf_white_18dp,
            R.drawable.ic_headphones_with_music_note_white_18dp,
            R.drawable.ic_video_camera_outline_18dp,
            R.drawable.ic_all_gray_18dp
    };

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the scale animations replace the default close transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    private void initiTab() {
        setupViewPager(viewpager);
        tablayout.setupWithViewPager(viewpager);
        // Must follow setupWithViewPager, which creates the tabs from the adapter; before that,
        // getTabAt returns null.
        setupTabIcons();

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the add order in setupViewPager: 0 is pdfFragment, 1
                // voiceFragment, 2 videoFragment and 3 allFragment.
                switch (position) {
                    case 0:
                        pdfFragment.initList();
                        break;
                    case 1:
                        voiceFragment.initList();
                        break;
                    case 2:
                        videoFragment.initList();
                        break;
                    case 3:
                        allFragment.initList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the tabs exist, because it walks the tab views to restyle their labels.
        setCustomFont();
    }

    private void setupTabIcons() {
        tablayout.getTabAt(0).setIcon(tabIcons[0]);
        tablayout.getTabAt(1).setIcon(tabIcons[1]);
        tablayout.getTabAt(2).setIcon(tabIcons[2]);
        tablayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    private void setupViewPager(ViewPager viewPager) {
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
        adapter.addFragmentWithTitle(pdfFragment, "متنی");
        adapter.addFragmentWithTitle(voiceFragment, "صوتی");
        adapter.addFragmentWithTitle(videoFragment, "تصویری");
        adapter.addFragmentWithTitle(allFragment, "همه");
        // Each fragment gets the course uuid here, before the adapter is set on the pager;
        // allFragment is the only one called without a number.
        pdfFragment.getId_type_course(uuid_course, 3, this);
        voiceFragment.getId_type_course(uuid_course, 2, this);
        videoFragment.getId_type_course(uuid_course, 1, this);
        allFragment.getId_type_course(uuid_course, this);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive; starting on page 3, pages 1
        // and 2 stay loaded and page 0 may be released.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setSelectedTabIndicatorHeight(4);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tablayout.setTabTextColors(getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));

        // Opens on the last tab. The page listener is attached only after this method returns, so
        // this selection does not call initList.
        viewpager.setCurrentItem(3);


    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        // uuid_course must be read before initiTab, because setupViewPager passes it to every
        // fragment.
        uuid_course = getIntent().getStringExtra("uuid_course");
        courseName = getIntent().getStringExtra("course_name");
        // A missing course_name extra shows as the text null.
        tv_title.setText("" + courseName);
        initiTab();
    }

    public void setCustomFont() {
        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab. Every
        // TextView found directly inside a tab gets the font from the assets folder and a size of
        // 12sp.
        ViewGroup vg = (ViewGroup) tablayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");


                    ((TextView) tabViewChild).setTypeface(tf);
                    ((TextView) tabViewChild).setTextSize(12);


                }
            }
        }
    }
}
