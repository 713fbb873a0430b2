/*
 * Runs the delivery-details screen through CompeleteInfoPresenter. onCreate binds the views,
 * builds the presenter and loads the addresses and delivery ways, and each answer rebuilds both
 * adapters in Get_List. A successful delete and every return to the screen reload the lists
 * through getInfo. submit reads the picks from the two adapters and sends the basket;
 * Response_final clears the local basket and hands over to the invoice screen. SetLogOut, the
 * UnauthorizedView call, ends the session once and restarts the app at Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_Address_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Delivery details of a checked basket (extra "packetList_data", the JSON the basket screen
 * checked): the user's addresses and the delivery ways, one of each to pick. Addresses can be
 * added, edited (Act_add_new_address) and deleted. Finalising sends the basket with the picked
 * address and way; the server makes an unpaid order of it, the local basket is emptied and the
 * order's invoice (Act_CreateFactor) opens.
 */
public class Act_CompeleteInfo extends AppCompatActivity implements CompeleteInfoView, UnauthorizedView {
    /**
     * Filled by inject_compelete_info in onCreate, which has to run before the presenter is built
     * from it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView rv_address;
    public RecyclerView rv_send_type;
    public TextView tv_title;
    public TextView tv_no_address;
    public TextView tv_submit;
    public AVLoadingIndicatorView AVLoading;
    public RelativeLayout rlMain;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    /**
     * The activity itself, used for toasts, intents, adapters and the presenter.
     */
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public CompeleteInfoPresenter compeleteInfoPresenter;
    public Adapter_Address_List adapter_address;
    public Adapter_SendType adapter_sendType;
    /**
     * Copies of the server's lists, replaced on each load.
     */
    public List<Obj_Address> addresses;
    public List<Obj_DeliveryWay> deliveryWays;
    /**
     * The checked basket JSON as received, or null when the extra is missing; final_bascket gets
     * it unchanged.
     */
    public String packetList_data;
    /**
     * The row whose delete is in flight: its icon and progress swap while it runs.
     */
    public ImageView iv_delete;
    public AVLoadingIndicatorView progress_delete;
    /**
     * onResume also runs right after onCreate, which has already loaded; this flag lets that first
     * call pass without a second request.
     */
    public boolean firstResume = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so it can apply its fonts to the inflated text views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compelete_info);
        contInst = this;
        rv_address = findViewById(R.id.rv_address);
        rv_send_type = findViewById(R.id.rv_send_type);
        tv_title = findViewById(R.id.tv_title);
        tv_no_address = findViewById(R.id.tv_no_address);
        tv_submit = findViewById(R.id.tv_submit);
        AVLoading = findViewById(R.id.AVLoading);
        rlMain = findViewById(R.id.rlMain);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The no-network panel and the retry panel both repeat the same load.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> getInfo());
        findViewById(R.id.tvRetry).setOnClickListener(v -> getInfo());
        // The new-address screen opens with no extras, so it starts empty; onResume reloads the
        // list on return.
        findViewById(R.id.tv_add_address).setOnClickListener(v -> startActivity(new Intent(contInst, Act_add_new_address.class)));
        tv_submit.setOnClickListener(v -> submit());

        tv_title.setText(R.string.delivery_info);
        sharedPreference = new ClsSharedPreference(contInst);
        packetList_data = getIntent().getStringExtra("packetList_data");
        ((Global) getApplication()).getGitHubComponent().inject_compelete_info(this);
        compeleteInfoPresenter = new CompeleteInfoPresenter(contInst, retrofitApiInterface, this, this);

        rv_address.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        rv_address.setNestedScrollingEnabled(false);
        rv_send_type.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        rv_send_type.setNestedScrollingEnabled(false);
        getInfo();
    }

    /**
     * Coming back from adding or editing an address loads the lists again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // e.g. the open itself only clears the flag, while coming back from Act_add_new_address
        // calls getInfo.
        if (firstResume) firstResume = false;
        else getInfo();
    }

    public void getInfo() {
        // Offline, only the no-network panel is shown; no request is made and the loading panel is
        // left as it is.
        if (Global.NetworkConnection()) {
            compeleteInfoPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by Adapter_Address_List once the user confirmed deleting the address at position.
     */
    public void delete(int position, String communication_uuid, ImageView iv_delete, AVLoadingIndicatorView progress_delete) {
        // Stored before the network check so showWait_delete and removeWait_delete swap this row's
        // views; one row is tracked at a time.
        this.iv_delete = iv_delete;
        this.progress_delete = progress_delete;
        if (Global.NetworkConnection()) {
            compeleteInfoPresenter.delete_address(sharedPreference.get_api_token(), sharedPreference.get_uuid(), communication_uuid, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the basket with the picked address and delivery way; both must be picked.
     */
    public void submit() {
        // Both adapters exist only after the first Get_List, so a tap before the lists load does
        // nothing.
        if (adapter_address == null || adapter_sendType == null) return;
        String address_uuid = adapter_address.return_address_uuid();
        int delivery_way_id = adapter_sendType.return_address_id();
        // An empty uuid counts as no address picked and -1 as no way picked. The address is
        // checked first, so with neither picked only the address toast shows.
        if (address_uuid.isEmpty()) {
            Toast.makeText(contInst, "لطفا آدرس تحویل را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        } else if (delivery_way_id == -1) {
            Toast.makeText(contInst, "لطفا شیوه ارسال را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            compeleteInfoPresenter.final_bascket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), packetList_data, address_uuid, delivery_way_id, 0);
        }
    }

    @Override
    public void Get_List(Ser_delivery_information response) {
        // New adapters on every load mean any earlier picks are dropped.
        addresses = new ArrayList<>(response.getCommunications());
        deliveryWays = new ArrayList<>(response.getDeliveryWays());
        adapter_address = new Adapter_Address_List(contInst);
        adapter_address.setData(addresses);
        rv_address.setAdapter(adapter_address);
        adapter_sendType = new Adapter_SendType(contInst);
        adapter_sendType.setData(deliveryWays);
        rv_send_type.setAdapter(adapter_sendType);
        // e.g. with zero addresses the empty hint shows while the delivery ways still list.
        tv_no_address.setVisibility(addresses.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        // Clearing both error panels lets a retry start from a clean screen.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message passed in is not shown; the generic server-error text is used and the retry
        // panel is offered.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_delivery_information response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_delete() {
        // INVISIBLE keeps the icon's space, so the row does not shift while the progress shows.
        iv_delete.setVisibility(View.INVISIBLE);
        progress_delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_delete() {
        iv_delete.setVisibility(View.VISIBLE);
        progress_delete.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_delete(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * A deleted address leaves the list; the lists are loaded again so the picks start afresh.
     */
    @Override
    public void Response_delete(Ser_Status_Change response) {
        // On a false status the lists are not reloaded, so the row stays.
        if (response.isStatus()) {
            Toast.makeText(contInst, "آدرس حذف شد", Toast.LENGTH_SHORT).show();
            getInfo();
        } else {
            Toast.makeText(contInst, "مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_delete(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_final() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_final() {
        AVLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_final(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * The basket is now an unpaid order: the local basket is emptied and the invoice opens on the
     * newest unpaid order (no order_uuid); the basket screens close.
     */
    @Override
    public void Response_final(Ser_Status_Change response) {
        if (response.isStatus()) {
            // The database is opened, emptied and closed within this call.
            DbAdapter dbAdapter = new DbAdapter(contInst);
            dbAdapter.open();
            dbAdapter.DELETE_ALL_BASCKETLIST();
            dbAdapter.close();
            // The stored basket count is zeroed along with the table, so the two stay in step.
            sharedPreference.setcount_paket(0);
            Intent intent = new Intent(contInst, Act_CreateFactor.class);
            // No order_uuid is added, so the invoice screen asks for the newest unpaid order.
            intent.putExtra("lastpage_type", "basket");
            startActivity(intent);
            // The basket list screen is reached through its static field and closed, so back does
            // not lead to the emptied basket; null means it is already gone.
            if (Act_List_Buy_Packet.act_list_buy_packet != null) Act_List_Buy_Packet.act_list_buy_packet.finish();
            finish();
        } else {
            Toast.makeText(contInst, "مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_final(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    public boolean loggingOut = false;

    @Override
    public void SetLogOut() {
        // Once only: more than one of this screen's requests may answer 401.
        if (loggingOut) return;
        // Set first, so a second 401 and any logout answer passing through loggedOut stop at once.
        loggingOut = true;
        // The logout request is sent and the session ends here at once, without its answer.
        compeleteInfoPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK starts Splash in a fresh task and drops every screen of the old
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        loggedOut();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        loggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        loggedOut();
    }

    private void loggedOut() {
        // SetLogOut sets loggingOut before sending the request, so an answer to that request stops
        // here; the session was already ended there.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Disposes this screen's pending requests before the activity is torn down.
        compeleteInfoPresenter.onDestroy();
        super.onDestroy();
    }
}
