/*
 * Shows a paged list of comments for one product, lets the user like a comment, and logs the user
 * out when the server answers 401. onCreateView binds the views, injects the API interface and
 * builds CommentsPresenter with this fragment as both CommentsView and UnauthorizedView.
 * initi_list, which the retry buttons also run, requests page 1 and installs an endless-scroll
 * listener for later pages. current_paging and mHaveMoreDataToLoad are shared by the scroll
 * listener, showWait and Get_List_Comments to pick the loading UI and to decide whether to replace
 * or extend the list. Vote taps run one at a time: vote_pending blocks new requests, and
 * waiting_votes holds them until next_vote drains the queue.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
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

/**
 * Serves as the presenter's callbacks and as the adapter's like listener, so the presenter, the
 * adapter and the logout flow all call back into this one instance.
 */
public class Frg_Comments extends Fragment implements CommentsView, Adapter_Comment.OnclickListener, UnauthorizedView {

    @BindView(R.id.rvList)
    public RecyclerView rv_comments;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    public FragmentActivity contInst;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    /**
     * These three are set by OnclickLike from the tapped row, so the vote callbacks know which
     * indicator and entry to update. A second tap before the first answer waits for it.
     */
    public TextView iv_like;
    public AVLoadingIndicatorView pb_like;
    public int position;
    /**
     * True from the moment a vote request is sent until submit_vote, onFailureLike or
     * onServerFailureLike calls next_vote.
     */
    private boolean vote_pending = false;
    /**
     * Taps that arrived while a vote was pending, kept in tap order. Each entry is a deferred call
     * to OnclickLike with the row it was tapped on.
     */
    private final List<Runnable> waiting_votes = new ArrayList<>();
    /**
     * create_adapter starts this as an empty list. OnclickLike replaces it with the list the
     * adapter passes in, and Get_List_Comments and submit_vote then work on that list.
     */
    public List<Obj_Message> listinfo;
    public Adapter_Comment adapter;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so that logout callbacks arriving afterwards return early instead of
     * starting Splash a second time.
     */
    private boolean loggingOut = false;
    public String product_uuid;

    public CommentsPresenter commentsPresenter;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader. Later pages keep the list visible
        // and show the small footer progress view instead.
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

