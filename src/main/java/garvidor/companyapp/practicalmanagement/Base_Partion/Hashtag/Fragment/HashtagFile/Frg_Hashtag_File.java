/*
 * Shows a paged list of files for one hashtag. It loads each page through HashtagFilePresenter and
 * gets the results back through the view interfaces it implements itself. onCreateView binds the
 * views, injects retrofitApi, builds the presenter, then the adapter, then sends the first
 * request, in that order because each step uses what the one before it set. initi_list resets
 * paging and installs an endless-scroll listener that asks for later pages, and Response merges
 * each page into listinfo. A 401 or any logout callback clears the stored session and restarts the
 * app at Splash with a fresh task.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagFile;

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

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_Hashtag_File extends Fragment implements HashtagView,HashtagView.file,UnauthorizedView {

    /**
     * Filled by the injection call in onCreateView, which must run before the presenter is built
     * from it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    View rootView;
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
    /**
     * Host activity captured in onCreateView; used as the context for toasts, the adapter and the
     * Splash intents.
     */
    FragmentActivity contInst;
    LinearLayoutManager mLayoutManager;
    private Adapter_List_Files_Caret adapter;
    private AlphaInAnimationAdapter alphaAdapter;
    /**
     * caret is the search term sent with every SearchHashtag call; it stays null until get_caret
     * is called.
     */
    String caret,body;
    /**
     * Rows of all pages loaded so far; created in create_adapter and handed to the adapter after
     * each response.
     */
    List<Obj_Data> listinfo;
    /**
     * Page of the current request; 1 means a fresh load, which showWait and Response handle
     * differently from later pages.
     */
    int current_paging=1;
    ClsSharedPreference sharedPreference;
    /**
     * Once SetLogOut sets this, the logout callbacks return at once instead of clearing the
     * session and opening Splash again.
     */
    private boolean loggingOut = false;
    HashtagFilePresenter hashtagFilePresenter;
    /**
     * True when the last page came back full, so more may exist; it gates onLoadMore and, in
     * Response, chooses between attaching the adapter and only refreshing it.
     */
    boolean mHaveMoreDataToLoad = false;

    boolean first_loading=true;
    String type_param="all";

    @Override
    public void onResume() {
        super.onResume();
        // While the shared status-change flag is set, every resume empties the list and reloads it
        // from page 1.
        if(sharedPreference.getStatus_change_all()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            initi_list();
        }
    }
    private void create_adapter(){

        // Must run before initi_list, because the scroll listener reads mLayoutManager and
        // Response writes into listinfo.
        adapter = new Adapter_List_Files_Caret(contInst);
        listinfo = new ArrayList<>();

        alphaAdapter = new AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }
    public void get_caret(String caret_get){
        caret = caret_get;
    }
    public void initi_list(){
        body = body;
        if (Global.NetworkConnection()) {
            // The reset makes showWait show the full-screen loader and makes Response replace the
            // list instead of appending to it.
            current_paging =1;mHaveMoreDataToLoad=false;first_loading=true;
             hashtagFilePresenter.SearchHashtag(sharedPreference.get_uuid(),sharedPreference.get_api_token(),caret,2,current_paging,0);
            // Dropping old listeners first stops repeated calls from resume or retry from stacking
            // several load-more listeners.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every trigger, but a request goes out only when the
                    // previous page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        hashtagFilePresenter.SearchHashtag(sharedPreference.get_uuid(),sharedPreference.get_api_token(),caret,2,current_paging,0);
                    }
                }
            });
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_file(this);
        // The fragment passes itself for all three view roles, so every result and failure
        // callback lands back in this class.
        hashtagFilePresenter = new HashtagFilePresenter(retrofitApi,this,this,this);
        create_adapter();
        initi_list();
        return rootView;
    }
    //region : response interface Extension
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Skipped when SetLogOut started this logout, because it has already cleared the session
        // and opened Splash.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so Back cannot return to
        // the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onFailure(String errorEvent) {
        Toast.makeText(contInst,R.string.errorserver,Toast.LENGTH_SHORT).show();
        // Shows the retry panel, whose button reruns initi_list through tvAll_tryconnection.
        rlRetry.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailure_logout(String errorEvent) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure(String errorEvent) {
        Toast.makeText(contInst,R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید", Toast.LENGTH_SHORT).show();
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
    public void removeWait_logout() {

    }
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the list is hidden behind the full-screen loader; later pages keep the list
        // visible and show the small bottom spinner.
        if (current_paging==1) {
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
    public void showWait_logout() {

    }
    /**
     * The no-connection button and the retry button both restart loading from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        initi_list();
    }
    @Override
    public void SetLogOut() {
        loggingOut = true;
        // The server logout request is not awaited: the session is cleared and Splash opened
        // straight away.
        hashtagFilePresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(),Global.getDeviceId_2(),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }
    //endregion
    @Override
    public void Response(Ser_Products response) {
        sharedPreference.setStatus_hashtag_file(true);
        // Page 1 replaces the rows; later pages append to them.
        if (current_paging == 1) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNotItem.setText("فایلی یافت نشد");
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
        }else
            tvNotItem.setVisibility(View.GONE);
        // The flag still holds the previous page's result here. After the reset in initi_list it
        // is false, so the first page attaches the adapter; while paging it is true, so only a
        // refresh is needed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

        // A full page means more may follow. With a per-page value of 10, ten rows set the flag
        // and a later page of 4 clears it, which stops further onLoadMore requests.
        if (response.getData().size() == response.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so that no callback touches the fragment's views after it is
        // destroyed.
        if (hashtagFilePresenter != null)
            hashtagFilePresenter.onDestroy();
    }

}
