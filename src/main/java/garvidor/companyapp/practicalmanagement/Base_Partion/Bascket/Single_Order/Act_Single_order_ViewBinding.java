/*
 * Connects the order screen's layout to the activity: the constructor looks up each required view,
 * assigns it to the matching activity field and attaches debounced click listeners for back and
 * the two reload buttons. The three clickable views are kept in fields so unbind can detach their
 * listeners later. unbind is a one-shot teardown that drops the activity reference and nulls every
 * bound field and listener.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Single_order_ViewBinding implements Unbinder {
    public Act_Single_order target;

    public View ivBackView;
    public View tvAllTryconnectionView;
    public View tvRetryView;

    @UiThread
    public Act_Single_order_ViewBinding(Act_Single_order target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Single_order_ViewBinding(final Act_Single_order target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is missing or of the wrong type, naming the
        // field in the message.
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rv_list_factor = Utils.findRequiredViewAsType(source, R.id.rv_list_factor, "field 'rv_list_factor'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
        target.tv_TotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_TotalPrice'", CustomTextView.class);
        target.tv_sendprice = Utils.findRequiredViewAsType(source, R.id.tv_sendprice, "field 'tv_sendprice'", CustomTextView.class);
        target.tv_offprice = Utils.findRequiredViewAsType(source, R.id.tv_offprice, "field 'tv_offprice'", CustomTextView.class);
        target.tv_taxprice = Utils.findRequiredViewAsType(source, R.id.tv_taxprice, "field 'tv_taxprice'", CustomTextView.class);
        target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", CustomTextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", CustomTextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
        target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", CustomTextView.class);
        Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
        // The cast only checks that iv_back is an ImageView; the view is kept as a plain View for
        // the listener.
        Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener collapses a burst of taps in quick succession into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        tvAllTryconnectionView = view;
        // tvAll_tryconnection and tvRetry both route to clicktvAll_tryconnection, so either reload
        // button restarts the list load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Single_order target = this.target;
        // A second unbind finds target null and throws, so unbinding is allowed once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbinding; any later use
        // of them would hit null.
        target.rlLoading = null;
        target.rlNoWifi = null;
        target.rlRetry = null;
        target.rv_list_factor = null;
        target.tv_title = null;
        target.tvNotItem = null;
        target.tv_TotalPrice = null;
        target.tv_sendprice = null;
        target.tv_offprice = null;
        target.tv_taxprice = null;
        target.tv_condition = null;
        target.tv_code = null;
        target.tv_address = null;
        target.tv_payment_price = null;

        // Listeners are removed before the stored views are dropped, so the views no longer call
        // back into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
