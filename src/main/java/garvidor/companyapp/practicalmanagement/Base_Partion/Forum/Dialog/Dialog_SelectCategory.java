/*
 * Shows a dialog-styled screen that loads categories from the server, lists those with a non-zero
 * status, and returns the chosen one's uuid and title to the caller as the activity result.
 * onCreate injects the API interface, builds GetCategoryPresenter with this activity as both its
 * GetCategoryView and UnauthorizedView, prepares the RecyclerView, then starts the request. The
 * presenter calls back on the main thread: showWait and removeWait toggle the spinner, Response
 * fills the list, failures close the screen, and a 401 reply leads to SetLogOut. The parent
 * adapter reports row taps through onItemClick.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.session.helper.SessionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.Adapter_Category_Parent;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Dialog_SelectCategory extends AppCompatActivity implements GetCategoryView, UnauthorizedView, Adapter_Category_Parent.onClickListener {

    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.pb_list)
    public AVLoadingIndicatorView pb_list;
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;

    public GetCategoryPresenter getCategoryPresenter;
    public Context continst;
    public LinearLayoutManager mLayoutManager;
    public Adapter_Category_Parent adapter_category;
    public List<Obj_Category> listinfo;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before it sends the logout request, so the three logout callbacks below
     * return without acting on that request.
     */
    private boolean loggingOut = false;
    /**
     * Copied from the tapped row in onItemClick just before they are sent back as result extras.
     */
    public String uuid, title;

    public Adapter_Category_Child adapter_category_child;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-width, content-height window centered on screen makes this activity look like a
        // dialog, and setFinishOnTouchOutside(false) keeps taps outside it from closing it.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_select_category);
        ButterKnife.bind(this);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);

        ((Global) getApplication()).getGitHubComponent().inject_dialog_select_category(this);
        getCategoryPresenter = new GetCategoryPresenter(retrofitApiInterface, this, continst, this);
        // Portrait is forced only below Android O (API 26); on newer versions the requested
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // rl_main is assigned by ButterKnife.bind above, so this resize has to come after the bind
        // call.
        ViewGroup.LayoutParams layoutParams = rl_main.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(continst);
        rl_main.setLayoutParams(layoutParams);
        // CreateAdapter must come before InitList so that listinfo and the adapter exist by the
        // time Response runs.
        CreateAdapter();
        InitList();
    }


    public void CreateAdapter() {
        listinfo = new ArrayList<>();
        // The adapter is attached to rv_category only in Response, so the list stays empty until a
        // load succeeds.
        adapter_category = new Adapter_Category_Parent(continst);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rv_category.setLayoutManager(mLayoutManager);
        rv_category.setNestedScrollingEnabled(true);
    }

    public void InitList() {
        // Without a connection the screen shows a toast and closes before any request is sent;
        // otherwise the presenter calls showWait first and the outcome arrives in Response or one
        // of the failure callbacks.
        if (Global.NetworkConnection()) {
            getCategoryPresenter.Get_Category(1, 0);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font settings apply to the views
        // this activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void showWait() {
        pb_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        pb_list.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Category body) {

        // Clearing first keeps a repeated load from appending duplicates to the previous entries.
        if (!listinfo.isEmpty())
            listinfo.clear();

        // Only categories with a non-zero status are listed
        for (int i = 0; i < body.getData().size(); i++) {
            // Example: three categories with statuses 1, 0 and 2 leave a list of two, the first
            // and third, in server order.
            if (body.getData().get(i).getStatus() != 0) {
                Obj_Category obj_category = body.getData().get(i);
                listinfo.add(obj_category);
            }
        }

        // Registering this activity as the listener routes row taps to onItemClick.
        adapter_category.setData(listinfo);
        rv_category.setAdapter(adapter_category);
        adapter_category.setListener(this);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // No result is set before finish, so the caller receives RESULT_CANCELED, just as when the
        // close button is pressed.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onServerFailure(Ser_Category body) {
        // Reached for any HTTP code other than 200 and 401; the screen closes the same way as on a
        // network error.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * No progress indicator is shown for logout, so both logout wait hooks do nothing.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {
        // The flag goes up before Logout so that this request's callbacks return early;
        // SessionHelper is then handed the preferences, this activity, Splash and the new-task,
        // clear-task and from-background flags.
        loggingOut = true;
        // The logout request carries the stored uuid and API token together with the device id and
        // MAC address.
        getCategoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionHelper.logoutAndRestart(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);

    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        // Acts only when loggingOut is false: it clears the stored user, starts Splash in a fresh
        // task that replaces the back stack, and shows a fixed toast.
        if (loggingOut) return;
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Same steps as Responce_logout, taken when the logout request throws a network or parsing
        // error.
        if (loggingOut) return;
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        // Same steps again, for any logout reply whose code is not 201.
        if (loggingOut) return;
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_close)
    public void iv_close() {
        finish();
    }

    @Override
    public void onItemClick(String uuid1, String title1) {
        uuid = uuid1;
        title = title1;

        // A row tap returns result code 1 with the category's uuid and title under the extras keys
        // "uuid" and "title", then closes the dialog.
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        intent.putExtra("title", title);
        setResult(1, intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions stops pending replies from calling back into
        // this finished activity.
        getCategoryPresenter.onDestroy();
    }
}
