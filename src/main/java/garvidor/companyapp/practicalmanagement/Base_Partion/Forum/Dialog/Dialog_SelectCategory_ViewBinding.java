/*
 * Connects Dialog_SelectCategory to its layout: the constructor looks up the three annotated views
 * and the close button under the given root view and assigns them to the activity, and unbind
 * reverses that. The one-argument constructor uses the window's decor view as the root.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.R;

public class Dialog_SelectCategory_ViewBinding implements Unbinder {
  public Dialog_SelectCategory target;

  public View rlCloseView;

  @UiThread
  public Dialog_SelectCategory_ViewBinding(Dialog_SelectCategory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SelectCategory_ViewBinding(final Dialog_SelectCategory target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout, naming the field in its
    // message.
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.pb_list = Utils.findRequiredViewAsType(source, R.id.pb_list, "field 'pb_list'", AVLoadingIndicatorView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'iv_close'");
    rlCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches iv_close
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SelectCategory target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_category = null;
    target.pb_list = null;
    target.rl_main = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
