/*
 * Connects an Adapter_Message.ItemViewHolder to the views of one inflated row. The constructor
 * finds each required child by id and stores it in the holder's fields. unbind clears those fields
 * again and may run only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Message$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Message.ItemViewHolder target;

  @UiThread
  public Adapter_Message$ItemViewHolder_ViewBinding(Adapter_Message.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not of the requested class, so the
    // layout and the holder fields must stay in step.
    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvCountProduct = Utils.findRequiredViewAsType(source, R.id.tvCountProduct, "field 'tvCountProduct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Message.ItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_click = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_date = null;
    target.tvCountProduct = null;
  }
}
