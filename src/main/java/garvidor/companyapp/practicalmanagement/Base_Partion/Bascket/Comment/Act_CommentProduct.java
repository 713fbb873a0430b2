/*
 * Shows a product's comments in a paged list, lets the user like single comments, and opens the
 * screen for writing a new comment. onCreate binds the views, injects the API and builds a
 * CommentsPresenter. The presenter reports back through the CommentsView and UnauthorizedView
 * methods. initi_list requests page 1 and attaches a scroll listener that requests later pages.
 * current_paging and mHaveMoreDataToLoad are shared by the request side and Get_List_Comments.
 * Like taps go through one at a time, using vote_pending and waiting_votes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.logout.helper.LogoutHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.CommentsPresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.CommentsView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_CommentProduct extends AppCompatActivity implements CommentsView, UnauthorizedView, Adapter_Comment.OnclickListener {
    /**
     * Set in onCreate. onDestroy clears it only while it still points at the instance being
     * destroyed, so a newer instance is kept.
     */
    public static  Act_CommentProduct act_commentProduct;
    /**
     * Row of the comment whose vote is in flight; set by OnclickLike and read in submit_vote.
     */
    int position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.fabsubmit)
    FloatingActionButton fabsubmit;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    CommentsPresenter commentsPresenter;
    Adapter_Comment adapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Page last requested. initi_list resets it to 1 and each onLoadMore call raises it. A value
     * of 1 makes Get_List_Comments clear the rows and makes showWait use the full-screen loader.
     */
    private int current_paging = 1;
    /**
     * True when the last response filled a whole page. It gates onLoadMore requests, and
     * Get_List_Comments reads it before updating it to choose between attaching and refreshing the
     * adapter.
     */
    private boolean mHaveMoreDataToLoad = false;
    TextView iv_like;
    AVLoadingIndicatorView pb_like;
    /**
     * True from sending a vote until its success or failure callback. Taps made in that time wait
     * in waiting_votes in arrival order.
     */
    private boolean vote_pending = false;
    private final List<Runnable> waiting_votes = new ArrayList<>();
    String product_uuid;
    boolean first_loading = true;
    Context continst;
    /**
     * Rows on screen. create_adapter starts it empty, Get_List_Comments fills it, and OnclickLike
     * replaces it with the list the adapter passes in.
     */
    List<Obj_Message> listinfo;
    ClsSharedPreference sharedPreference;
    EndlessRecyclerOnScrollListener scrollListener;
    private boolean loggingOut = false;
    /**
     * Filled by the injector in onCreate. It must be set before the presenter is built, which
     * receives it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper lets its font settings apply to views inflated by this activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        continst = this;
        // Binding must come before any use of the annotated views, such as tv_title below.
        ButterKnife.bind(this);

        sharedPreference = new ClsSharedPreference(continst);

        tv_title.setText(R.string.cooments);
        act_commentProduct=this;
        product_uuid = getIntent().getStringExtra("product_uuid");
        Global application = (Global) getApplication();
        // Injection fills retrofitApi. Building the presenter before this line would hand it null.
        application.getGitHubComponent().inject_commentproduct(this);
        commentsPresenter = new CommentsPresenter(retrofitApi, this, this, this);

        fabsubmit.setVisibility(View.VISIBLE);
        fabsubmit.setImageResource(R.drawable.ic_add_white_24dp);
        fabsubmit.attachToRecyclerView(rvList);


        // create_adapter must run first: initi_list needs mLayoutManager for the scroll listener,
        // and Get_List_Comments needs listinfo and adapter.
        create_adapter();
        initi_list();

    }

    /**
     * A comment written in Act_AddComment sets the reload flag; the list then loads again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sharedPreference.getReload()) {
            // The flag is cleared before reloading, so each flag set by the comment screen causes
            // one reload only.
            sharedPreference.setReload(false);
            initi_list();
        }
    }

    @Override
    protected void onDestroy() {
        if (act_commentProduct == this) {
            act_commentProduct = null;
        }
        commentsPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Both the no-connection panel and the retry panel reload from page 1.
        initi_list();

    }

    public void create_adapter() {
        // The adapter is attached to rvList only when the first page arrives in Get_List_Comments.
        adapter = new Adapter_Comment(continst);
        listinfo = new ArrayList<Obj_Message>();


        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);

    }

    @OnClick(R.id.iv_back)
    public void iv_back() {

        finish();

        // Called after finish so the exit uses these scale animations.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @OnClick(R.id.fabsubmit)
    public void fabsubmit() {

        Intent intent = new Intent(continst, Act_AddComment.class);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);

    }

    public void initi_list() {
        // Offline, only the no-connection panel appears and the paging state is left unchanged.
        if (Global.NetworkConnection()) {

            // These resets make showWait show the full-screen loader, and make Get_List_Comments
            // clear old rows and attach the adapter.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading=true;
            // The ninth argument is the page number. Here it is always 1; onLoadMore passes
            // current_paging in that place.
            commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", 1, 0, product_uuid, 1, 0);

            // One listener at a time: a reload replaces the one added before.
            if (scrollListener != null) rvList.removeOnScrollListener(scrollListener);
            rvList.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {

                    // Raised before the check, so it counts onLoadMore calls, including calls that
                    // send no request.
                    current_paging++;

                    if (mHaveMoreDataToLoad) {

                        commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", 1, 0, product_uuid, current_paging, 0);
                    }
                }
            });


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void Get_List_Comments(Ser_Message responseBody) {

        // Only a page-1 response replaces the rows; later pages are appended.
        if (current_paging == 1) {
            if (listinfo.size() > 0) {
                listinfo.clear();
            }
        }


        listinfo.addAll(responseBody.getData());
        adapter.setData(listinfo);
        adapter.setListener(this);

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText("نظری یافت نشد");
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // At this point the flag still holds the previous response's result. initi_list left it
        // false, so the first page attaches the adapter. A later page was requested only because
        // the flag was true, so it just refreshes.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();

        }


        // a full page means more comments may follow
        if (responseBody.getData().size() == responseBody.getMeta().getPerPage()) {
            // Example: with perPage 10, a page of 10 allows one more request, while a page of 7
            // sets the flag false and paging stops.
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }


    }

    /**
     * Remembers the tapped row's views and position so the wait and vote callbacks update that
     * row. listinfo becomes the list passed in. A second tap before the first answer waits for it.
     */
    @Override
    public void OnclickLike(int position, List<Obj_Message> listinfo, TextView iv_like, AVLoadingIndicatorView pb_like) {
        if (vote_pending) {
            // The lambda captures this tap's own arguments, so when it is replayed it votes on the
            // row that was tapped.
            waiting_votes.add(() -> OnclickLike(position, listinfo, iv_like, pb_like));
            return;
        }
        this.iv_like = iv_like;
        this.pb_like = pb_like;
        this.position = position;
        this.listinfo = listinfo;
        if (Global.NetworkConnection()) {
            // Set before the request so that taps arriving before the callback are queued. An
            // offline tap leaves it false, so no callback is awaited.
            vote_pending = true;
            commentsPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, listinfo.get(position).getUuid(), 1,0);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailureLike(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // A failed vote also releases the queue, so waiting taps still run.
        next_vote();
    }

    @Override
    public void onServerFailureLike(Ser_Vote responseBody) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        next_vote();
    }

    /** Ends the vote in flight and sends the taps that waited for it. */
    private void next_vote() {
        vote_pending = false;
        while (!vote_pending && !waiting_votes.isEmpty()) waiting_votes.remove(0).run();
    }

    @Override
    public void submit_vote(Ser_Vote responseBody) {

        // Applies the result to the row from the OnclickLike that sent this vote; a later tap
        // waits in waiting_votes until now.
        listinfo.get(position).setVote_status(responseBody.getVote());
        listinfo.get(position).setLikes_count(responseBody.getLikes_count());
        adapter.notifyDataSetChanged();
        // Called last because a replayed tap overwrites position and listinfo, and the lines above
        // must read them first.
        next_vote();


    }

    @Override
    public void removeWaitLike() {
        // Acts on the views stored by the most recent tap that got past the queue.
        iv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWaitLike() {
        iv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }

    public static Act_CommentProduct getInstance(){
        // Returns null before the first onCreate and after that instance's onDestroy.
        return  act_commentProduct;
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Any list failure, including one on a later page, shows the retry panel. Retrying starts
        // again from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message responseBody) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader. Later pages keep the list visible
        // and show the bottom progress view instead.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);

        }

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        // All three logout outcomes clear the local session and restart at Splash in a new task,
        // unless SetLogOut has already done so locally.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // CLEAR_TASK together with NEW_TASK ends the current task, so Splash starts alone and Back
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change responseBody) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void SetLogOut() {
        // Set before the request so the logout callbacks, whenever they arrive, skip the local
        // logout that LogoutHelper performs next.
        loggingOut = true;
        commentsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(),0);
        LogoutHelper.logoutAndOpen(sharedPreference,Act_CommentProduct.this, Splash.class, Intent.FLAG_FROM_BACKGROUND
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

}
