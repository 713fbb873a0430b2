/*
 * Looks up the four views of one blog row by resource id and stores them in the row holder's
 * fields, then clears them on unbind. A missing id or a view of the wrong type fails at
 * construction, with the quoted field name in the error. unbind nulls the target reference before
 * the fields, so calling it twice throws IllegalStateException.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_blog$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_blog.ViewHolder target;

  @UiThread
  public Adapter_blog$ViewHolder_ViewBinding(Adapter_blog.ViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // cl_main is the row's click target, so it must be a ConstraintLayout in item_blog.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_blog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.cl_main = null;
  }
}
