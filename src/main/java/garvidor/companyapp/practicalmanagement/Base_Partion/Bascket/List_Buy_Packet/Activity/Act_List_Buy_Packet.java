/*
 * Runs the basket screen. onCreate reads the basket rows from DbAdapter into listinfo, shares that
 * list with Adapter_Basket_list1, and shows an empty message when there are no rows. The pay
 * button runs checkList, which drops rows refused earlier, builds attrData and asks
 * Act_List_Buy_PacketPresenter to check the items with the server. Get_CheckPacket_Response
 * deletes refused items from the local table. Only when none were refused does it open
 * Act_CompeleteInfo with attrData. A 203 reply goes to SetLogOut, which sends the logout request
 * and redirects to Splash at once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.session.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Adapter.Adapter_Basket_list1;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_List_Buy_Packet extends AppCompatActivity implements Act_List_Buy_PacketView , UnauthorizedView {
    /**
     * Wraps the base context so Calligraphy applies its configured font to the views this activity
     * inflates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    public Adapter_Basket_list1 adapter;
    public LinearLayoutManager mLayoutManager;
    public LinearLayoutManager lManager;
    public Context contInst;
    public DbAdapter dbAdapter;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut before the logout request is sent. While it is true, the three logout
     * callbacks return early, because SetLogOut has already redirected to Splash.
     */
    private boolean loggingOut = false;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.tv_title)
    public TextView tv_title_toolbar;

    /**
     * These static fields give other screens a handle on this one. They point to the most recently
     * created instance and are cleared when that instance is destroyed.
     */
    public static Act_List_Buy_Packet act_list_buy_packet;
    public static LinearLayout ll_tv_pay;
    public static CustomTextView tvNotItem;
    public Act_List_Buy_PacketPresenter act_list_buy_packetPresenter;
    /**
     * Returns null before any instance is created and after that instance is destroyed.
     */
    public static Act_List_Buy_Packet getInstance(){
        return    act_list_buy_packet;
    }


    /**
     * Filled by inject_packet_list in onCreate. The presenter is built after that call, so it
     * receives the injected instance.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * showWait shows the full-screen loader when this is 1 and the small progress bar otherwise.
     */
    public int current_paging = 1;
    public boolean mHaveMoreDataToLoad = false;
    public boolean first_loading = true;
    /**
     * This is the same list object the adapter holds, so rows that checkList removes through
     * adapter.getData() also leave this list.
     */
    public List<Obj_BascketList_Offline> listinfo;
    public Number_Formater_Aln number_aln=new Number_Formater_Aln();
    /**
     * The JSON sent by the last checkList, which is passed on to Act_CompeleteInfo when the check
     * succeeds.
     */
    public JSONArray attrData;
    /**
     * True when the last server check refused at least one item, which keeps the user on this
     * screen.
     */
    public boolean checkListError=false;

    @OnClick(R.id.tv_add)
    public void tv_add(View v) {
        Intent inShopPage = new Intent(contInst, Act_List_All_Shop.class);
        startActivity(inShopPage);
        finish();
        Activity act_shopProductSingle = Act_ShopProductSingle.act_shopProductSingle;
        if (act_shopProductSingle!=null)act_shopProductSingle.finish();
    }

    @OnClick({R.id.rlRetry, R.id.tvTry_connection})
    public void clicktvAll_tryconnection() {
        checkList();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    /**
     * Sets up the adapter and a vertical layout manager. The adapter is attached later, in
     * onCreate, after its data is set.
     */
    public void CreateAdapter() {
        adapter = new Adapter_Basket_list1(contInst);
        lManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(lManager);
        rvList.setNestedScrollingEnabled(false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_buy_packet);
        contInst = this;
        ButterKnife.bind(this);
        // These views are found by hand because they are static fields, which ButterKnife cannot
        // bind.
        tvNotItem=(CustomTextView) findViewById(R.id.tvNoitem);
        ll_tv_pay = (LinearLayout) findViewById(R.id.ll_tv_pay);
        tv_title_toolbar.setText("سبد خرید");
        CreateAdapter();
        tvNotItem.setVisibility(View.GONE);
        dbAdapter = new DbAdapter(contInst);
        sharedPreference=new ClsSharedPreference(contInst);
        act_list_buy_packet=this;

        ((Global) getApplication())
                .getGitHubComponent()
                .inject_packet_list(this);
        act_list_buy_packetPresenter = new Act_List_Buy_PacketPresenter(retrofitApiInterface,this,this);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        dbAdapter.open();
         listinfo = new ArrayList<>();
        // Copies the stored rows into a new list, so later removals do not touch the list the
        // query returned.
        listinfo.addAll(dbAdapter.SELECT_ITEM_BASCKETLIST());
        adapter.setData(listinfo);
        if (adapter.getData().size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText("سبد خرید شما خالیست");

        }
        sharedPreference.setcount_paket(listinfo.size());

        rvList.setAdapter(adapter);
        // Besides showing the empty message, this hides the pay bar, so an empty basket cannot be
        // sent.
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
            ll_tv_pay.setVisibility(View.GONE);
            tvNotItem.setText("سبد خرید شما خالیست");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        act_list_buy_packetPresenter.onDestroy();
        dbAdapter.close();
        // The static handles are cleared only if they still belong to this instance, so destroying
        // an older instance leaves a newer one's handles in place.
        if (act_list_buy_packet==this){
            act_list_buy_packet=null;
            ll_tv_pay=null;
            tvNotItem=null;
        }
    }

    // Builds the request body: product uuid, its attribute uuids and count per basket item
    private JSONArray makeJsonArrayCheck(List<Obj_BascketList_Offline> basketItems) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < basketItems.size(); i++) {
            JSONObject jsonObjectAttr = new JSONObject();

            try {

                jsonObjectAttr.put("shopProduct_uuid", basketItems.get(i).getUuid());

                List<String> array = new ArrayList<>();
                JSONArray jsonArray1=new JSONArray(basketItems.get(i).getAttributes());
                for (int j=0;j<jsonArray1.length();j++){
                    array.add(jsonArray1.getJSONObject(j).getString("attribute_uuid"));
                }
                jsonObjectAttr.put("attributes_uuid", new JSONArray(array));
                jsonObjectAttr.put("count", basketItems.get(i).getCount());
                jsonArray.put(jsonObjectAttr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }


    @Override
    public void showWait() {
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

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void onCheckPacketServerFailure(Ser_Check_BascketList response) {
        Toast.makeText(Act_List_Buy_Packet.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_CheckPacket_Response(Ser_Check_BascketList body) {
        checkListError=false;
        // Items the server reports as unavailable are removed from the local basket
        for (int i=0;i<body.getData().size();i++){
            if (body.getData().get(i).getStatus()==0){
                // Status 0 marks the row, so the next checkList removes it from the screen.
                listinfo.get(i).setStatus(0);
                adapter.notifyDataSetChanged();
                dbAdapter.open();
                dbAdapter.DELETE_BYPRODUCT_UUID_BASCKETLIST(listinfo.get(i).getUuid());
                // The stored count is the number of basket rows left.
                sharedPreference.setcount_paket(dbAdapter.SELECT_ITEM_BASCKETLIST().size());
                dbAdapter.close();
                checkListError=true;
            }
        }
        // Moves on only when every item passed. checkListError was reset at the start of this
        // call.
        if (!checkListError){
            Intent inp = new Intent(contInst, Act_CompeleteInfo.class);
            inp.putExtra("packetList_data",attrData.toString());
            startActivity(inp);
        }
    }

    @Override
    public void SetLogOut() {
        loggingOut = true;
        act_list_buy_packetPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        SessionRedirect.redirectToLogin(sharedPreference, this, Splash.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Local logout and the redirect happen here only when SetLogOut has not already done them.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent inSplash = new Intent(contInst, Splash.class);
        inSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(inSplash);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent inSplash = new Intent(contInst, Splash.class);
        inSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(inSplash);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent inSplash = new Intent(contInst, Splash.class);
        inSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(inSplash);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_add_bascket)
    public void tv_add_bascket(){
        checkList();
    }

    public void checkList(){
        // Rows an earlier check refused (status 0) are already gone from the basket table, so they
        // leave the list here and are not sent again. attrData is kept for the next screen. When
        // offline, only the no-network view is shown and no request is sent.
        for (int i=adapter.getData().size()-1;i>=0;i--){
            if (adapter.getData().get(i).getStatus()==0){
                adapter.getData().remove(i);
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.getData().size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
            ll_tv_pay.setVisibility(View.GONE);
            tvNotItem.setText("سبد خرید شما خالیست");
            return;
        }

        attrData=makeJsonArrayCheck(adapter.getData());
        if (Global.NetworkConnection()) {
            // The last argument, 0, is passed as paket_uuid.
            act_list_buy_packetPresenter.Check_Packet_List(sharedPreference.get_api_token(),sharedPreference.get_uuid(), attrData.toString(),0);
        }else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
}
