/*
 * Looks up the five views of an Adapter_Blog_Main.ViewHolder in an inflated row and assigns them
 * to the holder's fields, then nulls those fields in unbind. The constructor runs from
 * ButterKnife.bind in the holder's constructor.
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

public class Adapter_Blog_Main$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Blog_Main.ViewHolder target;

  @UiThread
  public Adapter_Blog_Main$ViewHolder_ViewBinding(Adapter_Blog_Main.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or has another view class, so
    // item_blog_main must provide all five.
    target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'iv_train'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
    // cl_click comes from the id layout_clickable, not from an id matching the field name.
    target.cl_click = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'cl_click'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Blog_Main.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_train = null;
    target.tv_title = null;
    target.tv_category = null;
    target.cl_Item = null;
    target.cl_click = null;
  }
}
