/*
 * Looks up the eight views of one product row under the row's root view and assigns them to the
 * matching Adapter_ShopProduct.ViewHolder fields, and clears those fields again in unbind.
 * ButterKnife.bind in the holder's constructor runs this, so the fields are set before any
 * onBindViewHolder call. No listeners are attached here; the adapter sets click handling.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_ShopProduct$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_ShopProduct.ViewHolder target;

  @UiThread
  public Adapter_ShopProduct$ViewHolder_ViewBinding(Adapter_ShopProduct.ViewHolder target,
      View source) {
    this.target = target;

    // Ids are resolved against the row view passed in, not the activity, so each holder gets its
    // own row's views. A missing id or a wrong view type throws IllegalStateException.
    target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'iv_train'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_takhfif = Utils.findRequiredViewAsType(source, R.id.tv_takhfif, "field 'tv_takhfif'", TextView.class);
    target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ShopProduct.ViewHolder target = this.target;
    // A second unbind on the same binding throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_train = null;
    target.tv_title = null;
    target.tv_takhfif = null;
    target.iv_discount = null;
    target.tv_category = null;
    target.tv_price_discount = null;
    target.tv_price = null;
    target.cl_Item = null;
  }
}
