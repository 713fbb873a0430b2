/*
 * Shows one channel's posts in a reversed list, loads them page by page from the server through
 * Single_ChannelPresenter, and handles like and dislike votes and logout for that screen. onCreate
 * binds the views and injects retrofitApiInterface. It then builds the presenter with this
 * activity as both of its views, reads the channel uuid from the intent and starts the first page
 * load. The presenter answers through the view callbacks. showWait and removeWait swap the
 * loading, retry and no-network panels, and Response merges each page into listinfo and records
 * the channel in the local database. Votes are sent one at a time, and taps that arrive while a
 * vote is pending wait in waiting_votes until next_vote replays them in order.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.helper.outline.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Fragments.Frg_ChannelBio;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_ChannelSingle extends AppCompatActivity implements Single_ChannelView, UnauthorizedView, Adapter_Single_Channel.onClick {
    public Context continst;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    /**
     * Set only by SetLogOut and never cleared here, so after it the three logout callbacks return
     * at once for the rest of this activity's life.
     */
    private boolean loggingOut = false;
    public Single_ChannelPresenter all_channelPresenter;
    public Adapter_Single_Channel adapter;
    public List<Obj_Message> listinfo;
    public Dialog_Custom Dialog_CustomeInst;
    public LinearLayoutManager mLayoutManager;
    public String channelUuid;
    /**
     * Page number sent to Get_List. It starts at 1, and initi_list resets it to 1. showWait uses
     * the value 1 to tell the full-screen first load from a later page.
     */
    public int current_paging = 1;
    public DbAdapter dbAdapter;
    /**
     * True when the last page came back full, meaning posts count equals meta per page. It also
     * acts as the append flag: Response replaces the list and sets a new adapter when it is false,
     * and appends and notifies when it is true. initi_list resets it so that a retry replaces the
     * list.
     */
    public boolean mHaveMoreDataToLoad = false;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_count_member)
    public TextView tv_count_member;
    @BindView(R.id.iv_channel_picture)
    public ImageView iv_channel_picture;
    /**
     * Index of the post whose vote is in flight; submit_like_dislike writes the server's result
     * into listinfo at this index.
     */
    public int position;

    public FragmentManager fragmentManager;
    public Frg_ChannelBio frg_bio;

    /**
     * The tapped row's spinner and vote buttons, taken from OnclickLikeDislike; they stay null
     * until the first tap.
     */
    public AVLoadingIndicatorView pb_like;
    public RelativeLayout rl_like;
    /**
     * True from the submit_like call until one of the three vote callbacks reaches next_vote.
     */
    private boolean vote_pending = false;
    /**
     * Taps that arrived while a vote was pending, replayed first-in first-out by next_vote.
     */
    private final List<Runnable> waiting_votes = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that Calligraphy can apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        // While the bio fragment is showing, back only removes it and keeps the channel open.
        // Otherwise it leaves the activity as usual.
        if (frg_bio.isVisible()) {
            fragmentManager.beginTransaction().remove(frg_bio).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_single);
        continst = this;
        // Must follow setContentView, because binding looks the ids up in the inflated layout. All
        // @BindView fields are null before this call.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        fragmentManager = getSupportFragmentManager();
        frg_bio = new Frg_ChannelBio();
        ((Global) getApplication()).getGitHubComponent().inject_channel_single(this);
        // Built only after the injection above, because the presenter receives
        // retrofitApiInterface. This activity is passed twice, as the channel view and as the
        // unauthorized view.
        all_channelPresenter = new Single_ChannelPresenter(retrofitApiInterface, this, this);
        channelUuid = getIntent().getStringExtra("uuid");
        sharedPreference.setReload(true);
        // create_adapter must run before initi_list, because the scroll listener added there is
        // given mLayoutManager.
        create_adapter();
        initi_list();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows, so a file downloaded meanwhile shows its play button.
        if (rvList.getAdapter() != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Builds the adapter, list and layout manager but leaves the adapter detached; Response
     * attaches it when the first page arrives.
     */
    private void create_adapter() {
        dbAdapter = new DbAdapter(continst);
        adapter = new Adapter_Single_Channel(continst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        // With reverse layout, item 0 sits at the bottom of the screen and later indices stack
        // above it.
        mLayoutManager.setReverseLayout(true);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
    }


    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            all_channelPresenter.Get_List(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    channelUuid, current_paging, 0);

            // Retries call this again, so old listeners are cleared first; otherwise each retry
            // would stack another listener and fire duplicate page requests.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    // Fetches only after a full page. For example, with 20 per page a page of 20
                    // posts allows the next request, while a page of 12 ends paging.
                    if (mHaveMoreDataToLoad) {
                        all_channelPresenter.Get_List(sharedPreference.get_api_token(),
                                sharedPreference.get_uuid(),
                                channelUuid, current_paging, 0);
                    }

                }
            });
        } else {
            // With no network only the no-wifi panel is shown; its try button calls
            // tvAll_tryconnection, which runs this method again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        if (frg_bio.isVisible()) {
            fragmentManager.beginTransaction().remove(frg_bio).commit();
        } else {
            finish();
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The first page hides the list behind a full-screen loader. Later pages keep the list
        // visible and show only the small progress view.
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
    public void onFailure(String appErrorMessage) {
        // Shows a generic error toast plus the retry panel, whose button reruns initi_list from
        // page 1.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Single_Channel body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Single_Channel body) {

        // Builds the member-count label around body.getUserCount().
        tv_count_member.setText("تعداد اعضا: " + body.getUserCount() + " نفر");
        // On the first page, or on a retry, the earlier posts are dropped so the new page replaces
        // them instead of following them.
        if (!mHaveMoreDataToLoad) {
            listinfo.clear();
        }
        listinfo.addAll(body.getPosts());
        // The adapter gets the whole accumulated list, so it shows every page loaded so far.
        adapter.setData(listinfo, Global.getSizeScreen(continst), body.getTitle());
        tv_title.setText(body.getTitle());
        // Passes the description to the bio fragment ahead of time, so it is ready when
        // cl_bio_clickable shows the fragment.
        frg_bio.setDecription(body.getDescription());

        // The image URL is the file base URL from preferences followed by the file's path. The
        // image is circle-cropped and cached on disk.
        Glide.with(continst).load(sharedPreference.get_file_url() + body.getFile().getPath())
                .placeholder(R.drawable.ic_user_placeholder).transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_channel_picture);


        // Checked on the merged list, so the empty message appears only when no page at all held
        // posts.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_item);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        // The first page sets the adapter, which starts the list afresh. Later pages only notify,
        // which keeps the current scroll position.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Routes row taps to OnclickLikeDislike; it is set again on every response.
        adapter.setListener(this);

        // Must come after the two checks above, which still need the previous page's value. For
        // example, with 20 per page, 20 posts set it true so the next Response appends, and 7
        // posts set it false so paging stops.
        if (body.getPosts().size() == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
        // insert the channel, or update its last message if it is already stored
        dbAdapter.open();
        // The database is opened just for this lookup and write, then closed again below.
        if (dbAdapter.getExistedChannel(body.getUuid())) {
            dbAdapter.UPDATE_Channel(body.getUuid(), body.getLast_update_message());
        } else {
            dbAdapter.INSERT_Channel(body);
        }
        dbAdapter.close();
    }

    @Override
    public void showWait_like_dislike() {
        pb_like.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the buttons' space, so the row does not shift while the
        // spinner shows.
        rl_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_like_dislike() {
        pb_like.setVisibility(View.GONE);
        rl_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_like_dislike(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Failures also release the pending vote, so queued taps are not stuck behind a request
        // that has ended.
        next_vote();
    }

    @Override
    public void onServerFailure_like_dislike(Ser_Vote body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        next_vote();
    }

    @Override
    public void submit_like_dislike(Ser_Vote body) {
        // position still belongs to the tap that sent this vote, because queued taps only replay
        // after next_vote below.
        listinfo.get(position).setVote_status(body.getVote());
        listinfo.get(position).setLikes_count(body.getLikes_count());
        listinfo.get(position).setDisLikes_count(body.getDisLikes_count());
        adapter.notifyDataSetChanged();
        next_vote();
    }

    /** Ends the vote in flight and sends the taps that waited for it. */
    private void next_vote() {
        // Each replayed tap that sends a request sets vote_pending and stops the loop. A tap that
        // sends nothing, because there is no network or no login, leaves vote_pending false, so
        // the loop moves on to the next.
        vote_pending = false;
        while (!vote_pending && !waiting_votes.isEmpty()) waiting_votes.remove(0).run();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        // Clears the stored session, then starts Splash with NEW_TASK and CLEAR_TASK, which drops
        // the whole back stack including this activity.
        sharedPreference.logoutUser();
        Intent refresh = new Intent(continst, Splash.class);
        refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(refresh);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        // Same sign-out as in onFailure_logout.
        sharedPreference.logoutUser();
        Intent refresh = new Intent(continst, Splash.class);
        refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(refresh);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        // Same sign-out as in onFailure_logout.
        sharedPreference.logoutUser();
        Intent refresh = new Intent(continst, Splash.class);
        refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(refresh);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The redirect runs at once without waiting for the logout request. That request's
        // callbacks then leave the session and Splash alone.
        loggingOut = true;
        // Logout takes the user uuid before the api token, the reverse of the order used by
        // Get_List and submit_like.
        all_channelPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.redirect(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    public void OnclickLikeDislike(int postion, List<Obj_Message> list, RelativeLayout relativeLayout, AVLoadingIndicatorView aVLoadingIndicatorView, int like_type) {
        // Stored for the vote callbacks. listinfo is replaced by the adapter's list, so later
        // updates act on the list the adapter shows. A second tap before the first answer waits for it.
        if (vote_pending) {
            // The queued lambda captures this tap's own arguments, so a replay acts on the row and
            // list of that tap, not of the latest one.
            waiting_votes.add(() -> OnclickLikeDislike(postion, list, relativeLayout, aVLoadingIndicatorView, like_type));
            return;
        }
        this.position = postion;
        this.listinfo = list;
        this.rl_like = relativeLayout;
        this.pb_like = aVLoadingIndicatorView;
        // On the offline and logged-out paths vote_pending stays false, because no vote callback
        // will arrive to release it.
        if (Global.NetworkConnection()) {
            if (sharedPreference.isLoggedIn()) {
                vote_pending = true;
                // The post uuid is read from the tapped list at postion, the same list that
                // listinfo now refers to.
                all_channelPresenter.submit_like(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(), 2,
                        list.get(postion).getUuid(), like_type, 0);
            } else {
                showdialogin();
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * OK dismisses the dialog and opens Act_Login, while cancel only dismisses it. The lambdas
     * read Dialog_CustomeInst when clicked, and by then it has been assigned.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst,
                v -> {
                    Dialog_CustomeInst.dismiss();
                    startActivity(new Intent(continst, Act_Login.class));
                },
                v -> {
                    Dialog_CustomeInst.dismiss();
                });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Both the no-network and the retry buttons restart loading from page 1 and replace the list.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.cl_bio_clickable)
    public void cl_bio_clickable() {
        // Puts the bio fragment into fl_channel_single; back or iv_back removes it again.
        fragmentManager.beginTransaction().replace(R.id.fl_channel_single, frg_bio).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        all_channelPresenter.onDestroy();
    }

}
