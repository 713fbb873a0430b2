/*
 * Connects Act_Forum's annotated fields and click methods to views found under a root view. The
 * constructor looks up each required view by id and assigns the four view fields. It attaches
 * debouncing click listeners that call iv_filter, back and tv_add_conversation, and it keeps those
 * three clicked views so unbind can detach their listeners. unbind works once: it nulls the target
 * reference, the target's fields and the stored views.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Forum_ViewBinding implements Unbinder {
  public Act_Forum target;

  /**
   * The iv_filter view, kept so unbind can remove its click listener.
   */
  public View view7f0901bb;

  /**
   * The iv_back view, kept for the same reason.
   */
  public View view7f09019d;

  /**
   * The tv_add_conversation view, kept for the same reason.
   */
  public View view7f09042c;

  @UiThread
  public Act_Forum_ViewBinding(Act_Forum target) {
    // Searches from the window's decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Forum_ViewBinding(final Act_Forum target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails here at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup of iv_filter serves both the field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'iv_filter'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    view7f0901bb = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Forum target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerTabLayout = null;
    target.tv_title = null;
    target.iv_filter = null;

    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
  }
}
