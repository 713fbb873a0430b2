/*
 * Shows a paged list of search results in a RecyclerView, fetched through SearchPresenter with the
 * uuid and api token stored in ClsSharedPreference. onCreateView injects the Retrofit interface,
 * binds the views, builds the presenter and adapter, then calls InitList with an empty query.
 * InitList and the endless-scroll listener request pages, and the presenter answers through
 * ShowWait, Response, RemoveWait or the failure callbacks. Those callbacks share current_paging
 * and mHaveMoreDataToLoad to tell a first page from a later one. The logout callbacks clear the
 * stored session and restart at Splash, but they return early once SetLogOut has set loggingOut.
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

public class Frg_Train extends Fragment implements UnauthorizedView, SearchView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private View view;
    ClsSharedPreference sharedPreference;
    /**
     * Set only by SetLogOut, so the presenter's later logout callbacks skip a second logout and
     * restart.
     */
    private boolean loggingOut = false;
    FragmentActivity contInst;
    private List<Obj_Search> listinfo;
    private Adapter_Search adapter_search;
    private LinearLayoutManager mLayoutManager;
    /**
     * A value of 1 makes Response replace the rows and ShowWait show the full-screen loader;
     * higher values mean a later page is being loaded.
     */
    private int current_paging = 1;
    private String p_uuid = "";
    SearchPresenter searchPresenter;
    /**
     * Set by Response when a page came back full. While it is false, onLoadMore fetches nothing.
     */
    private boolean mHaveMoreDataToLoad = false;
@Inject   public  RetrofitApiInterface retrofitApiInterface;
    String value1;

    /**
     * Arguments are an empty Bundle; nothing reads them back here.
     */
    public static Frg_Train newInstance() {

        Frg_Train fragment = new Frg_Train();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }





    /**
     * Restarts the list for the given query. It must run after createAdapter, because it uses
     * listinfo, adapter_search and mLayoutManager.
     */
    public void InitList(final String search) {
        try {
            if (Global.NetworkConnection()) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_search.notifyDataSetChanged();
                }
                // Resets paging so that ShowWait and Response treat the coming answer as page 1.
                current_paging = 1;
                mHaveMoreDataToLoad = false;

                // Drops answers still due for an earlier query, so they cannot replace these rows.
                searchPresenter.compositeDisposable.clear();
                // Requests page 1 for this query.
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), search, 1, 1, 0);

                // Removes the listener from any earlier InitList call, so old listeners cannot
                // keep fetching pages for a previous query.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        current_paging++;
                        // the next page number comes from the scroll listener
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), search, 1, current_page, 0);
                        }
                    }

                });

            } else {
                // With no network nothing is requested; the retry buttons on this panel call
                // InitList again.
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons restart with an empty query, so any earlier search text is not reused.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        InitList("");
    }

    /**
     * Only adds the retry panel; the loading panels keep whatever state ShowWait gave them.
     */
    @Override
    public void OnFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailur(Ser_Search response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every waiting and error panel and shows the list, whether a first or a later page was
     * loading.
     */
    @Override
    public void RemoveWait() {
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Restarts at Splash in a new task, clearing the back stack, after the session is wiped.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response_status) {
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent i = new Intent(contInst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(i);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles each page the presenter returns and decides, from its size, whether scrolling may
     * load another one.
     */
    @Override
    public void Response(Ser_Search response) {
        try {
            // A first-page answer replaces the rows; later pages keep them.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
            }
            // Each page is appended to the rows already shown, and the adapter gets the list.
            listinfo.addAll(response.getData());
            adapter_search.setData(listinfo);
            // The empty text is set on every page; the visibility below decides whether it shows.
            tvNotItem.setText("دوره ای یافت نشد");
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }
            // The flag still holds the value from the previous page here. When it is false (first
            // page) the adapter is attached; otherwise only a refresh is signalled.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapter_search);
            } else {
                adapter_search.notifyDataSetChanged();
            }
            // A page as long as meta per-page may have a successor. For example, with per-page 10,
            // a page of 10 rows sets true; a next page of 4 sets false and stops paging.
            if (response.getData().size() == response.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loggingOut is set first so the presenter's logout callbacks return early. The local session
     * is cleared without waiting for the server answer.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();

    }

    /**
     * Page 1 swaps the list for the full-screen loader; later pages keep the list visible and show
     * the small bottom progress view.
     */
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

    /**
     * The raw 1 passed to LinearLayoutManager is its vertical orientation value, hence the lint
     * suppression.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_search = new Adapter_Search(contInst,1);
        mLayoutManager = new LinearLayoutManager(contInst, 1, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);

    }

    /**
     * The order matters: injection must fill retrofitApiInterface before the presenter gets it,
     * and binding must set rvList before createAdapter and InitList use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);


        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_train(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenter = new SearchPresenter(retrofitApiInterface, this, getActivity(), this);
        createAdapter();
        InitList("");
        return view;
    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Same logout-and-restart path as Responce_logout, used when the logout request itself fails.
     */
    @Override
    public void onFailure_logout(String error) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same path as onFailure_logout, for an error reported by the server.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    /**
     * The null check covers a fragment destroyed before onCreateView built the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchPresenter != null)
            searchPresenter.onDestroy();
    }
}
