/*
 * Binds the views of an Frg_File fragment to its fields and routes two clicks to it, then undoes
 * this in unbind. The constructor looks up seven views in the inflated root by id and stores them
 * on the target. It hooks both the tvAll_tryconnection and tvRetry views to the target's
 * tvAll_tryconnection method, and keeps those two views in fields so unbind can later detach their
 * listeners. unbind may run only once; afterwards the target's view fields are null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment;

import android.view.View;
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

public class Frg_File_ViewBinding implements Unbinder {
  public Frg_File target;

  public View view7f0903d6;

  public View view7f09040a;

  @UiThread
  public Frg_File_ViewBinding(final Frg_File target, View source) {
    this.target = target;

    View view;
    // A view absent from the layout, or of another type than the field, makes the lookup throw
    // with the quoted field name in its message.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0903d6 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has reset it, so a
    // quick double tap on either view triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_File target = this.target;
    // target is cleared first, so a second unbind is detected and rejected here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rlMain = null;
    target.rvList = null;

    // Removing the listeners makes the views drop the anonymous listeners, which hold a reference
    // to the fragment.
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
