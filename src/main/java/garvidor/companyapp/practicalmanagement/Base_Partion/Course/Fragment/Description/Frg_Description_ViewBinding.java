/*
 * Binds Frg_Description's views and clicks from the root view passed in. Required views are looked
 * up by id and stored on the fragment. Clickable ones also get a debounced listener that calls a
 * fragment method and are kept here so unbind can remove it. There is no window-based constructor,
 * so the caller supplies the inflated view. unbind clears both sets and throws if called again.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

/**
 * ButterKnife binding for Frg_Description, written by hand in the form of the generated ones.
 */
public class Frg_Description_ViewBinding implements Unbinder {
  public Frg_Description target;

  /**
   * discussView through retryAllView hold the five views that were given listeners, for removal in
   * unbind.
   */
  public View discussView;

  public View favView;

  public View paymentView;

  public View retryView;

  public View retryAllView;

  @UiThread
  public Frg_Description_ViewBinding(Frg_Description target, View source) {
    this.target = target;

    View view;
    // The rl_Discuss layout, not a text view, is what calls tv_Discuss on tap.
    view = Utils.findRequiredView(source, R.id.rl_Discuss, "field 'rl_Discuss' and method 'tv_Discuss'");
    target.rl_Discuss = Utils.castView(view, R.id.rl_Discuss, "field 'rl_Discuss'", RelativeLayout.class);
    discussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Discuss();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_fav' and method 'iv_fav'");
    target.iv_fav = Utils.castView(view, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    // The field rl_payment is filled from id cl_payment and cast to RelativeLayout, so that id
    // must be a RelativeLayout in the layout or construction throws.
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.cl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'tv_payment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_payment();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // rlRetry is both stored and clickable. rl_retry_all below calls the same
    // clicktvAll_tryconnection, so either retry view triggers the same handler.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'clicktvAll_tryconnection'");
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // Bound for its click only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_retry_all, "method 'clicktvAll_tryconnection'");
    retryAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  /**
   * Must run at most once. The fragment's view fields become null, so code that touches them after
   * unbind sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frg_Description target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call hits the check above rather than the
    // already-nulled listener fields.
    this.target = null;

    target.rl_Discuss = null;
    target.iv_fav = null;
    target.rl_payment = null;
    target.rl_fav = null;
    target.pb_fav = null;
    target.rlLoading = null;
    target.tv_payment = null;
    target.llMain = null;
    target.tv_price = null;
    target.rlRetry = null;
    target.rt_desc = null;
    target.tv_title = null;
    target.rlNoWifi = null;

    // Listeners are removed because each one holds the fragment as its captured target; leaving
    // them would keep the fragment reachable from its views.
    discussView.setOnClickListener(null);
    discussView = null;
    favView.setOnClickListener(null);
    favView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    retryAllView.setOnClickListener(null);
    retryAllView = null;
  }
}
