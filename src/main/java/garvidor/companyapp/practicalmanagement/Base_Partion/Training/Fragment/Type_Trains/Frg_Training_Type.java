/*
 * Shows one training's courses of one learning status as a list that pages in as the user scrolls.
 * set_type only stores the training and status. initi_list restarts at page 1, or waits for
 * onCreateView when there is no view yet. The presenter calls back showWait, Response or a
 * failure, then removeWait. Response appends the page and decides from the answer's paging block
 * whether the scroll listener may ask for the next page. A 401-style logout clears the stored user
 * and returns to the splash screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Type_Trains;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train.Frg_TrainingPresenter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train.Frg_TrainingView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_Course_Fav;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One tab of the training page in percent mode: the training's courses of one learning status
 * (1 completed, 0 in progress, 2 all), paged from product/single. A course opens the course page.
 * set_type is called before initi_list; a list asked for before the view exists loads when the
 * view is created.
 */
public class Frg_Training_Type extends Fragment implements Frg_TrainingView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * Created in onCreateView, so it is null until the view exists; onDestroy checks for that.
     */
    public Frg_TrainingPresenter presenter;
    public ClsSharedPreference sharedPreference;
    public RecyclerView rvList;
    public TextView tvNoitem;
    public RelativeLayout rlLoading, rlRetry;
    public View pv_loadingbt;
    public LinearLayoutManager layoutManager;
    public Adapter_Course_Fav adapter;
    /**
     * The adapter gets this list object through setData, and Response only clears it and appends
     * to it, never replaces it, so notifyDataSetChanged covers what Response adds.
     */
    public List<Obj_Data> listinfo = new ArrayList<>();
    public String product_uuid;
    public int type = 2;
    public int continuous;
    /**
     * Page number, starting at 1. Page 1 means a fresh load: showWait uses the full-screen loader
     * and Response empties the list first.
     */
    public int current_paging = 1;
    /**
     * Set only when the last page came back full. onLoadMore clears it before asking for the next
     * page, so scroll events during that request start no second request.
     */
    public boolean mHaveMoreDataToLoad = false;
    /**
     * Set when initi_list runs before the view exists; onCreateView then starts the load.
     */
    public boolean pending = false;

    /**
     * Only stores the values and loads nothing.
     */
    public void set_type(int type, int continuous, String uuid) {
        this.type = type;
        this.continuous = continuous;
        this.product_uuid = uuid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_training_type, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlRetry = view.findViewById(R.id.rlRetry);
        pv_loadingbt = view.findViewById(R.id.pv_loadingbt);
        // Retry always restarts from page 1, including after a failed later page.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_training_type(this);
        // Built after the component has injected retrofitApiInterface, which the presenter needs.
        presenter = new Frg_TrainingPresenter(retrofitApiInterface, this, getActivity(), this);
        adapter = new Adapter_Course_Fav(getActivity());
        adapter.setData(listinfo);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The listener's own page argument is ignored and current_paging is used instead.
                // For example, if page 1 brought 10 rows with perPage 10, the flag is true, so the
                // next scroll end clears it, moves to page 2 and loads.
                if (mHaveMoreDataToLoad) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    load_page();
                }
            }
        });
        // A view that is recreated while listinfo still holds rows does not reload; an empty list
        // with a known training does.
        if (pending || (product_uuid != null && listinfo.isEmpty()))
            initi_list();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    public void initi_list() {
        // rvList is assigned only in onCreateView, so null here means there is no view yet.
        if (rvList == null) {
            pending = true;
            return;
        }
        pending = false;
        if (Global.NetworkConnection()) {
            // Reset before loading so showWait and Response treat this as a first page.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            load_page();
        } else {
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            // Offline: the rows already shown stay as they are and the retry panel appears.
            rlRetry.setVisibility(View.VISIBLE);
        }
    }

    private void load_page() {
        // Sends the stored token and user uuid, the training uuid, the page number and the status
        // type.
        presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, type, 0);
    }

    @Override
    public void Response(Ser_Products_Single status) {
        List<Obj_Data> page = status.getData().getList();
        // A missing list counts as an empty page.
        if (page == null)
            page = new ArrayList<>();
        // On the first page the stored flag for this tab's status is also set: type 1 sets
        // complete, 0 sets training, and anything else sets all types.
        if (current_paging == 1) {
            listinfo.clear();
            // The page is loaded; the host reloads it on selection only when this flag is false.
            if (type == 1)
                sharedPreference.SetStatuscomplete(true);
            else if (type == 0)
                sharedPreference.SetStatustraining(true);
            else
                sharedPreference.SetStatusAllType(true);
        }
        listinfo.addAll(page);
        adapter.notifyDataSetChanged();
        // The empty message depends on the whole list, not on this page.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means there may be more. With perPage 10, a page of 10 gives true and a page
        // of 7 gives false. Without a paging block the result is always false.
        mHaveMoreDataToLoad = status.getMeta() != null && page.size() == status.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Products_Single status) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // After a failed later page the flag stays false, so scrolling loads nothing more until
        // retry reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlRetry.setVisibility(View.GONE);
        // Later pages use the small bottom loader so the rows stay visible.
        if (current_paging == 1)
            rlLoading.setVisibility(View.VISIBLE);
        else
            pv_loadingbt.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    // The tab has no favourite of its own.
    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store status) {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store body) {
    }

    @Override
    public void SetLogOut() {
        // The uuid and token are read here, before the next line calls logoutUser.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK starts Splash in a new task with the old activities removed, so
        // Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // Each logout outcome, whether success or either failure, calls logoutUser again.
        sharedPreference.logoutUser();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
