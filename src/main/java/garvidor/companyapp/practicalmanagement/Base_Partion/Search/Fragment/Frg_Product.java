/*
 * Shows product search results in a paged list and reacts to the search and logout callbacks it
 * implements. onCreateView injects the API interface, binds the views, then builds the presenter
 * and the adapter. InitList starts a query from page 1 and installs a scroll listener that asks
 * for further pages. ShowWait, Response, the failure methods and RemoveWait toggle the loading,
 * retry, no-network and list panels, sharing current_paging and mHaveMoreDataToLoad with that
 * scroll listener. SetLogOut and the three logout callbacks all clear the stored login and restart
 * at Splash, with loggingOut keeping the callbacks from doing it a second time.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment;

import android.annotation.SuppressLint;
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

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter.Adapter_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_Product extends Fragment implements SearchView, UnauthorizedView {
    /**
     * Rows shown in the list; Response hands this same list to the adapter, replacing it for page
     * 1 and extending it for later pages.
     */
    public List<Obj_Search> listinfo;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;

    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;

    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    public View view;
    public FragmentActivity contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so that the logout callbacks arriving after its request return early
     * instead of restarting Splash again.
     */
    private boolean loggingOut = false;
    public Adapter_Search adapter_search;
    public LinearLayoutManager mLayoutManager;
    /**
     * Stays 1 while the first page is pending; the scroll listener raises it, which makes ShowWait
     * show only the bottom spinner and makes Response append rather than replace.
     */
    public int current_paging = 1;
    public String p_uuid = "";
    /**
     * True when the last page came back full, so another page may exist; Response also reads it to
     * choose between attaching the adapter and only notifying it.
     */
    public boolean mHaveMoreDataToLoad = false;

    public SearchPresenter searchPresenter;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public static Frg_Product newInstance() {
        Bundle args = new Bundle();
        Frg_Product fragment = new Frg_Product();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_search = new Adapter_Search(contInst, 4);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: injection fills retrofitApiInterface before the presenter receives it,
        // and binding fills rvList before createAdapter uses it.
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_product(Frg_Product.this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenter = new SearchPresenter(retrofitApiInterface, this, getActivity(), this);
        createAdapter();
        return view;
    }

    /**
     * Starts a fresh search for name: empties the shown rows, resets paging, requests page 1 and
     * replaces the scroll listener so that later pages use the same name. Without a connection it
     * only swaps the list for the no-network panel. Any exception, such as a call before
     * onCreateView has created listinfo, is printed and swallowed.
     */
    public void InitList(String name) {
        try {
            if (Global.NetworkConnection()) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_search.notifyDataSetChanged();
                }

                current_paging = 1;
                // Reset to false so that the first Response attaches the adapter to rvList instead
                // of only notifying it.
                mHaveMoreDataToLoad = false;
                // Drops answers still due for an earlier query, so they cannot replace these rows.
                searchPresenter.compositeDisposable.clear();
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), name, 4, 1, 0);

                String finalName = name;
                // Removing the old listener keeps it from requesting more pages of the previous
                // query.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // The counter rises on every load-more event, whether or not a request is
                        // then sent.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), finalName, 4, page, 0);
                        }
                    }
                });
            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }
        } catch (Exception item) {
            item.printStackTrace();
        }
    }

    @Override
    public void OnFailure(String failure) {
        // Showing rlRetry offers another attempt; tvRetry and tvAll_tryconnection both lead back
        // to InitList with an empty name.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailur(Ser_Search searchMyModel) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWait() {
        // Hides every wait, error and no-network panel and reveals the list, whichever page was
        // loading.
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change serverResponse_logout) {
        // Returns early once SetLogOut has already cleared the session and restarted Splash.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // Closing all the Activities from stack
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Search method_search) {
        try {
            sharedPreference.setFrgForumFirst(true);
            // A page-1 response replaces the rows, which also drops anything left from a previous
            // query; if getData() returns null, addAll throws and the catch swallows it before the
            // adapter or the empty label is updated.
            if (current_paging == 1) {
                if (!listinfo.isEmpty())
                    listinfo.clear();
            }
            // Each page is appended to the rows already shown.
            listinfo.addAll(method_search.getData());
            adapter_search.setData(listinfo);
            tvNotItem.setText("محصولی یافت نشد");
            // The empty label is shown only when no page so far has delivered any row.
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else
                tvNotItem.setVisibility(View.GONE);

            // Reads the flag left by the previous response: after InitList or a short page it is
            // false and the adapter is attached again, otherwise the adapter is only told that
            // rows were appended.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapter_search);
            } else
                adapter_search.notifyDataSetChanged();

            // A full page means more may follow: with a per-page size of 10, a reply of 10 rows
            // sets the flag so the next scroll requests another page, while 7 rows clear it and
            // further scrolling sends nothing.
            if (method_search.getData().size() == method_search.getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetLogOut() {
        // Set before the request so the logout callbacks return early; the session is cleared and
        // Splash started right away, without waiting for the server's answer.
        loggingOut = true;
        try {
            searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent i = new Intent(getActivity(), Splash.class);
            // Closing all the Activities from stack
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(i);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ShowWait() {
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
    public void onFailure_logout(String failure) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // Closing all the Activities from stack
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change searchMyModel) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        // Closing all the Activities from stack
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout request shows no wait indicator on this screen.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Bound to both the no-network and the retry buttons; it reloads with an empty name, not the
     * last query.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        InitList("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onCreateView never ran, so it is checked before being
        // destroyed.
        if (searchPresenter != null)
            searchPresenter.onDestroy();
    }

}
