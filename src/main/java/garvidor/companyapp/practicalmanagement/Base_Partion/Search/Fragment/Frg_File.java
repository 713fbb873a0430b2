/*
 * Lists search results as files in a paged vertical list through SearchPresenter and handles the
 * presenter's logout callbacks. onCreateView fills retrofitApi, binds the views, builds the
 * presenter and calls createAdapter, so it must run before InitList. InitList resets paging and
 * requests the first page, scroll-driven onLoadMore asks for later pages while mHaveMoreDataToLoad
 * is true, and Response merges each page into listinfo before handing it to the adapter together
 * with model_course. ShowWait and RemoveWait switch the loading UI between a full panel and a
 * bottom spinner, and errors expose a retry panel that restarts with empty text.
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
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter.Adapter_Search_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_File extends Fragment implements SearchView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)public TextView tvNotItem;
    @BindView(R.id.rlRetry)public RelativeLayout rlRetry;
    @Inject public RetrofitApiInterface retrofitApi;
    /**
     * Tells ShowWait and Response whether the pending answer is a fresh search (1) or a later
     * page. InitList sets it to 1 and onLoadMore increments it.
     */
    public int current_paging=1;
    public View view;
    @BindView(R.id.rlMain)public RelativeLayout rlMain;
    @BindView(R.id.rvList)public RecyclerView rvList;
    public SearchPresenter searchPresenter;
    public FragmentActivity contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Raised by SetLogOut before its request goes out, so the logout callbacks skip their own
     * sign-out and don't open Splash twice.
     */
    private boolean loggingOut = false;
    public String p_uuid="";
    public Adapter_Search_File adapter_search;
    /**
     * Shared between the adapter, InitList and Response. It is cleared on a new search and on
     * page-1 answers, and grows by one page per later answer.
     */
    public List<Obj_Search> listinfo;
    public Obj_Model model_course;
    /**
     * Records whether the previous page was full. onLoadMore fetches only while it is true, and
     * Response uses it to choose between attaching and refreshing the adapter.
     */
    public boolean mHaveMoreDataToLoad = false;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.pv_loadingbt) public ProgressView pv_loadingbt;
    public static Frg_File newInstance() {
        Bundle args = new Bundle();
        Frg_File fragment = new Frg_File();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Begins a fresh search for searchtxt. It depends on onCreateView having created listinfo,
     * adapter_search, rvList and searchPresenter, and any exception is printed and dropped. With
     * no connection only the no-network panel appears.
     */
    public void InitList(String searchtxt) {
        try {
            if (Global.NetworkConnection()) {
                // Clears the old rows now so they don't stay visible while the first page loads.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapter_search.notifyDataSetChanged();
                }

                // Page 1 makes ShowWait show the full panel and Response replace the rows. The
                // cleared flag makes Response attach the adapter anew.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                // Drops answers still due for an earlier query, so they cannot replace these rows.
                searchPresenter.compositeDisposable.clear();
                searchPresenter.GetSearchList(sharedPreference.get_uuid(),
                        sharedPreference.get_api_token(), searchtxt, 3, 1, 0);
                // Only one scroll listener survives, tied to this searchtxt; otherwise an old
                // listener would keep paging an earlier query.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {
                        // Incremented even when nothing is fetched. While the last page was full,
                        // the same query is requested again for the listener's currentPage.
                        current_paging++;
                        if (mHaveMoreDataToLoad)
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(),
                                    sharedPreference.get_api_token(), searchtxt, 3, currentPage, 0);
                    }
                });

            } else {
                // The buttons on this panel route back into InitList.
                rlNoWifi.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failure: a toast plus the retry panel, with existing rows left untouched.
     */
    @Override
    public void OnFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The server rejected the request; same retry handling, different toast text.
     */
    @Override
    public void OnServerFailur(Ser_Search ser_login) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Clears every loading and error overlay and shows the list.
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
        // Ignored after SetLogOut; otherwise it clears the stored session, opens Splash in a
        // cleared task and shows a toast, printing any exception.
        if (loggingOut) return;
        try {
            sharedPreference.logoutUser();
            Intent a=new Intent(contInst,Splash.class);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(a);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Page 1 replaces the rows and later pages append. With a page size of 20, a page of 20 rows
     * keeps paging on and a page of 8 stops it; two pages of 20 and 8 leave 28 rows.
     */
    @Override
    public void Response(Ser_Search model) {
        try {
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
            }

            listinfo.addAll(model.getData());
            adapter_search.setData(listinfo, model_course);
            // The empty-result text is set on every response and becomes visible only when no rows
            // remain.
            tvNotItem.setText("فایلی یافت نشد");
            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            // The flag still reflects the previous page here. After InitList it is false, so the
            // first answer attaches the adapter; later answers just notify it.
            if (!mHaveMoreDataToLoad)
                rvList.setAdapter(adapter_search);
            else
                adapter_search.notifyDataSetChanged();

            // Paging continues only while pages come back exactly full; a short or empty page ends
            // it.
            if (model.getData().size() == model.getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Sets loggingOut first so the callbacks below stay silent, then sends the logout request and
     * signs out locally right away. It opens Splash in a cleared task and finishes the host
     * activity; any exception along the way is printed.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        try {
            searchPresenter.Logout(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(),
                    Global.getDeviceId_2(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent a = new Intent(getActivity(), Splash.class);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(a);
            getActivity().finish();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * The first page gets the full-screen loading panel; later pages keep the list on screen and
     * show only the bottom spinner.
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

    public Frg_File(){}

    /**
     * Must run after binding and after contInst is set, as onCreateView does. Nested scrolling is
     * turned on for rvList, and the adapter is attached only in Response.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter(){
        listinfo = new ArrayList<>();
        adapter_search=new Adapter_Search_File(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    /**
     * Injection comes first so SearchPresenter receives a filled retrofitApi, and binding precedes
     * createAdapter because it uses rvList. No search is started here.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_file(this);
        ButterKnife.bind(this, view);
        contInst=getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenter=new SearchPresenter(retrofitApi, this, getActivity(),this);
        createAdapter();
        return view;
    }

    /**
     * When no logout is already under way, a failed logout still clears the local session and
     * returns to Splash in a cleared task.
     */
    @Override
    public void onFailure_logout(String message) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent a = new Intent(contInst, Splash.class);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(a);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    /**
     * A server error on logout is treated like onFailure_logout.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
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
     * Both buttons restart with an empty query rather than the previous one.
     */
    @OnClick({R.id.tvRetry,R.id.tvAll_tryconnection}) public void tvAll_tryconnection(View view){InitList("");}

    /**
     * searchPresenter stays null when onCreateView never ran, hence the check before telling it to
     * release its work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchPresenter != null)
            searchPresenter.onDestroy();
    }
}
