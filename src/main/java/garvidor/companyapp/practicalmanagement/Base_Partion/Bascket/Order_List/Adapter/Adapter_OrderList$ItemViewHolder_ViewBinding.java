/*
 * Wires the order-list row views into an Adapter_OrderList.ItemViewHolder and later detaches them.
 * The constructor looks up each view by id in the inflated row and stores it in the holder's
 * public fields. unbind sets those same fields back to null and drops the holder reference, so the
 * constructor runs first and unbind at most once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_OrderList$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_OrderList.ItemViewHolder target;

  @UiThread
  public Adapter_OrderList$ItemViewHolder_ViewBinding(Adapter_OrderList.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent from source or the view has another class. A layout change therefore fails
    // here, when the holder is built.
    target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_status_my_order_item = Utils.findRequiredViewAsType(source, R.id.tv_status_my_order_item, "field 'tv_status_my_order_item'", TextView.class);
    ImageView view = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.v_side_status_my_order = Utils.findRequiredView(source, R.id.v_side_status_my_order, "field 'v_side_status_my_order'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_OrderList.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind hit the exception above rather
    // than null the fields again.
    this.target = null;

    target.ordercode = null;
    target.tv_price = null;
    target.tv_date = null;
    target.tv_address = null;
    target.tv_status_my_order_item = null;
    target.cl_item = null;
    target.v_side_status_my_order = null;
  }
}
