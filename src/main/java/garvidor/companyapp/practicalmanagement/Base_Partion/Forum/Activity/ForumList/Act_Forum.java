/*
 * Shows the forum as a three-page pager with a tab strip, a filter button and an add-conversation
 * button. onCreate binds the views, reads an optional "type" extra and asks ForumPresenter to
 * build the page models. The presenter calls back OnCreateFrags, which installs the adapter,
 * clears the three per-page flags in shared preferences, opens position 2, and attaches a
 * listener. That listener asks a page to load its list when the page is selected and its flag is
 * false. A category picked in Dialog_SelectCategory returns through onActivityResult and reloads
 * the current page with that uuid.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Forum extends AppCompatActivity implements ForumView {

    /**
     * Serves both as the request code for the category dialog and as the result code that
     * onActivityResult checks.
     */
    public static final int CATEGORY = 1;
    public Context contInst;
    /**
     * Stays "firstpage" unless the launching intent carries a non-null "type" extra.
     */
    public String type = "firstpage";
    @BindView(R.id.view_pager)
    public RtlViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_filter)
    public ImageView iv_filter;

    public ClsSharedPreference sharedPreference;
    public ForumPresenter productsListPresenter;
    public ViewPager_Forum adapter;
    /**
     * Holds the last selected pager position and starts at 2 to match the page OnCreateFrags
     * opens. onActivityResult uses it as the adapter index.
     */
    public int pageViewPager = 2;
    public String p_uuid = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        // Binding must follow setContentView, so that the @BindView fields and @OnClick methods
        // find views in the inflated layout.
        ButterKnife.bind(this);
        contInst = this;
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // This must exist before OnCreateFrags runs, because that callback writes the three page
        // flags through it.
        sharedPreference = new ClsSharedPreference(contInst);

        // The activity serves as both the ForumView that receives the page list and the Context
        // used for string resources.
        productsListPresenter = new ForumPresenter(this, this);
        productsListPresenter.OnCreateOrders();

        tv_title.setText(R.string.talar);
        iv_filter.setVisibility(View.VISIBLE);

    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> list) {
        try {
            // The list order fixes the mapping used below: position 0 is Frg_Forum_Third, 1 is
            // Frg_Forum_Second and 2 is Frg_Forum_First, as ForumPresenter builds it.
            adapter = new ViewPager_Forum(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);

            // Clearing all three flags marks every page as not loaded yet, so the first selection
            // of each page calls its initi_list("").
            sharedPreference.setFrgForumFirst(false);
            sharedPreference.setFrgForumSecond(false);
            sharedPreference.setFrgForumThird(false);

            // Opens on position 2, the Frg_Forum_First page.
            viewPager.setCurrentItem(2);

            // The tab strip is driven from the same viewPager, so tapping a tab and swiping stay
            // in step.
            recyclerTabLayout.setUpWithAdapter(new Adapter_ForumTab(Act_Forum.this, viewPager));

            // PageIndicator serves here only as a page-change listener. Its indicator methods and
            // the scroll callbacks are left empty, and only onPageSelected acts.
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
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int position) {

                    // Saved so that onActivityResult can fetch the fragment at the page the user
                    // last selected.
                    pageViewPager = position;
                    // Load a page's list on first visit only
                    switch (pageViewPager) {

                        case 0:
                            if (!getSharedPreference(Act_Forum.this).getFrgForumThird()) {
                                // The cast must match the fragment at index 0 of ForumPresenter's
                                // list, or it throws ClassCastException. For example, selecting
                                // position 0 while FrgForumThird reads false calls
                                // Frg_Forum_Third.initi_list("") with an empty uuid.
                                Frg_Forum_Third frg_forum_third = (Frg_Forum_Third) getPagerAdapter(Act_Forum.this).getItem(pageViewPager);
                                frg_forum_third.initi_list("");
                            }
                            break;

                        case 1:
                            if (!getSharedPreference(Act_Forum.this).getFrgForumSecond()) {
                                Frg_Forum_Second frg_forum_second = (Frg_Forum_Second) getPagerAdapter(Act_Forum.this).getItem(pageViewPager);
                                frg_forum_second.initi_list("");
                            }
                            break;

                        case 2:
                            if (!getSharedPreference(Act_Forum.this).getFrgForumFirst()) {
                                Frg_Forum_First frg_forum_first = (Frg_Forum_First) getPagerAdapter(Act_Forum.this).getItem(pageViewPager);
                                frg_forum_first.initi_list("");
                            }
                            break;

                    }
                }

                @Override
                public void notifyDataSetChanged() {

                }
            });
        } catch (Exception e) {
            // Any exception while the pager is set up is printed and swallowed, so OnCreateFrags
            // never throws back to the presenter's observer.
            e.printStackTrace();
        }
    }


    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Act_Forum_Create.class);
        // Opens the create screen without asking for a result, so this list gets no callback when
        // that screen closes.
        contInst.startActivity(intent);
    }

    @OnClick(R.id.iv_filter)
    public void iv_filter() {
        // The chosen category returns through onActivityResult under the CATEGORY request code.
        startActivityForResult(new Intent(contInst, Dialog_SelectCategory.class), CATEGORY);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * These static accessors let the anonymous page listener reach the activity's fields through
     * an explicit Act_Forum reference.
     */
    public static ClsSharedPreference getSharedPreference(Act_Forum activity) {
        return activity.sharedPreference;
    }

    public static ViewPager_Forum getPagerAdapter(Act_Forum activity) {
        return activity.adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Entry requires the returned result code to equal CATEGORY (1), and the intent must be
        // non-null before "uuid" is read.
        if (resultCode == CATEGORY) {
            if (null != data) {
                String uuid = data.getStringExtra("uuid");
                // Picks the fragment type from the pager's current item with the same position
                // mapping as onPageSelected, then reloads that list filtered by the returned uuid.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        Frg_Forum_Third frg_forum_third = (Frg_Forum_Third) adapter.getItem(pageViewPager);
                        frg_forum_third.initi_list(uuid);
                        break;
                    case 1:
                        Frg_Forum_Second frg_forum_second = (Frg_Forum_Second) adapter.getItem(pageViewPager);
                        frg_forum_second.initi_list(uuid);
                        break;
                    case 2:
                        Frg_Forum_First frg_forum_first = (Frg_Forum_First) adapter.getItem(pageViewPager);
                        frg_forum_first.initi_list(uuid);
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscription together with the activity.
        productsListPresenter.onDestroy();
    }
}
