/*
 * Binds Act_ChannelSingle to its layout. The constructor finds each @BindView view under the
 * source view, stores it in the activity, and attaches click listeners that call the activity's
 * four @OnClick methods. unbind reverses both steps by nulling the activity's view fields and
 * removing the listeners. It may run only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.practicalmanagement.R;

public class Act_ChannelSingle_ViewBinding implements Unbinder {
  public Act_ChannelSingle target;

  public View view7f09019d;

  public View view7f090094;

  public View view7f0903d6;

  public View view7f09040a;

  @UiThread
  public Act_ChannelSingle_ViewBinding(Act_ChannelSingle target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ChannelSingle_ViewBinding(final Act_ChannelSingle target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count_member = Utils.findRequiredViewAsType(source, R.id.tv_count_member, "field 'tv_count_member'", TextView.class);
    target.iv_channel_picture = Utils.findRequiredViewAsType(source, R.id.iv_channel_picture, "field 'iv_channel_picture'", ImageView.class);
    // Each clickable view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    view7f09019d = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // stops a double tap from calling Back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection both lead to the same method, so either button reloads from
    // page 1.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bio_clickable, "method 'cl_bio_clickable'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_bio_clickable();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ChannelSingle target = this.target;
    // target set to null marks the binding as cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views once it is unbound.
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNoitem = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.tv_count_member = null;
    target.iv_channel_picture = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
