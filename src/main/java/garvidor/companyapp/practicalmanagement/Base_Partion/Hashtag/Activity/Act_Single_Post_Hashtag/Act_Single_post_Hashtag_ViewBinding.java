/*
 * ButterKnife binding for the activity. The constructor looks up the loading, no-connection and
 * retry panels and the title text in the given root view, writes them into the activity, and hooks
 * the back arrow to onClickBack. unbind reverses this, exactly once, by clearing the fields and
 * the listener.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Act_Single_post_Hashtag_ViewBinding implements Unbinder {
  public Act_Single_post_Hashtag target;

  public View ivBackView;

  @UiThread
  public Act_Single_post_Hashtag_ViewBinding(Act_Single_post_Hashtag target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Single_post_Hashtag_ViewBinding(final Act_Single_post_Hashtag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or belongs to another view type, so a
    // layout change fails here at bind time rather than later.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    FrameLayout frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_single_post_hashtag, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Single_post_Hashtag target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
