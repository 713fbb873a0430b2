/*
 * Screen that loads push notification settings from the server, lists them in a RecyclerView and
 * sends the full set of switch states back on submit. onCreate binds views, has the Global
 * application component inject retrofitApiInterface, builds SettingPushPresenter with this
 * activity as view, context and unauthorized handler, and starts the first load. The presenter
 * answers on the main thread through the wait, Response, Submit and failure callbacks below.
 * Adapter click callbacks remember which item and status were last changed, so Submit can write
 * that status back. A 401 from either request leads to SetLogOut, which restarts the app at
 * Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Adapter.Adapter_PushChildern;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Adapter.Adapter_push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.DataPush;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Setting_Push extends AppCompatActivity implements SettingPushView
        , UnauthorizedView, Adapter_push.OnclickListener, Adapter_PushChildern.OnclickListener {
    /**
     * Created in create_adapter but attached to rv_train only in Response, after the first list
     * arrives.
     */
    public Adapter_push adapter_Notif_Train;
    /**
     * Backing list handed to the adapter; Response only appends to it, and nothing in this class
     * clears it.
     */
    public List<Obj_Push> listinfo_train;
    public LinearLayoutManager mLayoutManagertrain;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public SettingPushPresenter settingPushPresenter;
    /**
     * Child index last reported by an adapter callback; Submit writes status into listinfo at this
     * index.
     */
    public int position;
    /**
     * Child list of the group last clicked; it stays null until an adapter callback fires, which
     * Submit checks before writing back.
     */
    public List<Obj_Push.obj_data> listinfo;
    public Switch s_switch;
    public int type;
    /**
     * Status to store on success: Onclick takes it from the adapter, while OnclickListener reads
     * it from the clicked item.
     */
    public int status;
    public JSONArray JA_data;
    public JSONArray jsonArray;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    public int positionparent;
    public List<DataPush> push;
    @BindView(R.id.rv_train)
    public RecyclerView rv_train;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_submit)
    public CustomTextView tv_submit;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;
    public AVLoadingIndicatorView AVLLoading;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before it starts the logout request, so the three logout callbacks return
     * early instead of repeating the session clear and the Splash launch.
     */
    private boolean loggingOut = false;
    public Context context;


    /**
     * Wraps the base context in CalligraphyContextWrapper so the Calligraphy library can apply its
     * fonts to the views this activity inflates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notif);
        // Must follow setContentView, since ButterKnife looks up the bound ids in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getApplication()).getGitHubComponent().inject_push(this);
        // Relies on the injection just above having set retrofitApiInterface; the activity is
        // passed three times, as SettingPushView, as Context and as UnauthorizedView.
        settingPushPresenter = new SettingPushPresenter(retrofitApiInterface, this, this, this);
        // The adapter and its list have to exist before initi_list starts the request, because
        // Response fills and attaches them.
        create_adapter();
        initi_list();
        tv_title.setText("تنظیمات نوتیفیکیشن");

    }

    /**
     * Prepares the adapter, its backing list and a vertical layout manager; the adapter is not
     * attached here but in Response.
     */
    private void create_adapter() {
        adapter_Notif_Train = new Adapter_push(context);
        listinfo_train = new ArrayList<>();
        mLayoutManagertrain = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_train.setLayoutManager(mLayoutManagertrain);
        rv_train.setNestedScrollingEnabled(false);

    }

    /**
     * Full-screen loading state: only rlLoading shows, and the content and both error panels are
     * hidden; removeWaitData below does the reverse and shows cl_main.
     */
    @Override
    public void showWaitData() {
        rlLoading.setVisibility(View.VISIBLE);
        cl_main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }

    @Override
    public void removeWaitData() {
        rlLoading.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }

    /**
     * Swaps the submit button for the spinner while an edit request runs; INVISIBLE rather than
     * GONE keeps the button's space, so the layout does not shift.
     */
    @Override
    public void showWaitDone() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitDone() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Called by Adapter_push; it only records the switch, list, index, type and status, and
     * nothing is sent until submit.
     */
    @Override
    public void Onclick(int position, List<Obj_Push.obj_data> listinfo, Switch s_switch, int type, int status) {
        this.s_switch = s_switch;
        this.position = position;
        this.listinfo = listinfo;
        this.type = type;
        this.status = status;
    }

    /**
     * Called by Adapter_PushChildern; the status is read from the item at childPosition, so that
     * index must be valid for listinfo.
     */
    @Override
    public void OnclickListener(int parentPosition, int childPosition, List<Obj_Push.obj_data> listinfo) {
        this.listinfo = listinfo;
        this.positionparent = parentPosition;
        this.position = childPosition;
        this.status = listinfo.get(childPosition).getStatus();
    }

    /**
     * Called by the presenter on a 401. The flag is set first so the logout callbacks skip their
     * own clean-up, and the uuid and token are read before logoutUser is called.
     */
    @Override
    public void SetLogOut() {
        loggingOut = true;
        settingPushPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK makes Splash the root of a fresh task, removing this activity
        // and any below it from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Returns at once when SetLogOut started the logout, since that method already called
     * logoutUser and opened Splash; otherwise it does both here and shows a toast. The two logout
     * failure callbacks further down follow the same rule.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the click listener, appends the received groups, hands the list to the adapter and
     * attaches it; ser_push.getData() must not be null, since addAll throws on a null collection.
     */
    @Override
    public void Response(Ser_Push ser_push) {
        adapter_Notif_Train.setListener(Act_Setting_Push.this);
        listinfo_train.addAll(ser_push.getData());
        adapter_Notif_Train.setData(listinfo_train);
        rv_train.setAdapter(adapter_Notif_Train);
    }

    /**
     * On a true status flag, writes the remembered status back into listinfo at position, but
     * refreshes the adapter only when that status is 1. For example, position 2 with status 0
     * updates item 2 without a redraw, while status 1 also calls notifyDataSetChanged. A false
     * flag only shows the server error toast.
     */
    @Override
    public void Submit(Ser_Change_Push ser_change_push) {
        Toast toast;
        if (ser_change_push.isStatus()) {
            // listinfo is set once a switch was turned: that switch is the one written back
            if (listinfo != null) {
                listinfo.get(position).setStatus(status);
                if (listinfo.get(position).getStatus() == 1) {
                    adapter_Notif_Train.notifyDataSetChanged();
                }
            }
            toast = Toast.makeText(context, "تغییرات با موفقیت ثبت شد", Toast.LENGTH_SHORT);
        } else
            toast = Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Transport failure while loading; removeWaitData has already shown cl_main, so the retry
     * panel appears alongside it.
     */
    @Override
    public void onFailureData(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String message) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailureData(Ser_Push ser_push) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    /**
     * A toast is enough here: removeWaitDone has already brought the submit button back, so the
     * user can try again.
     */
    @Override
    public void onFailureDone(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureDone(Ser_Change_Push ser_change_push) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both retry buttons reload the list; showWaitData in the presenter hides rlNoWifi and rlRetry
     * once the request starts.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();


    }

    /**
     * When offline, only rlNoWifi is shown; no request is made and no loading state is set.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            settingPushPresenter.get_push_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);

        } else rlNoWifi.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();

    }

    /**
     * Flattens every child of every group into a JSON array of uuid and status objects, so the
     * whole current state is sent, not just the changes. With two groups holding three and one
     * children, the array has four entries. A JSONException is printed and the object is still
     * added. When offline, only a toast is shown.
     */
    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        JA_data = new JSONArray();
        for (int i = 0; i < adapter_Notif_Train.getData().size(); i++) {
            for (int j = 0; j < adapter_Notif_Train.getData().get(i).getData().size(); j++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uuid", adapter_Notif_Train.getData().get(i).getData().get(j).getUuid());

                    jsonObject.put("status", adapter_Notif_Train.getData().get(i).getData().get(j).getStatus());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JA_data.put(jsonObject);

            }
        }
        if (Global.NetworkConnection())
            settingPushPresenter.get_push_edit(sharedPreference.get_api_token(), sharedPreference.get_uuid(), JA_data.toString(), 0);
        else
            Toast.makeText(context, "اینترنت خود را بررسی نمایید", Toast.LENGTH_SHORT).show();


    }


    /**
     * Disposes the presenter's subscriptions so no callback touches this activity's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        settingPushPresenter.onDestroy();
    }
}
