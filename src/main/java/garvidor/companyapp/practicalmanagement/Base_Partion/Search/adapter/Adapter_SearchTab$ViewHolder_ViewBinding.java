/*
 * Connects Adapter_SearchTab.ViewHolder's title, container and indicator fields to views found by
 * id in a tab item, and nulls them on unbind; the target field marks whether the bindings are
 * live, so unbinding twice throws.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_SearchTab$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_SearchTab.ViewHolder target;

  @UiThread
  public Adapter_SearchTab$ViewHolder_ViewBinding(Adapter_SearchTab.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    // This one is bound without a cast, as a plain View, since only its visibility is changed.
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SearchTab.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cl_item = null;
    target.view_comment = null;
  }
}
