/*
 * Looks up the five views of one order-line row by resource id and stores them in the row holder's
 * public fields, then clears them again on unbind. The constructor runs every lookup against the
 * inflated row view. unbind drops the holder reference first, so a second call throws
 * IllegalStateException.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_OrderSingle$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_OrderSingle.ViewHolder target;

  @UiThread
  public Adapter_OrderSingle$ViewHolder_ViewBinding(Adapter_OrderSingle.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view is not a
    // CustomTextView, and the quoted field name appears in that error.
    target.tvTotalPriceOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_total_price_orderSingle, "field 'tvTotalPriceOrderSingle'", CustomTextView.class);
    target.tvPriceOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_price_orderSingle, "field 'tvPriceOrderSingle'", CustomTextView.class);
    target.tvCountOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_count_orderSingle, "field 'tvCountOrderSingle'", CustomTextView.class);
    target.tvProductNameOrderSingle = Utils.findRequiredViewAsType(source, R.id.tv_productName_orderSingle, "field 'tvProductNameOrderSingle'", CustomTextView.class);
    // The divider is bound as a plain View, so any view type under that id is accepted.
    target.vHorizentalLine = Utils.findRequiredView(source, R.id.v_horizentalLine, "field 'vHorizentalLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_OrderSingle.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes a repeated unbind hit the
    // check above.
    this.target = null;

    target.tvTotalPriceOrderSingle = null;
    target.tvPriceOrderSingle = null;
    target.tvCountOrderSingle = null;
    target.tvProductNameOrderSingle = null;
    target.vHorizentalLine = null;
  }
}
