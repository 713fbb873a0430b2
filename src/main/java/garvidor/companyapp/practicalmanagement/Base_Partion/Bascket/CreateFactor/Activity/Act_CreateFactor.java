/*
 * Runs the invoice screen through CreateFactorPresenter. getFactor loads the order;
 * Response_factor stores it, fills the item list and totals, and takes the order's uuid for later
 * requests. A discount code goes through applyCode and, if accepted, reloads the invoice. Paying
 * is a chain in which each step waits for the previous answer: check_order, then Response_check,
 * then submit_payment_online, then Response_payment. SetLogOut ends the session once on a 401 and
 * restarts the app at Splash.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Adapter.Adapter_Factor_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Invoice of an unpaid order: its items and totals, a discount code, and payment through the
 * bank's page. Started from the order list with "order_uuid" (and "lastpage_type"="order_list"),
 * or right after the basket became an order with no order_uuid, which shows the newest unpaid
 * order. Before paying, the order is checked again; the bank's page opens in the browser and
 * the order stays unpaid until the bank confirms it to the server.
 */
public class Act_CreateFactor extends AppCompatActivity implements CreateFactorView, UnauthorizedView {
    /**
     * Injected in onCreate before the presenter is built from it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView rv_list_factor;
    public TextView tv_title;
    public TextView tvNotItem;
    public CustomTextView tv_code;
    public CustomTextView tv_address;
    public CustomTextView tv_TotalPrice;
    public CustomTextView tv_sendprice;
    public CustomTextView tv_taxprice;
    public CustomTextView tv_offprice;
    public CustomTextView tv_payment_price;
    public EditText et_code;
    public TextView tv_apply_code;
    public TextView tv_pay;
    public AVLoadingIndicatorView AVLoading_code;
    public AVLoadingIndicatorView AVLoading_pay;
    public RelativeLayout rlMain;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public CreateFactorPresenter presenter;
    public Adapter_Factor_List adapter;
    /**
     * Handed to the adapter once; Response_factor refills it in place and then notifies the
     * adapter.
     */
    public List<Obj_Basket_List> listinfo = new ArrayList<>();
    public Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
    /**
     * Starts as the extra, which is null when the screen comes from the basket, and becomes the
     * loaded order's uuid in Response_factor.
     */
    public String order_uuid;
    public String lastpage_type;
    /**
     * Null until an order loads, and also when there is no unpaid order; applyCode and pay do
     * nothing while it is null.
     */
    public Obj_DatumOrderList order;
    /**
     * Guards SetLogOut against running twice and loggedOut against acting after it.
     */
    public boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_factor);
        contInst = this;
        rv_list_factor = findViewById(R.id.rv_list_factor);
        tv_title = findViewById(R.id.tv_title);
        tvNotItem = findViewById(R.id.tvNotItem);
        tv_code = findViewById(R.id.tv_code);
        tv_address = findViewById(R.id.tv_address);
        tv_TotalPrice = findViewById(R.id.tv_total_price);
        tv_sendprice = findViewById(R.id.tv_sendprice);
        tv_taxprice = findViewById(R.id.tv_taxprice);
        tv_offprice = findViewById(R.id.tv_offprice);
        tv_payment_price = findViewById(R.id.tv_payment_price);
        et_code = findViewById(R.id.et_code);
        tv_apply_code = findViewById(R.id.tv_apply_code);
        tv_pay = findViewById(R.id.tv_pay);
        AVLoading_code = findViewById(R.id.AVLoading_code);
        AVLoading_pay = findViewById(R.id.AVLoading_pay);
        rlMain = findViewById(R.id.rlMain);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> getFactor());
        findViewById(R.id.tvRetry).setOnClickListener(v -> getFactor());
        tv_apply_code.setOnClickListener(v -> applyCode());
        tv_pay.setOnClickListener(v -> pay());

        tv_title.setText(R.string.factor);
        sharedPreference = new ClsSharedPreference(contInst);
        order_uuid = getIntent().getStringExtra("order_uuid");
        lastpage_type = getIntent().getStringExtra("lastpage_type");
        ((Global) getApplication()).getGitHubComponent().inject_create_factor(this);
        presenter = new CreateFactorPresenter(retrofitApiInterface, this, this);

        adapter = new Adapter_Factor_List(contInst);
        adapter.setData(listinfo);
        rv_list_factor.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        rv_list_factor.setNestedScrollingEnabled(false);
        rv_list_factor.setAdapter(adapter);
        getFactor();
    }

    public void getFactor() {
        if (Global.NetworkConnection()) {
            // A null uuid is sent as an empty string, which asks for the newest unpaid order.
            // After the first load order_uuid holds the real uuid, so a reload stays on the same
            // order.
            presenter.get_order(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid == null ? "" : order_uuid);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void applyCode() {
        // Trimmed, so a code of only spaces counts as empty.
        String code = et_code.getText().toString().trim();
        if (order == null) return;
        if (code.isEmpty()) {
            Toast.makeText(contInst, "لطفا کد تخفیف را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            // order_uuid is set by now, since order is non-null only after Response_factor stored
            // its uuid.
            presenter.apply_discount(sharedPreference.get_api_token(), sharedPreference.get_uuid(), code, order_uuid);
        }
    }

    /**
     * Checks the order and, when every item can still be bought, asks for the bank's page.
     */
    public void pay() {
        if (order == null) return;
        if (Global.NetworkConnection()) {
            // Only checks the order; the payment request waits for Response_check.
            presenter.check_order(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private String money(String value) {
        // Null or empty is formatted as "0" instead of being passed on; the result goes through
        // replaceEngToArb and gets a fixed unit suffix.
        return number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(value == null || value.isEmpty() ? "0" : value)) + " تومان";
    }

    @Override
    public void Response_factor(Ser_Create_factor response) {
        order = response.getData();
        // With no unpaid order the screen shows a message and hides pay; the totals are not
        // filled.
        if (order == null) {
            tvNotItem.setText("سفارش پرداخت نشده ای وجود ندارد");
            tvNotItem.setVisibility(View.VISIBLE);
            tv_pay.setVisibility(View.GONE);
            return;
        }
        // From here on, discount and payment requests use this order's uuid, even when the screen
        // was opened without one.
        order_uuid = order.getUuid();
        listinfo.clear();
        listinfo.addAll(order.getBaskets());
        adapter.notifyDataSetChanged();
        tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        tv_code.setText("شماره فاکتور: " + number_formater_aln.replaceEngToArb(order.getFactorNumber()));
        // An order with no address shows a blank line.
        tv_address.setText(order.getAddress() == null ? "" : order.getAddress().getAddress());
        // The items' sum at the price each is sold for (the discounted one when discounted).
        long items = 0;
        for (Obj_Basket_List item : listinfo) {
            Obj_Basket_List.Obj_ShopProduct product = item.getShopProduct();
            // Prices arrive as strings and must parse as whole numbers, or parseLong throws. e.g.
            // price "50000", discount percent 10, discount price "45000" and count 2 add 90000.
            items += Long.parseLong(product.getDiscountPercent() != 0 ? product.getDiscountPrice() : product.getPrice()) * item.getCount();
        }
        // Only this figure is summed here; shipping, tax, discount and the payable total come from
        // the order as sent.
        tv_TotalPrice.setText(money("" + items));
        tv_sendprice.setText(money(order.getShippingCost()));
        tv_taxprice.setText(money(order.getTax()));
        tv_offprice.setText(money(order.getDiscount()));
        tv_payment_price.setText(money(order.getTotal()));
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
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Create_factor response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_discount() {
        AVLoading_code.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space while the spinner shows.
        tv_apply_code.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_discount() {
        AVLoading_code.setVisibility(View.GONE);
        tv_apply_code.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_discount(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * An accepted code changes the order's totals, so the invoice is loaded again.
     */
    @Override
    public void Response_discount(Ser_Status_Change response) {
        if (response.isStatus()) {
            Toast.makeText(contInst, "کد تخفیف اعمال شد", Toast.LENGTH_SHORT).show();
            // The reload fetches the new discount and payable total from the server.
            getFactor();
        } else {
            Toast.makeText(contInst, "کد تخفیف معتبر نیست", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_discount(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_pay() {
        AVLoading_pay.setVisibility(View.VISIBLE);
        tv_pay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_pay() {
        AVLoading_pay.setVisibility(View.GONE);
        tv_pay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_pay(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * An item that can no longer be bought stops the payment and says why.
     */
    @Override
    public void Response_check(Ser_Check_BascketList response) {
        // The first item with status 0 shows its message and stops; e.g. with statuses 1, 0, 0
        // only the second item's message appears and no payment is requested.
        for (Ser_Check_BascketList.Obj_Check item : response.getData()) {
            if (item.getStatus() == 0) {
                Toast.makeText(contInst, item.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The amount sent is the total of the order as last loaded, which Response_discount
        // refreshes after an accepted code.
        presenter.submit_payment_online(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, order.getTotal());
    }

    @Override
    public void onServerFailure_check(Ser_Check_BascketList response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the bank's page in the browser.
     */
    @Override
    public void Response_payment(Ser_Submit_Payment response) {
        // Needs a true status and a non-empty URL; otherwise the server's message is shown, or a
        // retry prompt when it has none.
        if (response.isStatus() && response.getUrl() != null && !response.getUrl().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getUrl()));
            startActivity(intent);
        } else {
            Toast.makeText(contInst, response.getMessage() == null ? "مجددا تلاش کنید" : response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Once only: more than one of this screen's requests may answer 401.
        if (loggingOut) return;
        // Set first, so a second 401 and any logout answer passing through loggedOut stop at once.
        loggingOut = true;
        // The uuid and token are read for this request before logoutUser runs on the next line.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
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
        presenter.onDestroy();
        super.onDestroy();
    }
}
