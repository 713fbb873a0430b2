/*
 * Connects an Adapter_TrainsProduct_All.Viewholder to its item layout. The constructor finds the
 * image, the title, subtitle, price and discount-price text views and the card by id within the
 * source view, and stores them in the holder. unbind sets all of them back to null and may run
 * only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_TrainsProduct_All$Viewholder_ViewBinding implements Unbinder {
  public Adapter_TrainsProduct_All.Viewholder target;

  @UiThread
  public Adapter_TrainsProduct_All$Viewholder_ViewBinding(Adapter_TrainsProduct_All.Viewholder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when its id is missing, and each
    // typed lookup also fails when the view is of another class.
    target.ivItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_AllTrains, "field 'ivItemTrainsAllTrains'", ImageView.class);
    target.tvTitleItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trains_allTrains, "field 'tvTitleItemTrainsAllTrains'", TextView.class);
    // This field is bound to the parent-title id; the adapter fills it with either a parent title
    // or a category title.
    target.tvTypeItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_parentTitle_item_trains_allTrains, "field 'tvTypeItemTrainsAllTrains'", TextView.class);
    target.tvPriceItemTrainsAllTrains = Utils.findRequiredViewAsType(source, R.id.tv_price_item_trains_allTrains, "field 'tvPriceItemTrainsAllTrains'", TextView.class);
    target.tv_discountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice_item_trains_allTrains, "field 'tv_discountPrice'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TrainsProduct_All.Viewholder target = this.target;
    // target is cleared before the fields, so a repeat call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemTrainsAllTrains = null;
    target.tvTitleItemTrainsAllTrains = null;
    target.tvTypeItemTrainsAllTrains = null;
    target.tvPriceItemTrainsAllTrains = null;
    target.tv_discountPrice = null;
    target.cl_item = null;
  }
}
