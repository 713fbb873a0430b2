/*
 * Fills the five view fields of an Adapter_Teachers.ViewHolder from its row view by resource id,
 * and unbind clears them again. The constructor runs once per holder through ButterKnife.bind.
 * unbind works only once, because it nulls target before clearing the fields.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Teachers$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Teachers.ViewHolder target;

  @UiThread
  public Adapter_Teachers$ViewHolder_ViewBinding(Adapter_Teachers.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // the layout and the field types must change together.
    target.tv_count_course = Utils.findRequiredViewAsType(source, R.id.tv_count_course, "field 'tv_count_course'", TextView.class);
    target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'iv_train'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
    // The field cl_click is filled from the layout_clickable id, not from an id with its own name.
    target.cl_click = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'cl_click'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Teachers.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_course = null;
    target.iv_train = null;
    target.tv_title = null;
    target.cl_Item = null;
    target.cl_click = null;
  }
}
