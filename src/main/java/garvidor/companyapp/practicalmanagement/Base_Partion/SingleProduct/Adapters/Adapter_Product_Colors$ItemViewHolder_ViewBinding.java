/*
 * Binds the color swatch holder to its views. The constructor finds the swatch image, its title
 * text and two RelativeLayouts by id and stores them in the holder, throwing if any is missing or
 * of another type; unbind nulls all four. Adapter_Product_Colors sizes and selects rooot but
 * listens for clicks on root, so the item layout needs both ids.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Product_Colors$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Product_Colors.ItemViewHolder target;

  @UiThread
  public Adapter_Product_Colors$ItemViewHolder_ViewBinding(Adapter_Product_Colors.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rooot = Utils.findRequiredViewAsType(source, R.id.rooot, "field 'rooot'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Product_Colors.ItemViewHolder target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_color = null;
    target.tv_title = null;
    target.rooot = null;
    target.root = null;
  }
}
