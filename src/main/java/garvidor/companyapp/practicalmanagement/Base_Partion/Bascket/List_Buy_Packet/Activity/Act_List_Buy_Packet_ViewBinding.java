/*
 * Connects Act_List_Buy_Packet to its layout. The constructor finds each required view under the
 * source root and copies it into the activity's fields. It also attaches debounced click listeners
 * that call the activity's handlers. The clickable views are kept in this object so that unbind
 * can detach their listeners. unbind also clears the activity's fields and may run only once per
 * binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.practicalmanagement.R;

/**
 * Written by hand in the form Butterknife generates: binds the @BindView fields of
 * Act_List_Buy_Packet and its @OnClick methods (tv_add, the two retry views, iv_back,
 * tv_add_bascket).
 */
public class Act_List_Buy_Packet_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as cleared.
     */
    public Act_List_Buy_Packet target;

    /**
     * These five views are held only so unbind can remove their listeners; none of them is a field
     * of the activity.
     */
    public View tvAddView;
    public View rlRetryView;
    public View tvTryConnectionView;
    public View ivBackView;
    public View tvAddBascketView;

    @UiThread
    public Act_List_Buy_Packet_ViewBinding(Act_List_Buy_Packet target) {
        // Searches the whole window's decor view, so it must run after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_List_Buy_Packet_ViewBinding(final Act_List_Buy_Packet target, View source) {
        this.target = target;

        View view;
        // Butterknife's findRequired helpers throw IllegalStateException when the id is absent or
        // the view has the wrong type. The quoted text is used in that message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // rlRetry is both a field and a click target, so it is looked up once as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'clicktvAll_tryconnection'");
        target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        rlRetryView = view;
        // Butterknife's debouncing is shared by all such listeners: after one click, further
        // clicks are ignored until the main thread runs its reset, so a double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // rlRetry and tvTry_connection both lead to clicktvAll_tryconnection.
                target.clicktvAll_tryconnection();
            }
        });
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        // The field tv_title_toolbar is bound to the id tv_title; the names differ.
        target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only tv_add receives the clicked view; the other handlers take no argument.
                target.tv_add(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTry_connection, "method 'clicktvAll_tryconnection'");
        tvTryConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_bascket, "method 'tv_add_bascket'");
        tvAddBascketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_add_bascket();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_List_Buy_Packet target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed while the activity object itself still
        // exists.
        target.rvList = null;
        target.rlRetry = null;
        target.rlNoWifi = null;
        target.pv_loadingbt = null;
        target.rlLoading = null;
        target.rlMain = null;
        target.tv_title_toolbar = null;

        // Listeners are removed before the references are dropped; after that, clicks on these
        // views call nothing.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        rlRetryView.setOnClickListener(null);
        rlRetryView = null;
        tvTryConnectionView.setOnClickListener(null);
        tvTryConnectionView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddBascketView.setOnClickListener(null);
        tvAddBascketView = null;
    }
}
