/*
 * Binds the views of a Dialog_SendPhone window to its fields and sends four clicks to its handler
 * methods. unbind undoes all of it. The constructor looks up each required view under source,
 * casts it, stores it on the target and keeps the four clickable views in its own fields. unbind
 * uses those fields to remove the listeners. Binding must run on the UI thread after the content
 * views exist, and unbind may run only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.R;

public class Dialog_SendPhone_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind. A null here is how a second unbind is detected.
   */
  public Dialog_SendPhone target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  public View tvSubmitView;
  public View tvAllTryConnectionView;
  public View tvCancleView;
  public View tvAddView;

  @UiThread
  public Dialog_SendPhone_ViewBinding(Dialog_SendPhone target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // target's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_SendPhone_ViewBinding(final Dialog_SendPhone target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // One lookup serves both the field and the click binding. The description string names both so
    // a missing-view error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a repeated tap that arrives before the earlier click's reset
    // runs, so one fast double tap calls tv_submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    // The field name differs from the layout id; the spinner comes from countrySelector.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    // The field edtPhone is read from the edtMobileNum view.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'edtPhone'", EditText.class);
    // This view is looked up only for its click; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancle, "method 'tvCancle'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike tv_submit, the cancel and add handlers take no view argument.
        target.tvCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'tvadd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvadd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_SendPhone target = this.target;
    // A second unbind throws here instead of nulling views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.llInformation = null;
    target.rl_main = null;
    target.tv_submit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.AVLoading = null;
    target.spinner = null;
    target.edtCode = null;
    target.edtPhone = null;

    // Removing the listeners drops the anonymous listeners' references to the target, which they
    // captured in the constructor.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAllTryConnectionView.setOnClickListener(null);
    tvAllTryConnectionView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
