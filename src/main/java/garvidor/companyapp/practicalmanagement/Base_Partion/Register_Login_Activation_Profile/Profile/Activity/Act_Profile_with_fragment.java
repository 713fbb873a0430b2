/*
 * Hosts a three-tab pager of payments, discussions and profile fragments, which ProfilePresenter
 * builds and hands back through OnCreateFrags. On each page change the activity records the
 * position and sets the title. If that tab's shared-preference flag is false, it also asks the
 * tab's fragment to load its data. Picked images come back through onActivityResult; if the file
 * is below the stored upload limit, it is passed to the fragment at the current pager position for
 * upload. The presenter is disposed in onDestroy.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Profile_with_fragment extends AppCompatActivity implements Profile_View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.viewpager)
    RtlViewPager viewPager;

    ViewPager_Forum adapter;
    Context context;
    ProfilePresenter profilePresenter;
    /**
     * The selected pager position. It starts at 2 to match the initial setCurrentItem(2), and
     * onImagePicked uses it to choose the fragment that gets the upload.
     */
    int pageViewPager = 2;
    Frg_Profile frg_profile;
    private ClsSharedPreference sharedPreference;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);
        // Binding must follow setContentView so the @BindView ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        profilePresenter = new ProfilePresenter(this, context);
        // The pager is not filled here; that happens when the presenter calls back OnCreateFrags.
        profilePresenter.OnCreateOrders();

    }

    @OnClick(R.id.iv_back)
    public void back(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // size in KB, compared against the allowed upload size
                long file_size = imageFile.length() / 1000;
                // For example, a 2,400,000-byte file gives 2400 and is uploaded only if the stored
                // limit is above 2400; a file exactly at the limit is rejected.
                if (file_size < sharedPreference.get_max_size_upload()) {
                    frg_profile = new Frg_Profile();
                    // Taken from the adapter at the current position, so the cast expects the
                    // profile tab at index 2 to be selected when the image comes back.
                    Frg_Profile frg_profile = (Frg_Profile) adapter.getItem(pageViewPager);
                    frg_profile.UploadImage(imageFile, context);
                } else {
                    Toast.makeText(context, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // remove the photo left behind by a cancelled camera capture
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(context);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }



    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModel_list) {

        // The list order fixes the positions: 0 is payments, 1 is discussions and 2 is profile,
        // and the switch in onPageSelected relies on this.
        adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModel_list);
        viewPager.setAdapter(adapter);
        // Resetting the three flags to false means onPageSelected will ask each fragment to load
        // when its tab is selected, until something sets the flag again.
        sharedPreference.set_frg_mypayment(false);
        sharedPreference.set_frg_mydiscuss(false);
        sharedPreference.set_frg_profile(false);
        // start on the profile tab
        viewPager.setCurrentItem(2);
        tv_title.setText(R.string.user_profie);

        // The tab strip's adapter is given the pager, so it is created after the pager has its
        // adapter.
        recyclerTabLayout.setUpWithAdapter(new Adapter_ProfileTab(this, viewPager));


        // A PageIndicator serves only as a page-change listener here; its indicator methods are
        // empty, and only onPageSelected does any work.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setViewPager(ViewPager viewPager) {

            }

            @Override
            public void setViewPager(ViewPager viewPager, int initialPosition) {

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

            @Override
            public void onPageSelected(int position) {
                // Stored before the switch so a later image pick goes to the fragment at this
                // position.
                pageViewPager = position;
                switch (pageViewPager) {
                    case 0:
                        // For example, selecting tab 0 while the payments flag is false calls
                        // InitList() here; if the flag is true, only the title changes.
                        if (!sharedPreference.get_frg_mypayment()) {

                            Frg_MyPayments frg_myPayments = (Frg_MyPayments) adapter.getItem(pageViewPager);
                            frg_myPayments.InitList();
                        }
                        tv_title.setText(R.string.mypayment);

                        break;

                    case 1:
                        if (!sharedPreference.get_frg_mydiscuss()) {

                            Frg_MyDiscuss frg_myDiscuss = (Frg_MyDiscuss) adapter.getItem(pageViewPager);
                            frg_myDiscuss.initi_list();
                        }
                        // The add-conversation control is hidden on every visit to this tab,
                        // whether or not the list was just loaded.
                        Frg_MyDiscuss frg_myDiscuss = (Frg_MyDiscuss) adapter.getItem(pageViewPager);
                        frg_myDiscuss.cl_add_conversation.setVisibility(View.GONE);
                        tv_title.setText(R.string.mydiscuss);

                        break;

                    case 2:
                        if (!sharedPreference.get_frg_profile()) {

                            Frg_Profile frg_profile = (Frg_Profile) adapter.getItem(pageViewPager);
                            frg_profile.getInfo();
                        }

                        tv_title.setText(R.string.user_profie);

                        break;


                }
            }
        });

    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions keeps its main-thread callback from reaching
        // this activity after it is destroyed.
        profilePresenter.onDestroy();
    }
}
