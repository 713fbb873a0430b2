/*
 * Binds the views of the Act_Login layout to the activity's fields and sends clicks on the submit
 * text view to Act_Login.tv_submit(). Each lookup uses a required-view helper, so a missing id or
 * a view of the wrong type makes the constructor fail rather than leaving a null field. unbind()
 * clears those fields and detaches the click listener, and a second unbind() throws.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.R;

public class Act_Login_ViewBinding implements Unbinder {
  private Act_Login target;

  /**
   * Kept so unbind() can detach the click listener from the same view after the target's tv_submit
   * field has been set to null.
   */
  private View tvSubmitView;

  @UiThread
  public Act_Login_ViewBinding(Act_Login target) {
    // Searches from the window's decor view, so the activity must already have called
    // setContentView before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Login_ViewBinding(final Act_Login target, View source) {
    this.target = target;

    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", Spinner.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'ed_phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, which keeps a
    // double tap from calling tv_submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Login target = this.target;
    // Setting target to null first makes any repeated unbind() fail fast here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_logo = null;
    target.nested = null;
    target.spinner = null;
    target.tvCode = null;
    target.ed_phone = null;
    target.tv_submit = null;
    target.pb_submit = null;

    // Removing the listener releases the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
