/*
 * Binds an Adapter_SendType.ItemViewHolder to the four views of its row. The constructor looks
 * each view up by id in the source view and assigns it to the matching holder field, and unbind
 * later sets those fields back to null. Utils.findRequiredViewAsType fails when an id is absent or
 * the view has another type, so the row layout must contain all four views with the expected
 * types.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_SendType$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_SendType.ItemViewHolder target;

  @UiThread
  public Adapter_SendType$ItemViewHolder_ViewBinding(Adapter_SendType.ItemViewHolder target,
      View source) {
    this.target = target;

    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SendType.ItemViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_check = null;
    target.tv_title = null;
    target.tv_price = null;
    target.iv_info = null;
  }
}
