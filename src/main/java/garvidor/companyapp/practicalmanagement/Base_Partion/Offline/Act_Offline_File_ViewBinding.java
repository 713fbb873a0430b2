/*
 * Connects Act_Offline_File to its layout. The constructor finds the tab layout, pager and title
 * views by id and sends clicks on the back icon to onClickBack; unbind clears the fields and
 * removes that listener. Each lookup throws if the view is missing or has another type.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import garvidor.companyapp.practicalmanagement.R;

public class Act_Offline_File_ViewBinding implements Unbinder {
  public Act_Offline_File target;

  public View view7f09019d;

  @UiThread
  public Act_Offline_File_ViewBinding(Act_Offline_File target) {
    // Searches the window's decor view, so setContentView must run before ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_File_ViewBinding(final Act_Offline_File target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    // Kept so unbind can detach the debouncing listener, which ignores clicks that come too
    // quickly after one another.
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
    Act_Offline_File target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tv_title = null;

    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
