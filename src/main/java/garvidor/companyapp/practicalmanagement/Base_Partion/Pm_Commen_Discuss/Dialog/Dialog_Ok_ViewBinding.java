/*
 * Binds Dialog_Ok to its layout. It stores the after text view in the activity and routes clicks
 * on tv_return to the activity's tv_return method; unbind undoes both.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Dialog_Ok_ViewBinding implements Unbinder {
  public Dialog_Ok target;

  public View tvReturnView;

  @UiThread
  public Dialog_Ok_ViewBinding(Dialog_Ok target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Ok_ViewBinding(final Dialog_Ok target, View source) {
    this.target = target;

    View view;
    target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'tv_return'");
    tvReturnView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not run the return handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_return(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Ok target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.after = null;

    // The stored view is what lets unbind remove the listener it set.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
