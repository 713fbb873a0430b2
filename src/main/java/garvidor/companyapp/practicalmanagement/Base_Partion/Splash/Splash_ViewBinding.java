/*
 * Finds Splash's required views under a root view and stores them in Splash's fields, then sets
 * both retry views to call the same handler. Unbind undoes this once by clearing the fields and
 * listeners. Because the one-argument constructor searches the window's decor view, Splash's
 * layout must already be set when the binding is made.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

/**
 * Binds Splash's view fields and its retry handler, written by hand in the form Butterknife
 * generates. Both retry views call clicktvAll_tryconnection.
 */
public class Splash_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public Splash target;

  public View tvAllTryconnectionView;

  public View btnTryConnectView;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    // The decor view is the window's root, so it contains every view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // The view with the id cl_main is stored in the field clmain, which must be a LinearLayout.
    target.clmain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clmain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    // A debouncing listener, so a burst of quick taps does not start several retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // This second view calls the same retry handler as the first.
    view = Utils.findRequiredView(source, R.id.btn_tryConnect, "method 'clicktvAll_tryconnection'");
    btnTryConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.clmain = null;

    // Listeners are removed so the views stop referring to Splash through them.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    btnTryConnectView.setOnClickListener(null);
    btnTryConnectView = null;
  }
}
