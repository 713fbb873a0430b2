/*
 * Connects an address-row view holder to its layout. The constructor looks up each row view by
 * resource id and stores it in the matching holder field. unbind clears those fields and the
 * target so the holder no longer keeps the views, and it may run only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Address_List$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Address_List.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source or the
   * view has another type, so the row layout must contain all seven ids.
   */
  @UiThread
  public Adapter_Address_List$ItemViewHolder_ViewBinding(Adapter_Address_List.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field name and the layout id differ: hLine is filled from the view with id
    // horizentalLine.
    target.hLine = Utils.findRequiredViewAsType(source, R.id.horizentalLine, "field 'hLine'", TextView.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
    target.progress_delete = Utils.findRequiredViewAsType(source, R.id.progress_delete, "field 'progress_delete'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Address_List.ItemViewHolder target = this.target;
    // Because the first call clears target, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.iv_edit = null;
    target.iv_delete = null;
    target.tv_title = null;
    target.hLine = null;
    target.rb_check = null;
    target.progress_delete = null;
  }
}
