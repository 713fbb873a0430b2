/*
 * Connects a Frg_Training_Percent layout to that fragment's view fields and click methods, and
 * undoes the connection on unbind. ButterKnife finds this class by the target class name plus the
 * _ViewBinding suffix, so the name must keep that form. The constructor looks up each view by id
 * and casts it to its field type; for each clickable view it installs a listener that calls the
 * fragment's method, and keeps the view. unbind nulls every field that was set and removes those
 * listeners, so it may run only once, after the constructor.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

/**
 * ButterKnife binding for Frg_Training_Percent, written by hand in the form of the generated ones.
 * It keeps each clickable view so that unbind can detach its listener.
 */
public class Frg_Training_Percent_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind is detected.
   */
  public Frg_Training_Percent target;

  /**
   * The six kept views are held only so unbind can remove their listeners; iv_fav and iv_reminder
   * are also assigned to fields of the target, while the other four are not.
   */
  public View favView;

  public View reminderView;

  public View tryConnectionView;

  public View retryView;

  public View addView;

  public View paymentView;

  /**
   * Each findRequired call throws IllegalStateException naming the field or method when the id is
   * missing from source, and castView throws when the view is not of the field's type, so the
   * layout must contain every id with a matching type.
   */
  @UiThread
  public Frg_Training_Percent_ViewBinding(Frg_Training_Percent target, View source) {
    this.target = target;

    View view;
    target.tv_user_access_count = Utils.findRequiredViewAsType(source, R.id.tv_user_access_count, "field 'tv_user_access_count'", TextView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", NestedScrollView.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_frg_train_percent, "field 'viewPager'", RtlViewPager.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_fav' and method 'iv_fav'");
    target.iv_fav = Utils.castView(view, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    favView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread runs the
    // re-enable step it posts after a click is accepted, so a quick double tap calls iv_fav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reminder, "field 'iv_reminder' and method 'iv_reminder'");
    target.iv_reminder = Utils.castView(view, R.id.iv_reminder, "field 'iv_reminder'", ImageView.class);
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_reminder();
      }
    });
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_frg_train_percent, "field 'tabLayout'", RecyclerTabLayout.class);
    // This id and the one below both call clicktvAll_tryconnection, so either retry control
    // reloads the page.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "method 'tv_payment'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_payment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is set to null; a
    // second call finds null and throws.
    Frg_Training_Percent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_access_count = null;
    target.rl_add = null;
    target.pb_fav = null;
    target.rlMain = null;
    target.rl_fav = null;
    target.viewPager = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rlNoWifi = null;
    target.rt_desc = null;
    target.ll_desc = null;
    target.iv_fav = null;
    target.iv_reminder = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.tv_price = null;
    target.rl_payment = null;
    target.tv_title = null;
    target.tabLayout = null;

    // Listeners are removed through the kept views, since four of them have no field on the
    // target.
    favView.setOnClickListener(null);
    favView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    addView.setOnClickListener(null);
    addView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
  }
}
