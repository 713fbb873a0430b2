/*
 * Finds the five views of a story row by id and stores them in Adapter_Story.ItemViewHolder, then
 * nulls them in unbind. The constructor throws if any id is missing or has the wrong view type. A
 * second unbind throws because target is already null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Story$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Story.ItemViewHolder target;

  @UiThread
  public Adapter_Story$ItemViewHolder_ViewBinding(Adapter_Story.ItemViewHolder target, View source) {
    this.target = target;

    target.iv_imge = Utils.findRequiredViewAsType(source, R.id.iv_imge, "field 'iv_imge'", ImageView.class);
    // The tap listener in Adapter_Story is set on clClick, so this view must exist in item_story.
    target.clClick = Utils.findRequiredViewAsType(source, R.id.clClick, "field 'clClick'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.clOne, "field 'clOne'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Story.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptying target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.iv_imge = null;
    target.clClick = null;
    target.root = null;
    target.clContent = null;
    target.clOne = null;
  }
}
