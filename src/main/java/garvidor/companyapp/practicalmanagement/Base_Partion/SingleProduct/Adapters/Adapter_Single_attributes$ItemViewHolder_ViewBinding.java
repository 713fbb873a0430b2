/*
 * Links an Adapter_Single_attributes.ItemViewHolder to the views of one row. The constructor looks
 * up tv_title and rooot in the row view and stores them on the holder, and unbind nulls both
 * fields again. unbind may run only once: a second call finds target already cleared and throws
 * IllegalStateException.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Single_attributes$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Single_attributes.ItemViewHolder target;

  @UiThread
  public Adapter_Single_attributes$ItemViewHolder_ViewBinding(Adapter_Single_attributes.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rooot = Utils.findRequiredViewAsType(source, R.id.rooot, "field 'rooot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_attributes.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rooot = null;
  }
}
