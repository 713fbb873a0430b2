/*
 * Connects an Adapter_Train_tab.ViewHolder to the views in its item layout. It looks up each view
 * by id in the source view and stores it in the holder, and unbind later sets those fields back to
 * null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Train_tab$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Train_tab.ViewHolder target;

  @UiThread
  public Adapter_Train_tab$ViewHolder_ViewBinding(Adapter_Train_tab.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the layout lacks that id, so
    // the layout and the holder must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Train_tab.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cl_item = null;
    target.view_comment = null;
  }
}
