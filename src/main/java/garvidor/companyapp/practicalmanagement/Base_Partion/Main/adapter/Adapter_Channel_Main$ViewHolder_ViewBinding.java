/*
 * Connects an Adapter_Channel_Main.ViewHolder to its row view. The constructor looks up four
 * required views by id and fails if one is absent or has another type, and unbind nulls those
 * fields and the target.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Channel_Main$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Channel_Main.ViewHolder target;

  @UiThread
  public Adapter_Channel_Main$ViewHolder_ViewBinding(Adapter_Channel_Main.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper requires overrides to call this method. A second call finds target already null
    // and throws, so unbind must run only once per binding.
    Adapter_Channel_Main.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.tv_count = null;
    target.rl_click = null;
  }
}
