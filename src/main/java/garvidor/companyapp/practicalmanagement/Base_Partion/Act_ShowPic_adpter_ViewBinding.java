/*
 * Connects Act_ShowPic_adpter to its layout. The constructor fills the activity's pager and
 * indicator fields and makes the ivback view call ivback when clicked. unbind clears those fields
 * and the listener, and may run only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CirclePageIndicatorr;
import garvidor.companyapp.practicalmanagement.R;

public class Act_ShowPic_adpter_ViewBinding implements Unbinder {
  public Act_ShowPic_adpter target;

  public View viewIvback;

  @UiThread
  public Act_ShowPic_adpter_ViewBinding(Act_ShowPic_adpter target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ShowPic_adpter_ViewBinding(final Act_ShowPic_adpter target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator_tmain = Utils.findRequiredViewAsType(source, R.id.indicator_tmain, "field 'indicator_tmain'", CirclePageIndicatorr.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'ivback'");
    viewIvback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ShowPic_adpter target = this.target;
    // Detects a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator_tmain = null;

    // Removing the listener drops the anonymous class's hold on the activity before the view
    // reference is cleared.
    viewIvback.setOnClickListener(null);
    viewIvback = null;
  }
}
