/*
 * Runs a tabbed search screen: a right-to-left view pager of search fragments, a tab strip bound
 * to it, and a text field whose contents are sent to the fragment on the current page. onCreate
 * binds the views and asks a SearchPresenterTab for the tab list, which comes back through
 * OnCreateFrags. OnCreateFrags may drop the first tab based on a config entry, then installs the
 * adapter, resets four preference flags and selects the start page. The text watcher and the page
 * listener share pageViewPager, value and shopActive, and both map the page index to a fragment
 * type with the same two tables.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Search extends AppCompatActivity implements SearchTabView {
    public static final int CATEGORY = 1;
    @BindView(R.id.view_pager)
    public RtlViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    public ClsSharedPreference sharedPreference;
    public SearchPresenterTab searchPresenterTab;
    public ViewPager_Forum adapter;
    public Frg_Train frg_train;
    /**
     * Latest text from etSearch; it stays null until the first edit, and onPageSelected passes it
     * to InitList as it is.
     */
    public String value;
    /**
     * Index of the page the text watcher targets; it starts at 3, the last of four tabs, and
     * OnCreateFrags lowers it to 2 when one tab is removed so it still points at the last tab.
     */
    public int pageViewPager = 3;
    public String p_uuid = "";
    public Context contInst;
    /**
     * Stays true unless OnCreateFrags removes the first tab; it chooses which index-to-fragment
     * table both listeners use.
     */
    public boolean shopActive = true;
    /**
     * Filled from Splash.CONFIGS in OnCreateFrags and read there to decide whether the first tab
     * stays.
     */
    public List<Obj_Configs> configs;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy library can apply its fonts to views inflated
        // by this activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView and before etSearch is used below, since it fills the view
        // fields from the inflated layout.
        ButterKnife.bind(this);
        contInst=this;
        configs=new ArrayList<>();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenterTab = new SearchPresenterTab(this, contInst);
        // The tab list comes back through OnCreateFrags on the main thread after onCreate has
        // returned, so the text watcher can fire while adapter is still null.
        searchPresenterTab.OnCreateOrders();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                value = s.toString();
                // Before OnCreateFrags has installed the adapter, an edit only stores the text in
                // value.
                if (adapter == null) {
                    return;
                }
                // With the shop tab, indices 0 to 3 map to product, file, fasl and train; without
                // it, 0 to 2 map to file, fasl and train. For example, index 2 refreshes Frg_Fasl
                // in the first case and Frg_Train in the second.
                if(shopActive){
                    if (pageViewPager == 0) {
                        // A fragment is refreshed only while its preference flag is false;
                        // OnCreateFrags sets all four flags to false.
                        if (!sharedPreference.getFrgproduct()) {
                            // The cast relies on the tab order built in
                            // SearchPresenterTab.forumViewPagerModels; reordering that list makes
                            // these casts throw ClassCastException.
                            Frg_Product fragment = (Frg_Product) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    } else if (pageViewPager == 1) {
                        if (!sharedPreference.getFrgfile()) {
                            Frg_File fragment = (Frg_File) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    }
                    else if (pageViewPager == 2) {
                        if (!sharedPreference.getFrgFasl()) {
                            Frg_Fasl fragment = (Frg_Fasl) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    }
                    else if (pageViewPager == 3) {
                        if (!sharedPreference.getFrgTrain()) {
                            Frg_Train fragment = (Frg_Train) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    }
                }else {
                    // Same refresh as above, shifted down by one index because the product tab was
                    // removed.
                    if (pageViewPager == 0) {
                        if (!sharedPreference.getFrgfile()) {
                            Frg_File fragment = (Frg_File) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    }
                    else if (pageViewPager == 1) {
                        if (!sharedPreference.getFrgFasl()) {
                            Frg_Fasl fragment = (Frg_Fasl) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    }
                    else if (pageViewPager == 2) {
                        if (!sharedPreference.getFrgTrain()) {
                            Frg_Train fragment = (Frg_Train) adapter.getItem(pageViewPager);
                            fragment.InitList(value);
                        }
                    }
                }
                // Runs after every edit once the adapter exists, even when no fragment was
                // refreshed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscription so a tab list still pending is not delivered to a
        // destroyed activity.
        searchPresenterTab.onDestroy();
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels) {
        try {
            // addAll appends to configs, so the lookup below reads Splash.CONFIGS in its original
            // order.
            configs.addAll(Splash.CONFIGS);
            //remove fragment if shop is not active
            if(configs.size() > 10 && configs.get(10).getType() == 11 && configs.get(10).getStatus() == 0){
                forumViewPagerModels.remove(0);
                shopActive = false;
                pageViewPager = 2;
            }

            // The adapter is built after the optional removal, so its page indices match the
            // tables used by the listeners.
            adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModels);
            viewPager.setAdapter(adapter);
            // Setting all four flags to false lets each fragment refresh on its first selection or
            // edit.
            sharedPreference.setFrgproduct(false);
            sharedPreference.setFrgfile(false);
            sharedPreference.setFrgFasl(false);
            sharedPreference.setFrgTrain(false);

            // The page listener is registered after this call, so this first selection does not
            // reach onPageSelected.
            viewPager.setCurrentItem(pageViewPager);
            recyclerTabLayout.setUpWithAdapter(new Adapter_SearchTab(Act_Search.this, viewPager));
            // Only onPageSelected does any work; the other PageIndicator methods are empty.
            viewPager.addOnPageChangeListener(new  PageIndicator() {
                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrollStateChanged(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Storing the position first makes later text edits go to the newly selected
                    // page; the refresh below uses the same index tables as the text watcher.
                    pageViewPager = position;
                    if(shopActive){
                        if (pageViewPager == 0) {
                            if (!sharedPreference.getFrgproduct()) {
                                Frg_Product fragment = (Frg_Product) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        } else if (pageViewPager == 1) {
                            if (!sharedPreference.getFrgfile()) {
                                Frg_File fragment = (Frg_File) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        }
                        else if (pageViewPager == 2) {
                            if (!sharedPreference.getFrgFasl()) {
                                Frg_Fasl fragment = (Frg_Fasl) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        }
                        else if (pageViewPager == 3) {
                            if (!sharedPreference.getFrgTrain()) {
                                Frg_Train fragment = (Frg_Train) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        }
                    }else {

                        if (pageViewPager == 0) {
                            if (!sharedPreference.getFrgfile()) {
                                Frg_File fragment = (Frg_File) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        }
                        else if (pageViewPager == 1) {
                            if (!sharedPreference.getFrgFasl()) {
                                Frg_Fasl fragment = (Frg_Fasl) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        }
                        else if (pageViewPager == 2) {
                            if (!sharedPreference.getFrgTrain()) {
                                Frg_Train fragment = (Frg_Train) adapter.getItem(pageViewPager);
                                fragment.InitList(value);
                            }
                        }
                    }
                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }
            });

        } catch (Exception e) {
            // Any exception is only printed; if it happens before adapter is assigned, adapter
            // stays null and text edits are only stored.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the given Frg_Train in frg_train.
     */
    public void passVal(Frg_Train frg_train) {
        this.frg_train = frg_train;
    }
}
