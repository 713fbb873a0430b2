/*
 * Shows the signed-in user's own questions as a paged list, loaded through MyDiscussPresenter,
 * which reports back on the main thread via the MessageView and UnauthorizedView methods here.
 * initi_list resets to page 1 and starts a load. The scroll listener asks for the next page only
 * while the last page came back full. showWait and removeWait switch between a full-screen loader
 * for page 1 and a bottom spinner for later pages. Response merges each page into listinfo, the
 * list the adapter was given. A 401 leads to SetLogOut, which clears the session and restarts at
 * Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessageView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Discuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * The profile's "my discussions" tab: the user's own questions of every course, paged
 * (v1/message/discuss/user). Act_Profile_with_fragment calls initi_list when the tab is first
 * selected (set_frg_mydiscuss marks it loaded) and hides cl_add_conversation. A row opens the
 * question (Act_DiscussSingle). The list loads again on resume after a message was sent.
 */
public class Frg_MyDiscuss extends Fragment implements MessageView, UnauthorizedView {
    /**
     * Filled by the inject call in onCreateView, which has to run before the presenter is built
     * from it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public View cl_add_conversation;
    public RelativeLayout rlMain, rlNoWifi, rlRetry, rlLoading;
    public RecyclerView rvList;
    public ProgressView pv_loadingbt;
    public TextView tvNoitem;
    public ClsSharedPreference sharedPreference;
    public MyDiscussPresenter presenter;
    public Adapter_Discuss adapter;
    /**
     * Response clears and appends to this same list object and then notifies the adapter it was
     * handed to.
     */
    public List<Obj_Message> listinfo = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    /**
     * Page number of the latest request. At 1, showWait uses the full loader and Response replaces
     * the list; above 1, rows are appended.
     */
    public int current_paging = 1;
    /**
     * True only after a full page arrived. It is cleared before every request, so repeated scroll
     * callbacks during a load cannot request the same page twice.
     */
    public boolean mHaveMoreDataToLoad = false;
    /**
     * pending marks an initi_list call made before the view existed or while not resumed, so
     * onResume runs it later. loaded means a first load happened. loggingOut stops SetLogOut from
     * running twice, e.g. on two 401 replies.
     */
    public boolean pending = false, loaded = false, loggingOut = false;
    /**
     * Act_UploadMessage.version as it was at the last load; onResume reloads when the two differ.
     */
    public int loadedVersion;

    public Frg_MyDiscuss() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_discuss, container, false);
        cl_add_conversation = rootView.findViewById(R.id.cl_add_conversation);
        // This tab lists questions of every course with product "" and offers no search, so the
        // field is hidden.
        rootView.findViewById(R.id.et_search).setVisibility(View.GONE);
        rlMain = rootView.findViewById(R.id.rlMain);
        rlNoWifi = rootView.findViewById(R.id.rlNoWifi);
        rlRetry = rootView.findViewById(R.id.rlRetry);
        rlLoading = rootView.findViewById(R.id.rlLoading);
        rvList = rootView.findViewById(R.id.rvList);
        pv_loadingbt = rootView.findViewById(R.id.pv_loadingbt);
        tvNoitem = rootView.findViewById(R.id.tvNoitem);
        // Both retry buttons start over from page 1, not from the page that failed.
        rootView.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        rootView.findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_Myquestion(this);
        presenter = new MyDiscussPresenter(retrofitApiInterface, this, this);
        adapter = new Adapter_Discuss(getActivity());
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // With no connection the flag stays set, so a later scroll tries the same next
                // page again.
                if (mHaveMoreDataToLoad && Global.NetworkConnection()) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    presenter.Get_MyDiscuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", current_paging);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // E.g. the list loaded at version 3, the user sends a message and the version becomes 4;
        // on return 3 != 4, so the list reloads.
        if (pending || (loaded && loadedVersion != Act_UploadMessage.version)) initi_list();
    }

    public void initi_list() {
        // rvList is null until onCreateView has run; while not resumed the tab is not shown. Both
        // cases defer the load to onResume.
        if (rvList == null || !isResumed()) {
            pending = true;
            return;
        }
        pending = false;
        loaded = true;
        loadedVersion = Act_UploadMessage.version;
        sharedPreference.set_frg_mydiscuss(true);
        if (Global.NetworkConnection()) {
            // Reset before the request, so showWait picks the full loader and Response replaces
            // rather than appends.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.Get_MyDiscuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", 1);
        } else {
            // Only the no-network panel is shown; its button calls initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // For page 1 the list is hidden behind the loader. Later pages keep the list visible and
        // show the bottom spinner instead.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Hides both kinds of loader whatever the page, so it fits every outcome.
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message response) {
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        tvNoitem.setText(R.string.discuss_no_question);
        // E.g. perPage 10: a page of 10 rows allows another request, a page of 7 ends paging.
        // After a failure the flag stays false, so scrolling stops until a retry.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message msg) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // A second 401 while leaving would otherwise send a second logout and start Splash twice.
        if (loggingOut) return;
        loggingOut = true;
        // The server logout is fired without waiting. The local session is cleared and the screen
        // left at once, so the logout callbacks below have nothing to update.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK drops the current back stack, so Back cannot return to this
        // screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so their callbacks do not touch views after they are gone.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
