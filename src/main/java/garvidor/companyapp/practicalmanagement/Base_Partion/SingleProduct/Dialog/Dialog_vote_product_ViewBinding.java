/*
 * Connects a Dialog_vote_product to its layout. It looks up the submit text, rating bar, loading
 * indicator and content field and stores them on the activity, then routes clicks on tvSubmit and
 * ivBack to the activity's tvSubmit and back methods. The one-argument constructor searches the
 * window's decor view. unbind reverses all of this, nulling the fields and click listeners, and
 * throws IllegalStateException if it is called a second time.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.R;

public class Dialog_vote_product_ViewBinding implements Unbinder {
  public Dialog_vote_product target;

  public View tvSubmitView;

  public View ivBackView;

  @UiThread
  public Dialog_vote_product_ViewBinding(Dialog_vote_product target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_vote_product_ViewBinding(final Dialog_vote_product target, View source) {
    this.target = target;

    View view;
    // tvSubmit is both a field and a click target, so the view is looked up once, cast, and kept
    // in tvSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // A DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a fast
    // double tap does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    // ivBack has no field, only a listener that passes the clicked view on to back.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_vote_product target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.rateBar = null;
    target.AVLoading = null;
    target.edtContent = null;

    // The listeners are removed as well, so the views no longer reference the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
