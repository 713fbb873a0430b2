/*
 * Shows the posts that match a hashtag search as a paged, scrolling list, and signs the user out
 * when the server rejects the session. initi_list stores the search text, resets paging and asks
 * HashtagChannelPresenter for page 1. The presenter calls back showWait and removeWait, then one
 * of Response, onServerFailure, onFailure or SetLogOut. Response adds each page to listinfo, and
 * the scroll listener asks for more pages while the last one came back full. onCreateView must
 * have bound the layout and built the presenter before initi_list, onResume or the retry buttons
 * run.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagChannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter.Adapter_Channel_Hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_Hashtag_channel extends Fragment implements HashtagView, HashtagView.channel, UnauthorizedView {

    /**
     * Must be set before onCreateView builds the presenter, which keeps this reference.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;

    public FragmentActivity contInst;

    public ClsSharedPreference sharedPreference;
    /**
     * SetLogOut sets this so that the logout callbacks below skip their own sign-out, which
     * SetLogOut has already done.
     */
    private boolean loggingOut = false;
    public AlphaInAnimationAdapter alphaAdapter;
    public LinearLayoutManager mLayoutManager;
    public Adapter_Channel_Hashtag adapter;

    /**
     * Page of the latest request, starting at 1. showWait uses it to choose between the
     * full-screen loader (page 1) and the footer spinner.
     */
    public int current_paging = 1;
    /**
     * True when the last page held exactly perPage items, so another page may exist. Response also
     * reads the old value to decide whether to attach the adapter or refresh it.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;

    public List<Obj_Message> listinfo;
    public HashtagChannelPresenter hashtagChannelPresenter;

    public String type_param = "all";
    /**
     * body keeps the last search text given to initi_list, so onResume and the retry buttons can
     * run it again.
     */
    public String caret,body;


    public Frg_Hashtag_channel() {
    }

    public View rootView;

    /**
     * When the shared status-change flag is set, drops the shown posts and reruns the last search
     * from page 1. The adapter is told about the clear so that it stops drawing rows that were
     * removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getStatus_change_all()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            initi_list(body);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_channel(this);
        hashtagChannelPresenter = new HashtagChannelPresenter(retrofitApiInterface, this, this, this);

        create_adapter();

        return rootView;
    }

    /**
     * The adapter is attached to rvList only when the first page arrives in Response, not here.
     */
    private void create_adapter() {

        adapter = new Adapter_Channel_Hashtag(contInst);
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list(body);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the stored session and starts Splash in a new task, so back cannot return here. The
     * two logout failure handlers below do the same, so the user is signed out locally whatever
     * the server answers.
     */
    @Override
    public void Responce_logout(Ser_Status_Change change) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(contInst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mainIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(contInst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mainIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change appErrorMessage) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(contInst, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mainIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs before every outcome of a search. A failure handler that runs after it may show the
     * retry panel again.
     */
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

    /**
     * On page 1 the full-screen loader takes the place of the list. On later pages the list stays
     * visible and only the footer spinner shows.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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
    public void Response(Ser_Message body) {

        sharedPreference.setStatus_hashtag_channel(true);

        if (current_paging == 1 && !listinfo.isEmpty())
            listinfo.clear();
        listinfo.addAll(body.getData());
        adapter.setData(listinfo);

        tvNotItem.setText("پستی یافت نشد");

        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // Uses the flag as it was before this page. initi_list resets it to false, so the first
        // page attaches the adapter; it is true only when another page was asked for, so later
        // pages just refresh.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Example: with perPage 10, a page of 10 items keeps loading open, while a page of 7 ends
        // it.
        if (body.getData().size() == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }


    }

    /**
     * Runs on a 401 from the search. Sends the logout request but signs out locally and leaves at
     * once without waiting for it. loggingOut is set first, so the request's callbacks do nothing
     * if they still arrive.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        hashtagChannelPresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getDeviceId_2(),
                Global.getMacAddr(),
                0);
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(getActivity(), Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(mainIntent);
        getActivity().finish();
    }

    public void get_caret(String caret) {
        this.caret = caret;
    }

    /**
     * Paging is reset before the page-1 request, so showWait shows the full-screen loader and
     * Response treats the answer as a new list.
     */
    public void initi_list(String body) {
        this.body = body;
        if (Global.NetworkConnection()) {

            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            hashtagChannelPresenter.SearchHashtag(
                    sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(),
                    body,
                    0,
                    1,
                    0);

            // Old listeners are removed so each search keeps one scroll listener. Without this,
            // earlier listeners would also send page requests.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter goes up on every load-more callback, but a request is sent only
                    // while the last page came back full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        hashtagChannelPresenter.SearchHashtag(
                                sharedPreference.get_uuid(),
                                sharedPreference.get_api_token(),
                                body,
                                0,
                                current_paging,
                                0);
                    }
                }
            });
        } else {
            // Offline: only the no-network panel is shown, and paging state and the list stay as
            // they were.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disposes the presenter's subscriptions so pending answers never reach this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hashtagChannelPresenter != null)
            hashtagChannelPresenter.onDestroy();
    }


}
