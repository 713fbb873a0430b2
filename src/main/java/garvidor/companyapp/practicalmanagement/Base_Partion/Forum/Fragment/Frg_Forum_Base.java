/*
 * Builds a paged recycler tab around a MessagePreseter that is given this fragment as its view.
 * The showWait, removeWait, Response and failure callbacks drive the panels and fill the list.
 * initi_list resets paging and calls request, and an endless-scroll listener asks for later pages.
 * Paging state (current_paging, mHaveMoreDataToLoad) and load state (pending, loaded,
 * loadedVersion, the persisted loaded flag) belong to each instance, while the static version is
 * shared by every tab. Subclasses only supply the order, the injection and where the loaded flag
 * is stored.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment;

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
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessagePreseter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessageView;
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
 * One tab of the forum: the forum topics (messageTitle/list, type 3) in the tab's order, paged,
 * optionally of one category. The tab shown first loads itself when it becomes visible; the others
 * are loaded by Act_Forum when first selected. A tab loads again on resume after a topic or an
 * answer was sent (changed()).
 */
public abstract class Frg_Forum_Base extends Fragment implements MessageView, UnauthorizedView {
    /** Message type of forum topics on the server. */
    public static final int TYPE_FORUM = 3;
    /** Bumped by changed(); a tab that loaded an older version reloads on resume. */
    public static int version = 0;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Found in onCreateView; initi_list tests rvList to tell whether the views exist yet.
     */
    public RelativeLayout rlMain, rlNoWifi, rlRetry, rlLoading;
    public RecyclerView rvList;
    public ProgressView pv_loadingbt;
    public TextView tvNoitem;
    public ClsSharedPreference sharedPreference;
    public MessagePreseter messagePreseter;
    public Adapter_Forum_List adapter;
    /**
     * The one list the adapter shows: Response clears and appends to it in place, so setData is
     * never needed again.
     */
    public List<Obj_Message> listinfo = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    /**
     * Empty means no category filter; kept so the retry buttons and onResume reload the same
     * category.
     */
    public String category_uuid = "";
    /**
     * The page being requested; 1 marks a fresh load, for which showWait shows the full-screen
     * loader and Response clears the list.
     */
    public int current_paging = 1;
    /**
     * True only after a full page arrived; cleared before each further request, so a second scroll
     * callback cannot ask for the same page again.
     */
    public boolean mHaveMoreDataToLoad = false;
    public boolean loaded = false;
    /**
     * Set when initi_list was called before the fragment was resumed; onResume then does the load.
     */
    public boolean pending = false;
    /**
     * Makes SetLogOut act only on its first call.
     */
    public boolean loggingOut = false;
    public int loadedVersion;

    /** The orderBy this tab asks for: 0 newest, 1 most viewed, 2 the user's own. */
    public abstract int orderBy();

    public abstract void inject(Global global);

    /** Writes this tab's "loaded" flag (getFrgForumFirst/Second/Third). */
    public abstract void setLoadedFlag(boolean value);

    /**
     * Stored through ClsSharedPreference, so the flag outlives this fragment instance.
     */
    public abstract boolean getLoadedFlag();

    /** Something changed (a topic or an answer was sent): the tabs reload when shown again. */
    public static void changed() {
        // Static, so one call marks every tab stale; each tab compares it with its own
        // loadedVersion.
        version++;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        rlMain = rootView.findViewById(R.id.rlMain);
        rlNoWifi = rootView.findViewById(R.id.rlNoWifi);
        rlRetry = rootView.findViewById(R.id.rlRetry);
        rlLoading = rootView.findViewById(R.id.rlLoading);
        rvList = rootView.findViewById(R.id.rvList);
        pv_loadingbt = rootView.findViewById(R.id.pv_loadingbt);
        tvNoitem = rootView.findViewById(R.id.tvNoitem);
        // Hidden, since this tab does not use the shared layout's add button.
        rootView.findViewById(R.id.tv_add_conversation).setVisibility(View.GONE);
        rootView.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list(category_uuid));
        rootView.findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list(category_uuid));
        sharedPreference = new ClsSharedPreference(getActivity());
        // Must run before the presenter is built, since the presenter takes retrofitApiInterface.
        inject((Global) getActivity().getApplication());
        messagePreseter = new MessagePreseter(retrofitApiInterface, this, this);
        adapter = new Adapter_Forum_List(getActivity());
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        // One listener for the fragment's life: reloads only reset the paging state.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Loads more only after a full page and with a network; with no network the scroll
                // is ignored and mHaveMoreDataToLoad stays true.
                if (mHaveMoreDataToLoad && Global.NetworkConnection()) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    request();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three reasons to load: a call that arrived before resume, the visible tab whose
        // persisted flag says it never loaded, or a change since this tab's last load, e.g.
        // loadedVersion 0 after changed() raised version to 1.
        if (pending || (getUserVisibleHint() && !getLoadedFlag()) || (loaded && loadedVersion != version)) {
            initi_list(category_uuid);
        }
    }

    /**
     * Loads page 1 of the topics of category_uuid ("" = every category).
     */
    public void initi_list(String category_uuid) {
        // Null is stored as "", so request never sends null.
        this.category_uuid = category_uuid == null ? "" : category_uuid;
        if (rvList == null || !isResumed()) {
            // Not on screen yet: onResume loads it.
            pending = true;
            return;
        }
        // The flags are set even when the network is missing, so onResume will not retry by
        // itself; the no-network panel's button does.
        setLoadedFlag(true);
        pending = false;
        loaded = true;
        loadedVersion = version;
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Stays false until Response sees a full page, so scrolling during the load asks for
            // nothing.
            mHaveMoreDataToLoad = false;
            request();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void request() {
        // Sends the stored uuid and token, the category, type 3, this tab's order and the page;
        // the other arguments go as the empty strings and 0 shown.
        messagePreseter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", category_uuid, "",
                TYPE_FORUM, orderBy(), "", current_paging, 0);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // A first page hides the list behind the loader; later pages keep the list and show only
        // the bottom progress.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message response) {
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // The empty message appears only when nothing at all has loaded, not when a later page
        // comes back empty.
        if (listinfo.isEmpty()) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_forum_topic);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // A full page means more may follow: with 10 per page, 10 rows set it true and 7 set it
        // false; a last page of exactly 10 costs one more request, which returns 0 rows and ends
        // paging.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // mHaveMoreDataToLoad stays false after a failure, so scrolling loads nothing more; the
        // retry panel reloads from page 1.
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message msg) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        if (loggingOut) return;
        loggingOut = true;
        // Reads uuid and token for the logout call before logoutUser runs.
        messagePreseter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // Clears the task so Splash is left as its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The logout callbacks do nothing; SetLogOut leaves for Splash without waiting for them.
     */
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
        messagePreseter.onDestroy();
        super.onDestroyView();
    }
}
