/*
 * Shows paged search results in a vertical list through SearchPresenter, and also handles the
 * presenter's logout callbacks. onCreateView must run first: it fills retrofitApi, binds the
 * views, then builds the presenter, the adapter and the empty listinfo that InitList and Response
 * share. InitList resets paging and asks for page 1, an endless-scroll listener asks for later
 * pages while mHaveMoreDataToLoad is true, and Response merges each page into listinfo. ShowWait
 * and RemoveWait switch between a full loading panel for page 1 and a small bottom spinner for
 * later pages, and failures reveal a retry panel whose tap restarts the search with empty text.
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

public class Frg_Fasl extends Fragment implements SearchView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @Inject
    public RetrofitApiInterface retrofitApi;

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;

    /**
     * Page counter read by ShowWait and Response. A value of 1 means a fresh search, so Response
     * drops old rows and ShowWait hides the list behind the full loading panel. InitList resets it
     * to 1 and each onLoadMore adds one.
     */
    public int current_paging = 1;
    public View view;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    public LinearLayoutManager mLayoutManager;
    public SearchPresenter searchPresenter;
    public FragmentActivity contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before it asks the server to log out, so the later logout callbacks return
     * at once instead of clearing preferences and starting Splash a second time.
     */
    private boolean loggingOut = false;
    public String p_uuid = "";
    public Adapter_Search adapter_train;
    /**
     * Rows shown by the adapter. create_adapter creates it, InitList and page-1 responses clear
     * it, and Response appends to it.
     */
    public List<Obj_Search> listinfo;
    /**
     * True only when the last page came back full, meaning the server may hold more. It gates
     * onLoadMore and also tells Response whether to attach the adapter or just refresh it.
     */
    public boolean mHaveMoreDataToLoad = false;

    /**
     * Builds the fragment with an empty argument bundle; nothing here reads arguments back.
     */
    public static Frg_Fasl newInstance() {
        Bundle args = new Bundle();
        Frg_Fasl fragment = new Frg_Fasl();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a new search for searchtxt. It needs onCreateView to have run, because it uses
     * listinfo, adapter_train, rvList and searchPresenter. Any exception is printed and swallowed.
     * Without a connection it only swaps the list for the no-network panel.
     */
    public void InitList(String searchtxt) {
        try {
            if (Global.NetworkConnection()) {
                // Empties the visible list at once so rows from the previous query don't stay on
                // screen while page 1 loads.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_train.notifyDataSetChanged();
                }
                // Resetting to page 1 makes ShowWait use the full loading panel and Response
                // replace rows. Clearing the flag makes Response attach the adapter again.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                // Drops answers still due for an earlier query, so they cannot replace these rows.
                searchPresenter.compositeDisposable.clear();
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), searchtxt, 2, 1, 0);

                // Leaves a single listener, bound to this searchtxt; an old listener left in place
                // would keep fetching pages of an earlier query.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // Counted before the check, so ShowWait and Response treat the next answer
                        // as a later page. The request repeats page 1's arguments with the
                        // listener's currentPage and is skipped when the last page was short.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), searchtxt, 2, currentPage, 0);
                        }
                    }
                });

            } else {
                // Retry taps on this panel lead back into InitList.
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_logout(String message) {
        // Skipped once SetLogOut has started a logout. Otherwise it clears the stored session,
        // opens Splash in a fresh task that replaces every current activity, and shows a short
        // toast.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent a = new Intent(contInst, Splash.class);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(a);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        // A server-side failure of the logout call ends in the same local sign-out as
        // onFailure_logout.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent a = new Intent(contInst, Splash.class);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(a);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }


    /**
     * Network-level failure: shows a toast and the retry panel and leaves the list as it was.
     */
    @Override
    public void OnFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The server answered with an error; the same toast-and-retry handling applies, with a
     * different message.
     */
    @Override
    public void OnServerFailur(Ser_Search ser_login) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Ends any loading state: shows the list and hides every overlay, including the bottom spinner
     * used for later pages.
     */
    @Override
    public void RemoveWait() {
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change model) {
        // Guarded like the other logout callbacks. The try block turns a failure while starting
        // Splash into a printed stack trace.
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent a = new Intent(contInst, Splash.class);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(a);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one page into the list: page 1 replaces earlier rows and later pages are appended.
     * With a page size of 10, a first page of 10 rows sets mHaveMoreDataToLoad, so scrolling asks
     * for page 2. A page 2 of 4 rows leaves 14 rows and ends loading.
     */
    @Override
    public void Response(Ser_Search model) {
        try {
            // Sets a shared-preference flag on every response handled here.
            sharedPreference.setFrgForumFirst(true);

            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();

                }
            }
            listinfo.addAll(model.getData());
            adapter_train.setData(listinfo);
            // The empty-result text is set each time but shown only when listinfo ends up empty.
            tvNotItem.setText("فصلی یافت نشد");
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            // This check runs before the update below, so it describes the previous page. The flag
            // is false after InitList, so the first page attaches the adapter to rvList; later
            // pages only notify the adapter that is already attached.
            if (!mHaveMoreDataToLoad)
                rvList.setAdapter(adapter_train);
            else
                adapter_train.notifyDataSetChanged();

            // A full page means more may follow. A shorter one, including an empty one, ends
            // paging for this query.
            if (model.getData().size() == model.getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets loggingOut first so the presenter's logout callbacks do nothing. It then sends the
     * logout request, clears the stored session locally without waiting for the reply, opens
     * Splash in a cleared task and finishes the host activity.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent a = new Intent(getActivity(), Splash.class);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(a);
        getActivity().finish();
    }

    /**
     * On page 1 the list is hidden behind the full loading panel. On later pages the rows stay
     * visible and only the bottom spinner appears.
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

    public Frg_Fasl() {
    }

    /**
     * Needs contInst and the bound rvList, which is why it runs at the end of onCreateView. The
     * adapter is attached to rvList only later, in Response.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter_train = new Adapter_Search(contInst, 2);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * The order matters. Injection fills retrofitApi before SearchPresenter receives it, binding
     * fills the views before create_adapter uses rvList, and contInst is set before the preference
     * helper and the adapter use it. No search starts here; InitList must be called separately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_fasl(this);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenter = new SearchPresenter(retrofitApi, this, getActivity(), this);

        create_adapter();
        return view;
    }

    /**
     * Both the no-network button and the retry button restart the search with empty text, not with
     * the last query.
     */
    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        InitList("");
    }

    /**
     * searchPresenter is null if no view was ever created; otherwise the presenter is told to
     * release its work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchPresenter != null)
            searchPresenter.onDestroy();
    }
}
