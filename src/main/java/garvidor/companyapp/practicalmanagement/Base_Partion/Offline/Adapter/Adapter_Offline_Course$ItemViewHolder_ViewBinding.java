/*
 * Fills the four view fields of an Adapter_Offline_Course item holder from a row view and clears
 * them again on unbind. Every lookup is required. A row layout that lacks iv_image, tv_title,
 * tv_count or rl_Item, or holds one of them as another type, makes holder creation throw.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Offline_Course$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Offline_Course.ItemViewHolder target;

  @UiThread
  public Adapter_Offline_Course$ItemViewHolder_ViewBinding(
      Adapter_Offline_Course.ItemViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_Item = Utils.findRequiredViewAsType(source, R.id.rl_Item, "field 'rl_Item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Offline_Course.ItemViewHolder target = this.target;
    // Calling unbind a second time throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_count = null;
    target.rl_Item = null;
  }
}
