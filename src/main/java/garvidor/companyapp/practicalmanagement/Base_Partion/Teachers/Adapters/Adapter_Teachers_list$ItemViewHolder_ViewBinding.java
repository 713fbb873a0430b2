/*
 * Binds the views of one teachers-list row to the holder's fields and clears them again. The
 * constructor looks up each view in the inflated row, and unbind nulls the fields so the holder no
 * longer keeps references to them.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Teachers_list$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Teachers_list.ItemViewHolder target;

  @UiThread
  public Adapter_Teachers_list$ItemViewHolder_ViewBinding(
      Adapter_Teachers_list.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or has another view type; the quoted string names
    // the field in the error message.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count_course = Utils.findRequiredViewAsType(source, R.id.tv_count_course, "field 'tv_count_course'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Teachers_list.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;
    target.tv_count_course = null;
    target.tv_desc = null;
    target.cl_root = null;
  }
}
