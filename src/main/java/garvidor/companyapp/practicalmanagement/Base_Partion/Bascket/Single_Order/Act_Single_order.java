/*
 * Screen that shows one order: onCreate binds views, receives the injected Retrofit interface,
 * builds the presenter, reads the order id from the "uuid" extra and calls initiList, which
 * requests page 1 when the network is up. The presenter answers through the view callbacks:
 * showWait and removeWait switch the loading, no-network and retry overlays, get_OrderSingle fills
 * the basket list and the price, code, address and status fields, and the failure callbacks show
 * the retry overlay. SetLogOut raises loggingOut before logging out and restarting at Splash, and
 * the three logout callbacks return early once that flag is set.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.session.helper.SessionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.Adapter.Adapter_OrderSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Act_Single_order extends AppCompatActivity implements SingleOrderView, UnauthorizedView {

    /**
     * Order id taken from the "uuid" intent extra in onCreate and sent with every page request;
     * null if the extra is absent.
     */
    public String order_uuid;
    /**
     * Filled by injection in onCreate before the presenter is built, so the presenter receives a
     * non-null API.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rv_list_factor)
    public RecyclerView rv_list_factor;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.tv_total_price)
    public CustomTextView tv_TotalPrice;
    @BindView(R.id.tv_sendprice)
    public CustomTextView tv_sendprice;
    @BindView(R.id.tv_offprice)
    public CustomTextView tv_offprice;
    @BindView(R.id.tv_taxprice)
    public CustomTextView tv_taxprice;
    @BindView(R.id.tv_condition)
    public CustomTextView tv_condition;
    @BindView(R.id.tv_code)
    public CustomTextView tv_code;
    @BindView(R.id.tv_address)
    public CustomTextView tv_address;
    @BindView(R.id.tv_payment_price)
    public CustomTextView tv_payment_price;
    public Context contInst;
    public SingleOrderPresenter presenter;
    public List<Obj_Basket_List> listinfo;
    public LinearLayoutManager layoutManager;
    public Adapter_OrderSingle adapter_orderSingle;
    /**
     * Only ever set to false in this class; it picks setAdapter versus notifyDataSetChanged in
     * get_OrderSingle and gates page requests from the scroll listener.
     */
    public boolean mHaveMoreDataToLoad = false;
    public int current_paging = 1;
    public boolean first_loading = true;
    public ClsSharedPreference sharedPreference;
    /**
     * Set by SetLogOut so the logout callbacks that arrive afterwards do not clear the session and
     * start Splash a second time.
     */
    private boolean loggingOut = false;
    public Number_Formater_Aln number_formater_aln;

    /**
     * Wraps the base context so Calligraphy's font settings apply to the views inflated later in
     * onCreate.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * Gives listinfo, the adapter and the RecyclerView's layout manager their first instances;
     * initiList replaces all three when it starts a load.
     */
    private void createadapter() {
        listinfo = new ArrayList<>();
        adapter_orderSingle = new Adapter_OrderSingle(this);
        layoutManager = new LinearLayoutManager(Act_Single_order.this, LinearLayoutManager.VERTICAL, false);
        rv_list_factor.setLayoutManager(layoutManager);
        rv_list_factor.setNestedScrollingEnabled(true);
    }

    @Override
    public void Responce_logout(Ser_Status_Change obj_status_change) {
        // When SetLogOut has already run, the session is cleared and Splash started, so a second
        // restart and toast are skipped.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent iHome = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from Splash cannot return to
        // this order screen.
        iHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(iHome);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Raised before the presenter call so any logout callback it triggers returns early.
        loggingOut = true;
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // The local session is cleared and Splash started without waiting for the server's reply.
        SessionHelper.logoutAndStart(sharedPreference, Act_Single_order.this, Splash.class,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Both the no-network and the retry buttons land here, and initiList resets paging and
        // reloads from page 1.
        initiList();
    }

    @Override
    public void get_OrderSingle(Obj_OrderSingle obj_orderSingle) {
        // Appends to the current list, so each page's baskets follow the previous ones; the fresh
        // list made in initiList keeps a reload from duplicating rows.
        listinfo.addAll(obj_orderSingle.getData().getBaskets());
        adapter_orderSingle.setListInfo(listinfo);
        // Each amount is formatted as money first, then its digits pass through replaceEngToArb
        // for display.
        tv_sendprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(obj_orderSingle.getData().getShippingCost())));
        tv_taxprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(obj_orderSingle.getData().getTax())));
        tv_offprice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(obj_orderSingle.getData().getDiscount())));
        tv_payment_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(obj_orderSingle.getData().getTotal())));
        tv_code.setText(number_formater_aln.replaceEngToArb(obj_orderSingle.getData().getFactorNumber()));
        tv_address.setText(obj_orderSingle.getData().getAddress().getAddress());
        // The status is unboxed here; each of the four listed codes sets its own label, and any
        // other code leaves the label as it was.
        switch (obj_orderSingle.getData().getStatus()) {
            case -1:
                tv_condition.setText("رد شده");
                break;
            case 0:
                tv_condition.setText("در حال بررسی");
                break;
            case 1:
                tv_condition.setText("تایید شده");
                break;
            case 2:
                tv_condition.setText("در حال ارسال");
                break;
        }
        // Subtotal computed on the device from the baskets, separate from the server total shown
        // in tv_payment_price; for prices "12000" x 3 and "5000" x 2 it gives 36000 + 10000 =
        // 46000.
        long payment_price = 0;
        for (int i = 0; i < obj_orderSingle.getData().getBaskets().size(); i++) {
            int count = obj_orderSingle.getData().getBaskets().get(i).getCount();
            // The price is cast to long before multiplying so price times count is computed in 64
            // bits; Integer.parseInt needs the price to be plain integer text or it throws
            // NumberFormatException.
            payment_price = payment_price + ((long) Integer.parseInt(obj_orderSingle.getData().getBaskets().get(i).getShopProduct().getPrice()) * count);
        }
        tv_TotalPrice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(payment_price + "")));
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        // With no more pages flagged, the adapter is attached afresh; otherwise the already
        // attached adapter is told its data changed.
        if (!mHaveMoreDataToLoad) {
            rv_list_factor.setAdapter(adapter_orderSingle);
        } else {
            adapter_orderSingle.notifyDataSetChanged();
        }
    }

    public void initiList() {
        // Without a connection nothing is reset or requested; only the no-network overlay is
        // shown.
        if (Global.NetworkConnection()) {
            // Resets paging and replaces list, adapter and layout manager so a retry starts from
            // an empty page 1.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo = new ArrayList<>();
            adapter_orderSingle = new Adapter_OrderSingle(contInst);
            layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            rv_list_factor.setHasFixedSize(true);
            rv_list_factor.setNestedScrollingEnabled(false);
            rv_list_factor.setLayoutManager(layoutManager);
            presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, 1);
            // Removes listeners from earlier calls so repeated retries do not stack several
            // load-more listeners on the same list.
            rv_list_factor.clearOnScrollListeners();
            rv_list_factor.addOnScrollListener(
                    new EndlessRecyclerOnScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int current_page) {
                            // The counter advances on every load-more event, but the next page is
                            // requested only while mHaveMoreDataToLoad is true.
                            current_paging++;
                            if (mHaveMoreDataToLoad) {
                                presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, current_paging);
                            }
                        }
                    });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_order);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        number_formater_aln = new Number_Formater_Aln();
        tv_title.setText(R.string.screenorder);
        ((Global) getApplication()).getGitHubComponent().inject_Order_list(Act_Single_order.this);
        // Built after injection so retrofitApiInterface is already set when passed in.
        presenter = new SingleOrderPresenter(this, retrofitApiInterface, this, this);
        order_uuid = getIntent().getStringExtra("uuid");
        createadapter();
        initiList();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // A failed request leaves the retry overlay visible; tapping its button re-runs initiList.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Same early exit and restart as Responce_logout, here when the logout request itself
        // fails.
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent iHome = new Intent(contInst, Splash.class);
        iHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(iHome);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Obj_OrderSingle errorObject) {
        Toast.makeText(Act_Single_order.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Obj_Status_Change) {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent iHome = new Intent(contInst, Splash.class);
        iHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(iHome);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Empty, as is showWait_logout, so logout runs without any overlay change.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        // Shows loading and hides the other two overlays so only one is visible at a time.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
