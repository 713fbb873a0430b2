/*
 * Shows forum messages that match a hashtag search as a paged list, and ends the session when the
 * server rejects the token. initi_list stores the search text, resets paging and asks
 * HashtagForumPresenter for page 1. It then attaches an endless-scroll listener that asks for
 * further pages while the last page came back full. The presenter reports back through
 * showWait/removeWait, Response, onFailure/onServerFailure and SetLogOut (on a 401); the logout
 * results arrive through the UnauthorizedView callbacks. current_paging and mHaveMoreDataToLoad
 * are shared between the request side and the callbacks: they choose between the full-screen and
 * bottom loaders, and between replacing and appending rows.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagForum;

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
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_Forum_List;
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

public class Frg_Hashtag_Forum extends Fragment implements HashtagView, HashtagView.forum, UnauthorizedView {

    /**
     * Filled in by the injector component during onCreateView, before the presenter is built from
     * it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;

    Adapter_Forum_List adapter;
    LinearLayoutManager mLayoutManager;
    List<Obj_Message> listinfo;
    FragmentActivity contInst;
    View rootView;
    ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so that the logout callbacks return early, because SetLogOut has already
     * cleared the session and moved to Splash itself.
     */
    private boolean loggingOut = false;
    /**
     * One-based page of the request in flight. Page 1 means a fresh search, which replaces the
     * list and shows the full-screen loader.
     */
    int current_paging = 1;
    AlphaInAnimationAdapter alphaAdapter;
    private String caret, body;
    /**
     * mHaveMoreDataToLoad becomes true only when the previous page returned exactly perPage items.
     * It gates onLoadMore, and in Response it chooses between setAdapter and notifyDataSetChanged.
     */
    private boolean mHaveMoreDataToLoad = false, first_loading = true;
    private HashtagForumPresenter hashtagForumPresenter;
    public String type_param = "all";

    @Override
    public void onResume() {
        // When the preference flag reports a status change, this empties the visible list and
        // re-runs the search with the last stored body.
        super.onResume();
        if (sharedPreference.getStatus_change_all()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            initi_list(body);
        }
    }

    /**
     * listinfo is the one list that Response fills and then hands to the adapter through setData.
     * The layout manager created here is the one the scroll listener in initi_list watches.
     */
    private void create_adapter() {
        adapter = new Adapter_Forum_List(contInst);
        listinfo = new ArrayList<>();
        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_forum(this);
        hashtagForumPresenter = new HashtagForumPresenter(retrofitApiInterface, this, this, this);
        create_adapter();
        return rootView;
    }

    public void get_caret(String c) {
        caret = c;
    }

    /**
     * Example with perPage 10: page 1 returns 10 items, so the flag turns true. Scrolling to the
     * end raises current_paging to 2 and requests page 2. If page 2 returns 4 items, the flag
     * turns false and further scrolls send nothing.
     */
    public void initi_list(String body2) {
        body = body2;
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            hashtagForumPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body2, 1, 1, 0);
            // Removing the old listener stops an earlier search from paging. Each new listener
            // captures body2, so it only ever pages its own search text.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        hashtagForumPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body2, 1, current_paging, 0);
                    }
                }
            });
        } else {
            // While offline only the no-connection panel is shown; the list and the paging fields
            // keep their previous values.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the offline panel's try-again view and the retry view restart the last search from page
     * 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View v) {
        initi_list(body);
    }

    @Override
    public void SetLogOut() {
        loggingOut = true;
        hashtagForumPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String str) {
        if (loggingOut) return;

        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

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
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String str) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(String str) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message body) {
        sharedPreference.setStatus_hashtag_Bahoosh(true);
        if ((current_paging == 1) && (!listinfo.isEmpty())) {
            listinfo.clear();
        }
        listinfo.addAll(body.getData());
        adapter.setData(listinfo);
        tvNotItem.setText("موردی یافت نشد");
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // At this point the flag still holds the previous page's value. A fresh search (reset to
        // false) therefore attaches the adapter, while a follow-up page only notifies it.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example with perPage 20: 20 items means more may exist, 7 items means none. A last page
        // of exactly 20 leads to one more request that returns nothing and clears the flag.
        int last_id = body.getData().size();
        if (last_id == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void onDestroy() {
        // Disposing the presenter's subscriptions stops pending requests from calling back into
        // this fragment after it is destroyed.
        super.onDestroy();
        if (hashtagForumPresenter != null)
            hashtagForumPresenter.onDestroy();
    }
}
