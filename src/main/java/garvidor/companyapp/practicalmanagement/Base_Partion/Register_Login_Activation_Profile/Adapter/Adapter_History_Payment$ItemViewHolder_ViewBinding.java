/*
 * Connects the five text fields of a payment-history row holder to the views inside an inflated
 * row, and can later clear them again. The constructor looks up each view by id and assigns it to
 * the holder, and unbind nulls the same fields so the holder no longer keeps the views.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_History_Payment$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_History_Payment.ItemViewHolder target;

  @UiThread
  public Adapter_History_Payment$ItemViewHolder_ViewBinding(Adapter_History_Payment.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if source has no view with that id or the view is not a
    // TextView, so the row layout must contain all five ids.
    target.tv_row_item = Utils.findRequiredViewAsType(source, R.id.tv_row_item, "field 'tv_row_item'", TextView.class);
    target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
    target.tv_trackingcode_item = Utils.findRequiredViewAsType(source, R.id.tv_trackingcode_item, "field 'tv_trackingcode_item'", TextView.class);
    target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
    target.tv_time_item = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tv_time_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_History_Payment.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_row_item = null;
    target.tv_title_item = null;
    target.tv_trackingcode_item = null;
    target.tv_price_item = null;
    target.tv_time_item = null;
  }
}
