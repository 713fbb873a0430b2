/*
 * Connects the six view fields of Adapter_Search_File.ViewHolder to views found by id in a file
 * search item, and nulls them on unbind. The target field marks live bindings: the constructor
 * sets it and unbind clears it, so a second unbind throws.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Search_File$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Search_File.ViewHolder target;

  @UiThread
  public Adapter_Search_File$ViewHolder_ViewBinding(Adapter_Search_File.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and cast, so a layout missing one of these ids or holding another
    // view class there fails when the holder is created.
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.click_item = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'click_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Search_File.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_file = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_category = null;
    target.tv_show = null;
    target.click_item = null;
  }
}
