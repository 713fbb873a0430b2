/*
 * Shows one teacher's profile (name, circular photo, course count and a collapsible rich-text
 * description) above a paged list of that teacher's items, for the uuid passed in the "m_uuid"
 * intent extra. onCreate injects the Retrofit interface with Dagger and builds
 * TeachersSinglePreseter with this activity as both its data view and its unauthorized view. It
 * then calls initi_list, which requests page 1 and installs an endless-scroll listener for later
 * pages. The presenter brackets each request with showWait and removeWait and reports through
 * Responce, onFailure or onServerFailure. current_paging and mHaveMoreDataToLoad, shared by these
 * callbacks, decide whether a page replaces or extends the list and which loader appears, while
 * the logout paths clear the session and restart at Splash in a new task.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Teachers_Single extends AppCompatActivity implements TeachersSingleView, UnauthorizedView {

    /**
     * Page counter: 1 means a fresh load, which replaces the list and uses the full-screen loader;
     * the scroll listener raises it on each load-more callback.
     */
    public int current_paging = 1;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_teacher_img)
    public ImageView iv_teacher_img;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_count_course)
    public TextView tv_count_course;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout llbutton_toggle;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.tvexpandview)
    public TextView tvexpandview;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    /**
     * Number of laid-out description lines, measured after layout in Responce and used to decide
     * whether the expand toggle is needed.
     */
    public int lineCount = 0;
    public Context contInst;
    public String teacherUuid;
    public Adapter_TrainsProduct_All adapter;
    public List<Obj_Data> listinfo;
    public LinearLayoutManager mLayoutManager;
    /**
     * True only after a response returns exactly a full page; it gates further page requests and
     * makes Responce notify the attached adapter instead of attaching it again.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    public TeachersSinglePreseter teachersSinglePreseter;
    /**
     * Filled by Dagger in onCreate, which must happen before the presenter is built from it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so that the presenter's logout callbacks do not clear the session and start
     * Splash a second time.
     */
    private boolean loggingOut = false;
    public Number_Formater_Aln number_aln;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to every view this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * The list starts empty and the adapter is not attached here; Responce attaches it when page 1
     * arrives. Nested scrolling is off so the list scrolls together with its parent.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter = new Adapter_TrainsProduct_All(contInst, "train");
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(mLayoutManager);
    }

    /**
     * The order matters: views are bound before any are touched, injection precedes presenter
     * creation, and create_adapter runs before initi_list because the scroll listener uses
     * mLayoutManager and Responce uses listinfo.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_single);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        teacherUuid = getIntent().getStringExtra("m_uuid");
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_teacher_single(this);
        teachersSinglePreseter = new TeachersSinglePreseter(retrofitApi, this, this);
        initExpandView();
        create_adapter();
        initi_list();
        setSize();
        tv_title.setText(R.string.teacher);
    }


    /**
     * Sizes the photo from Global.getSizeScreen: a value of 1080 gives a height of 270 and a width
     * of 360.
     */
    private void setSize() {
        ViewGroup.LayoutParams layoutParams = iv_teacher_img.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        layoutParams.width = Global.getSizeScreen(contInst) / 3;
        iv_teacher_img.setLayoutParams(layoutParams);
    }


    @Override
    public void Responce(Ser_Teacher_Single ser_teacher_single) {
        try {
            tv_name.setText(ser_teacher_single.getDetail().getFullName());
            // The image URL is the stored file base URL followed by the relative image path; the
            // placeholder shows until it loads.
            Glide.with(contInst).load(sharedPreference.get_file_url() + ser_teacher_single.getDetail().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_teacher_img);
            tv_count_course.setText(ser_teacher_single.getDetail().getProductCount() + " دوره آموزشی");

            // A null description would throw here and end in the catch below; an empty one hides
            // the whole description block.
            if (ser_teacher_single.getDetail().getDescription().equals("")) {
                ll_desc.setVisibility(View.GONE);
            } else {
                rt_desc.setRichText("" + ser_teacher_single.getDetail().getDescription());
                // The line count is only known after layout, so it is read in a posted runnable
                // rather than right after setRichText.
                rt_desc.post(new Runnable() {
                    @Override
                    public void run() {
                        lineCount = rt_desc.getLayout().getLineCount();
                        // One to four lines need no toggle: 3 lines hides it, while 7 lines, or a
                        // reported 0, shows it.
                        llbutton_toggle.setVisibility((lineCount < 5 && lineCount > 0) ? View.GONE : View.VISIBLE);
                    }
                });
            }

            // Tapping an image in the description opens the picture viewer with every image URL
            // and the tapped index; the URLs are copied into an ArrayList because the intent extra
            // takes that type.
            rt_desc.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int position) {
                    ArrayList<String> list = new ArrayList<>();

                    for (int i = 0; i < imageUrls.size(); i++) {
                        list.add(imageUrls.get(i));
                    }
                    Intent in = new Intent(contInst, Act_ShowPic_adpter.class);
                    in.putExtra("img_count", imageUrls.size());
                    in.putExtra("img_position", position);
                    in.putStringArrayListExtra("img_url", list);
                    startActivity(in);
                }
            });
            // Page 1 replaces the list; later pages are appended to it.
            if (current_paging == 1 && !listinfo.isEmpty())
                listinfo.clear();
            // On page 1 this refills the cleared list; on later pages it appends the new items
            // after the existing ones.
            listinfo.addAll(ser_teacher_single.getData());

            adapter.setData(listinfo);

            // The empty message depends on the accumulated list, so it shows only when no page has
            // returned any items.
            if (listinfo.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
            } else {
                tvNoitem.setVisibility(View.GONE);
            }

            // initi_list resets the flag to false, so the first page attaches the adapter; later
            // pages are only notified.
            if (!mHaveMoreDataToLoad)
                rv_list.setAdapter(adapter);
            else {
                adapter.notifyDataSetChanged();
            }

            // A full page means more may follow. With perPage 10, a page of 10 items sets true and
            // a page of 7 sets false, after which scrolling requests nothing more; if the total is
            // an exact multiple, one extra request returns 0 items.
            if (ser_teacher_single.getData().size() == ser_teacher_single.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_logout) {
        // Skipped after SetLogOut, which has already cleared the session and started Splash.
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetLogOut() {
        // The flag is set first so that the logout callbacks triggered by the request below return
        // early.
        loggingOut = true;
        try {
            // The logout request is sent, then the local session is cleared and Splash started
            // without waiting for the reply.
            teachersSinglePreseter.Logout(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(),
                    Global.getDeviceId_2(),
                    Global.getMacAddr(),
                    0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(Act_Teachers_Single.this, Splash.class);
            // Clearing the task leaves no earlier screen reachable through back after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_logout) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String localizedMessage) {
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The retry overlay leads back to initi_list, which restarts from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Teacher_Single ser_teacher_single) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Hides every loader and overlay, including the bottom progress used for later pages, and
        // reveals the content.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // A first-page load hides the content behind the full-screen loader, while later pages
        // keep the list visible and show only the bottom progress.
        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Both retry views reload from page 1.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View v) {
        initi_list();
    }


    @OnClick(R.id.iv_back)
    public void ivback() {
        finish();
        // The exit animation is applied after finish so that it plays as this activity closes.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Sets a one-second overshoot animation for expanding and collapsing the description.
     */
    public void initExpandView() {
        try {
            rt_desc.setAnimationDuration(1000L);
            rt_desc.setInterpolator(new OvershootInterpolator());
            rt_desc.setExpandInterpolator(new OvershootInterpolator());
            rt_desc.setCollapseInterpolator(new OvershootInterpolator());
            llbutton_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rt_desc.toggle();
                    tvexpandview.setText((rt_desc.isExpanded()) ? R.string.cloaseloadmoretext : R.string.loadmoretext);
                }
            });
            // Expands or collapses the description and sets the label and arrow icon to match the
            // new state.
            llbutton_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rt_desc.isExpanded()) {
                        rt_desc.collapse();
                        tvexpandview.setText(R.string.loadmoretext);
                        tvexpandview.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        rt_desc.expand();
                        tvexpandview.setText(R.string.cloaseloadmoretext);
                        tvexpandview.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initi_list() {
        try {
            // Without a connection, only the no-network overlay is shown and no request is made.
            if (Global.NetworkConnection()) {
                // Resets paging state before the page 1 request so that Responce replaces the list
                // and attaches the adapter.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                teachersSinglePreseter.get_Teacher(teacherUuid, 1, 0);
                // a retry replaces the earlier listener, so one load-more asks for one page
                rv_list.clearOnScrollListeners();
                // The page number passed by the listener is used for the request; current_paging
                // is raised even when nothing is requested, so showWait treats any later load as a
                // follow-up page.
                rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int paging) {
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            teachersSinglePreseter.get_Teacher(teacherUuid, paging, 0);
                        }
                    }
                });
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter that its view is going away.
        teachersSinglePreseter.onDestroy();
    }
}
