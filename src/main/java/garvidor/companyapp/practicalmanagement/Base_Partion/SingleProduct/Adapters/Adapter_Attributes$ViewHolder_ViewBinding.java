/*
 * Binds the attribute row holder to its views. The constructor finds the title text view and the
 * nested RecyclerView by id in the row and stores them in the holder, throwing if either is absent
 * or of another type. unbind clears both fields.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Attributes$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Attributes.ViewHolder target;

  @UiThread
  public Adapter_Attributes$ViewHolder_ViewBinding(Adapter_Attributes.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.rvAttribute = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'rvAttribute'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Attributes.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAttribute = null;
  }
}
