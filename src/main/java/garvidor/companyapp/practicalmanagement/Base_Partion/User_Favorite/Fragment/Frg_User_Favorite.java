/*
 * Lists one favourites tab: the user's bookmarks of the kind that belongs to this page. All tabs
 * share the static pagerModelList, and in onCreateView each fragment finds its entry by object
 * identity to learn its position, kind and kind uuid. A load starts from onResume when the page is
 * shown and not yet loaded, or when the kind's change flag in shared preferences is set, or from
 * the screen through initi_list. Response clears that flag, builds a new list and a new adapter
 * for the kind, and attaches them. An auth failure logs the user out and restarts at the splash
 * screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment;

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

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_Course_Fav;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_File_Fav;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter.Adapter_Train_Fav;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * One tab of Act_User_Favorite: the user's bookmarks of one kind (v1/action/bookmark/list with the
 * kind's uuid as describe_uuid), shown with the row adapter of that kind: trainings, courses or
 * files. The tabs share one list of pager models, handed to the last fragment by
 * UserFavoritePresenter (getList); a tab finds its kind there by its position.
 */
public class Frg_User_Favorite extends Fragment implements User_FavoriteView, UnauthorizedView {

    /**
     * These are matched against the model's type. In Response any other value falls back to the
     * file adapter, and isChanged returns false for it.
     */
    public static final String TYPE_TRAINING = "training";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_FILE = "file";

    /**
     * The tabs of the favourites screen, shared by all its fragments.
     */
    public static List<UserFavoriteViewPagerModel> pagerModelList = new ArrayList<>();

    /**
     * Injected in onCreateView before the presenter is built with it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public View rootView;
    public RelativeLayout rlNoWifi, rlMain, rlRetry, rlLoading;
    public RecyclerView rvList;
    public ProgressView pv_loadingbt;
    public TextView tvNotItem;
    /**
     * The host activity, captured in onCreateView. It serves as the context for toasts and
     * adapters, and SetLogOut finishes it.
     */
    public FragmentActivity contInst;
    public LinearLayoutManager mLayoutManager;
    public ClsSharedPreference sharedPreference;
    public User_Favorite_Presenter user_favorite_presenter;
    public List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * Replaced with a new adapter on each Response.
     */
    public RecyclerView.Adapter<?> adapter;
    /**
     * This tab's position in pagerModelList, -1 until known.
     */
    public int position = -1;
    /**
     * True once a list arrived.
     */
    public boolean loaded = false;
    /**
     * Filled from pagerModelList either in onCreateView or in initi_list.
     */
    public String type, f_uuid;

    public Frg_User_Favorite() {
    }

