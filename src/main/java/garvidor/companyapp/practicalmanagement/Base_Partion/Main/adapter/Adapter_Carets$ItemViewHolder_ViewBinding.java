/*
 * Connects an Adapter_Carets.ItemViewHolder to its row view. The constructor fills the holder's
 * three view fields from the row, and unbind clears those fields and the target so the views can
 * be released.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Carets$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Carets.ItemViewHolder target;

  @UiThread
  public Adapter_Carets$ItemViewHolder_ViewBinding(Adapter_Carets.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, and the quoted text
    // names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.cl_Recruitment_click = Utils.findRequiredViewAsType(source, R.id.cl_Recruitment_click, "field 'cl_Recruitment_click'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Carets.ItemViewHolder target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.cl_Recruitment_click = null;
    target.root = null;
  }
}