    /**
     * No progress is shown for logout, because SetLogOut starts Splash and finishes the activity
     * right after sending the request.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait() {
        // Restores the list whatever the outcome. The failure callbacks, which run after this,
        // then reveal rlRetry when needed.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }


    @Override
    public void Get_List_Comments(Ser_Message response) {
        // The server's upload size limit is stored from every page response, not only the first.
        sharedPreference.set_max_size_upload(response.getMax_upload_size());
        // Page 1 replaces the list and later pages append to it. For example, after a retry resets
        // current_paging to 1, the old rows are cleared before the new ones are added.
        if (current_paging == 1) {
            if (listinfo.size() > 0) listinfo.clear();
        }

        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        adapter.setListener(this);
        // The check is on the whole list, so the empty message appears only when page 1 returns
        // nothing.
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_comment);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // The flag still holds the value from the previous response here. It is false on the first
        // response after initi_list, so the adapter is attached then; once it is true, a page only
        // triggers a notify. A page that arrives after the flag turned false attaches the adapter
        // again.
        if (!mHaveMoreDataToLoad) {
            rv_comments.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A full page means more may follow. For example, with perPage 20, a response of 20 items
        // keeps loading on scroll, while 7 items stops it.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The passed message is not shown; a fixed string is shown instead, and rlRetry lets the
        // user run initi_list again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // In this fragment only SetLogOut calls Logout, and it sets loggingOut first, so this
        // early return skips a second logout and restart for those calls.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so back navigation cannot
        // return to the logged-out screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    @Override
    public void submit_vote(Ser_Vote response) {
        // position and listinfo are the values OnclickLike stored for this request. Because votes
        // run one at a time, they still point at the tapped row when the answer arrives.
        listinfo.get(position).setVote_status(response.getVote());
        listinfo.get(position).setLikes_count(response.getLikes_count());
        adapter.notifyDataSetChanged();
        // Releases the next queued tap, if there is one.
        next_vote();
    }

    @Override
    public void showWaitLike() {
        // INVISIBLE rather than GONE keeps the row's layout from shifting while the spinner stands
        // in for the like text.
        iv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitLike() {
        iv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        next_vote();
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        next_vote();
    }

    /** Ends the vote in flight and sends the taps that waited for it. */
    private void next_vote() {
        // Clearing the flag first lets a queued tap send. The loop stops as soon as a queued tap
        // sets vote_pending again; a tap that finds no network leaves it false, so the next one
        // runs at once. For example, with taps B and C queued, B sends and sets the flag, so C
        // waits until B's answer calls next_vote.
        vote_pending = false;
        while (!vote_pending && !waiting_votes.isEmpty()) waiting_votes.remove(0).run();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // Any logout answer that is not 201 is handled like success: the local session is cleared
        // and the app restarts at Splash.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void OnclickLike(int Position, List<Obj_Message> listinfo, TextView iv_like, AVLoadingIndicatorView pb_like) {
        // A tap made while a request is pending is queued with its own row and views, so it
        // replays later against the right target.
        if (vote_pending) {
            waiting_votes.add(() -> OnclickLike(Position, listinfo, iv_like, pb_like));
            return;
        }
        // The row's views and position are kept on the fragment because the presenter's callbacks
        // carry only the response.
        this.iv_like = iv_like;
        this.pb_like = pb_like;
        this.position = Position;
        this.listinfo = listinfo;
        // An offline tap sends nothing and leaves vote_pending false, so it does not block later
        // taps.
        if (Global.NetworkConnection()) {
            vote_pending = true;
            // Constant item_type, vote and status values are passed, so every tap sends the same
            // request for that item. submit_vote then takes the resulting vote state and like
            // count from the answer.
            commentsPresenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid()
                    , 2, listinfo.get(Position).getUuid(), 1, 0);
        } else
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * 1 means the first page; initi_list resets it and each load-more event increments it.
     */
    public int current_paging = 1;
    /**
     * True when the last response filled a page. It gates load-more requests and chooses between
     * setAdapter and a notify.
     */
    public boolean mHaveMoreDataToLoad = false;

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        // Starts Act_SelectType with this product's uuid and a fixed type_product of 1.
        Intent intent = new Intent(contInst, Act_SelectType.class);
        intent.putExtra("product_uuid", product_uuid);
        intent.putExtra("type_product", 1);
        contInst.startActivity(intent);
    }

    /**
     * A value set before onCreateView is overwritten there by the intent extra; initi_list reads
     * whatever value is current when it runs.
     */
    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Both the no-connection button and the retry button restart loading from page 1.
        initi_list();
    }


    /**
     * listinfo starts empty here. The adapter is attached to the RecyclerView only when the first
     * page arrives in Get_List_Comments.
     */
    public void create_adapter() {
        adapter = new Adapter_Comment(contInst);
        listinfo = new ArrayList<Obj_Message>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_comments.setHasFixedSize(true);
        rv_comments.setNestedScrollingEnabled(true);
        rv_comments.setLayoutManager(mLayoutManager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_comments.getLayoutParams();
        // Leaves room for 56 dp below the list. The cast requires the RecyclerView's parent to be
        // a RelativeLayout.
        layoutParams.setMargins(0, 0, 0, dpToPx(56)); //bottom margin
        rv_comments.setLayoutParams(layoutParams);
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The conversion scales by densityDpi / 160. For example, with densityDpi 320, 56 dp becomes 112 px.
        int px = Math.round(dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        // Views must be bound before anything below touches rlMain or rv_comments.
        ButterKnife.bind(this, rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_list_comments(this);
        // The injection on the line above must have set retrofitApiInterface by now, because the
        // presenter keeps the reference it is given.
        commentsPresenter = new CommentsPresenter(retrofitApiInterface, this, getActivity(), this);
        // The product comes from the host activity's intent and is null if the extra is absent.
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");
        rlMain.setBackgroundColor((contInst.getResources().getColor(R.color.white)));
        rlLoading.setBackgroundColor((contInst.getResources().getColor(R.color.white)));
        rlNoWifi.setBackgroundColor((contInst.getResources().getColor(R.color.white)));
        rlRetry.setBackgroundColor((contInst.getResources().getColor(R.color.white)));

        create_adapter();
        return rootView;
    }

    public boolean first_loading = true;

    public void initi_list() {

        // Without a connection, only the no-connection panel is shown and no scroll listener is
        // installed.
        if (Global.NetworkConnection()) {
            // Resetting paging makes showWait use the full-screen loader and makes
            // Get_List_Comments clear old rows and attach the adapter.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            commentsPresenter.Get_comments_list(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                    product_uuid, "", "", 1, 0, "", 1, 0);

            // Clearing first keeps repeated retries from stacking several load-more listeners that
            // would each request pages.
            rv_comments.clearOnScrollListeners();
            rv_comments.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // current_paging rises before the check, so a later showWait sees a value
                    // above 1 and uses the footer loader.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        commentsPresenter.Get_comments_list(sharedPreference.get_uuid(),
                                sharedPreference.get_api_token(), product_uuid, "", "", 1, 0, "",
                                current_paging, 0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void SetLogOut() {

        // Set before the logout request so its callbacks, which may arrive after the activity has
        // finished, return early.
        loggingOut = true;
        // The request is not awaited: the local session is cleared and Splash starts right away,
        // whatever the server answers.
        commentsPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(getActivity(), Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the fragment is destroyed before onCreateView ran.
        if (commentsPresenter != null)
            commentsPresenter.onDestroy();
    }
}