    /**
     * Keeps the tabs of the screen for every fragment.
     */
    public void getList(List<UserFavoriteViewPagerModel> list) {
        // Stores the caller's list itself in the static field, so every fragment, including ones
        // created later, sees it and any later changes to it.
        pagerModelList = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        rlNoWifi = rootView.findViewById(R.id.rlNoWifi);
        rlMain = rootView.findViewById(R.id.rlMain);
        rlRetry = rootView.findViewById(R.id.rlRetry);
        rlLoading = rootView.findViewById(R.id.rlLoading);
        rvList = rootView.findViewById(R.id.rvList);
        pv_loadingbt = rootView.findViewById(R.id.pv_loadingbt);
        tvNotItem = rootView.findViewById(R.id.tvNoitem);
        // Reads position when clicked. While it is still -1, initi_list ignores the click.
        View.OnClickListener retry = v -> initi_list(position);
        rootView.findViewById(R.id.tvAll_tryconnection).setOnClickListener(retry);
        rootView.findViewById(R.id.tvRetry).setOnClickListener(retry);

        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) contInst.getApplication()).getGitHubComponent().inject_user_favorite_course(this);
        user_favorite_presenter = new User_Favorite_Presenter(retrofitApiInterface, this, contInst, this);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);

        for (int i = 0; i < pagerModelList.size(); i++) {
            // This compares identity, so a fragment missing from the list keeps position -1 and
            // does not load in onResume until initi_list gives it a position.
            if (pagerModelList.get(i).getFragment() == this) {
                position = i;
                type = pagerModelList.get(i).getType();
                f_uuid = pagerModelList.get(i).getF_uuid();
            }
        }
        return rootView;
    }

    /**
     * The page the screen shows loads once; a page that is not shown loads when it is selected
     * (Act_User_Favorite calls initi_list). A tab also reloads when a bookmark of its kind changed
     * elsewhere (the training or course page sets the kind's flag).
     */
    @Override
    public void onResume() {
        super.onResume();
        // For example, for tab 1 that has not loaded: it loads if the pager shows item 1 and waits
        // for selection if it shows item 0. If its kind's flag is set it reloads even when already
        // loaded.
        if (position >= 0 && (isChanged() || (!loaded && isShownPage()))) {
            initi_list(position);
        }
    }

    private boolean isShownPage() {
        // Outside Act_User_Favorite no page counts as shown.
        return contInst instanceof Act_User_Favorite
                && ((Act_User_Favorite) contInst).viewPager.getCurrentItem() == position;
    }

    private boolean isChanged() {
        if (TYPE_TRAINING.equals(type))
            return sharedPreference.getfav_train();
        else if (TYPE_COURSE.equals(type))
            return sharedPreference.getfav_course();
        else if (TYPE_FILE.equals(type))
            return sharedPreference.getfav_file();
        // A kind with no flag never reports a change.
        return false;
    }

    private void setUnchanged() {
        if (TYPE_TRAINING.equals(type))
            sharedPreference.setfav_train(false);
        else if (TYPE_COURSE.equals(type))
            sharedPreference.setfav_course(false);
        else if (TYPE_FILE.equals(type))
            sharedPreference.setfav_file(false);
    }

    /**
     * Loads the bookmarks of the tab at this position. Before the tab's view exists it only
     * records the position; onCreateView then loads it.
     */
    public void initi_list(int position) {
        // Positions out of range are ignored, including every position while the list is empty.
        if (position < 0 || position >= pagerModelList.size())
            return;
        this.position = position;
        type = pagerModelList.get(position).getType();
        f_uuid = pagerModelList.get(position).getF_uuid();
        // Without a view only the position and kind are kept. onResume then loads if this is the
        // shown page or its flag is set.
        if (rootView == null)
            return;
        if (Global.NetworkConnection()) {
            user_favorite_presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), f_uuid, 0);
        } else {
            // Offline: the list is hidden and the no-wifi panel offers try-connection, which calls
            // initi_list again.
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Products ser_products) {
        // The flag is cleared only on success, so after a failure it is still set and the next
        // onResume tries again.
        setUnchanged();
        loaded = true;
        // A fresh list each time, so rows from an earlier load never stay.
        listinfo = new ArrayList<>();
        if (ser_products != null && ser_products.getData() != null)
            listinfo.addAll(ser_products.getData());
        if (TYPE_TRAINING.equals(type)) {
            Adapter_Train_Fav trainAdapter = new Adapter_Train_Fav(contInst);
            trainAdapter.setData(listinfo);
            adapter = trainAdapter;
        } else if (TYPE_COURSE.equals(type)) {
            Adapter_Course_Fav courseAdapter = new Adapter_Course_Fav(contInst);
            courseAdapter.setData(listinfo);
            adapter = courseAdapter;
        } else {
            Adapter_File_Fav fileAdapter = new Adapter_File_Fav(contInst, 0);
            fileAdapter.setData(listinfo);
            adapter = fileAdapter;
        }
        rvList.setAdapter(adapter);
        tvNotItem.setText(R.string.no_item);
        // The empty message shows only when the answer had no rows, or when the answer or its data
        // was missing.
        tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        // Only the full-screen loader stays visible while the list loads.
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlMain.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Products ser_products) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Retry on this panel reloads the same position.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String strErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    //region : logout
    @Override
    public void SetLogOut() {
        // The uuid and token are read here, before logoutUser on the next line.
        user_favorite_presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // The new task with CLEAR_TASK drops the activity stack, so Back cannot return to the
        // favourites.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        contInst.finish();
    }

    /**
     * The stored user is already cleared in SetLogOut, so these logout callbacks do nothing here.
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
    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when no view was ever created.
        if (user_favorite_presenter != null)
            user_favorite_presenter.onDestroy();
    }
}
