/*
 * Connects Act_Offline_Course to its layout. The constructor finds the list, empty-message and
 * title views by id and sends clicks on the back icon to onClickBack; unbind undoes both. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Act_Offline_Course_ViewBinding implements Unbinder {
  public Act_Offline_Course target;

  public View view7f09019d;

  @UiThread
  public Act_Offline_Course_ViewBinding(Act_Offline_Course target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Course_ViewBinding(final Act_Offline_Course target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is kept in view7f09019d so unbind can remove its listener. The debouncing
    // listener ignores clicks that come too quickly after one another.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Offline_Course target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoitem = null;
    target.tv_title = null;

    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
