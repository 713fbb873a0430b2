/*
 * Connects the two payment cards of Dialog_Peyment to its click handlers. Each view is found by
 * id, kept in a field, and given a debouncing listener that calls CvPay or CvWallet. unbind undoes
 * this once by detaching both listeners and dropping the references; a second call throws
 * IllegalStateException.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Dialog_Peyment_ViewBinding implements Unbinder {
  public Dialog_Peyment target;

  public View view7f090009;

  public View view7f09000a;

  @UiThread
  public Dialog_Peyment_ViewBinding(Dialog_Peyment target) {
    // The one-argument form searches the whole window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Peyment_ViewBinding(final Dialog_Peyment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // handler method.
    view = Utils.findRequiredView(source, R.id.CvPay, "method 'CvPay'");
    view7f090009 = view;
    // A debouncing listener drops a click that follows another in quick succession, so one tap
    // opens only one payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CvWallet, "method 'CvWallet'");
    view7f09000a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CvWallet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Peyment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090009.setOnClickListener(null);
    view7f090009 = null;
    view7f09000a.setOnClickListener(null);
    view7f09000a = null;
  }
}
