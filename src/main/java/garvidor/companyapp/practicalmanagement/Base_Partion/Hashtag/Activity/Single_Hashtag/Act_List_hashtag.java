/*
 * Shows the results for one hashtag, read from the intent's "caret" extra, in a three-tab pager.
 * onCreate binds the views and asks ListHashtagPresenter to build the tab models. The presenter
 * hands them back through OnCreateFrags, which installs the adapter, opens tab 2 and gives that
 * tab the hashtag. Each tab fills its list the first time it is selected, tracked by three
 * ClsSharedPreference flags that OnCreateFrags clears. A static reference to the live instance is
 * set in onCreate and cleared in onDestroy, which also disposes the presenter's subscription.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

public class Act_List_hashtag extends AppCompatActivity implements ListHashtagView {

    public ClsSharedPreference sharedPreference;
    public ViewPager_Forum adapter;
    /**
     * Set in onCreate to the most recently created instance. getInstance returns null until the
     * first onCreate and after that instance is destroyed.
     */
    public static Act_List_hashtag act_shopProductSingle;
    public ListHashtagPresenter listHashtagPresenter;
    public Context contInst;
    /**
     * Hashtag from the "caret" intent extra; if the extra is absent it is null and the header
     * reads " # null".
     */
    public String caret;
    /**
     * Index of the selected tab; starts at 2 to match the page OnCreateFrags opens first.
     */
    public int pageViewPager = 2;

    @BindView(R.id.viewpager)
    public RtlViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_caret)
    public TextView tv_caret;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Wraps the base context so Calligraphy can apply its fonts to the views this activity
     * inflates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    public static Act_List_hashtag getInstance() {
        return act_shopProductSingle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_list_caters);
        ButterKnife.bind(this);
        contInst = Act_List_hashtag.this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Read before the presenter starts so caret is already set when OnCreateFrags passes it to
        // the fragments.
        caret = getIntent().getStringExtra("caret");
        listHashtagPresenter = new ListHashtagPresenter(this, contInst);
        listHashtagPresenter.OnCreateOrders();

        act_shopProductSingle = this;
        tv_caret.setText(" # " + caret);
        tvTitle.setText(getResources().getString(R.string.hashtag_result));
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed stays reachable.
        if (act_shopProductSingle == this) {
            act_shopProductSingle = null;
        }
        // Disposes the presenter's subscription so a pending tab list is not delivered to a
        // destroyed activity.
        listHashtagPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
        // Called right after finish so the scale animation replaces the default exit transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> models) {
        adapter = new ViewPager_Forum(getSupportFragmentManager(), models);
        viewPager.setAdapter(adapter);

        // Marks all three tabs as not loaded for this screen, so the selection handler below loads
        // each one on its first visit.
        sharedPreference.setStatus_hashtag_Bahoosh(false);
        sharedPreference.setStatus_hashtag_channel(false);
        sharedPreference.setStatus_hashtag_file(false);

        // The listener is registered only after this call, so this initial selection never reaches
        // onPageSelected, and the file fragment gets the hashtag directly on the next line
        // instead.
        viewPager.setCurrentItem(2);
        recyclerTabLayout.setUpWithAdapter(new Adapter_ForumTab(this, viewPager));
        ((Frg_Hashtag_File) adapter.getItem(pageViewPager)).get_caret(caret);

        // PageIndicator extends ViewPager.OnPageChangeListener; only onPageSelected does any work,
        // and the other methods are left empty.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Loads a tab's list when it is selected and not loaded yet
            @Override
            public void onPageSelected(int position) {
                pageViewPager = position;
                // The casts assume the pager keeps the presenter's order: 0 channel, 1 forum, 2
                // file. Selecting tab 1 for the first time calls the forum fragment's initi_list
                // with the hashtag. Tab 2 takes no argument because it already received the
                // hashtag through get_caret.
                switch (pageViewPager) {
                    case 0:
                        if (!sharedPreference.getStatus_hashtag_channel()) {
                            ((Frg_Hashtag_channel) adapter.getItem(pageViewPager)).initi_list(caret);
                        }
                        break;
                    case 1:
                        if (!sharedPreference.getStatus_hashtag_Bahoosh()) {
                            ((Frg_Hashtag_Forum) adapter.getItem(pageViewPager)).initi_list(caret);
                        }
                        break;
                    case 2:
                        if (!sharedPreference.getStatus_hashtag_file()) {
                            ((Frg_Hashtag_File) adapter.getItem(pageViewPager)).initi_list();
                        }
                        break;
                }
            }

        });
    }
}
