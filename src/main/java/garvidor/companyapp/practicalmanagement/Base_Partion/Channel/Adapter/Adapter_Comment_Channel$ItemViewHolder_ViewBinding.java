/*
 * Binds the content, date and user text fields of Adapter_Comment_Channel.ItemViewHolder from an
 * item view, and on unbind sets those three back to null. ButterKnife.bind in the holder's
 * constructor locates this class by its name.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Comment_Channel$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Comment_Channel.ItemViewHolder target;

  @UiThread
  public Adapter_Comment_Channel$ItemViewHolder_ViewBinding(Adapter_Comment_Channel.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item view or belongs to a view of another
    // type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    // These views are still required in the layout but are not kept in the holder
    Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment_Channel.ItemViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDate = null;
    target.tvUser = null;
  }
}
