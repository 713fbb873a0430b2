/*
 * Connects Act_List_All_Shop to its layout: the constructor looks up each view by id, stores it in
 * the matching activity field and wires five clickable views to the activity's Back and
 * tvAll_tryconnection methods, while unbind undoes all of it. The clickable views are kept in
 * fields only so unbind can detach their listeners. An id missing from the layout, or a view of
 * the wrong type, makes construction fail at once with a message naming the field or method. Build
 * it on the UI thread after setContentView, and call unbind at most once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Act_List_All_Shop_ViewBinding implements Unbinder {
  private Act_List_All_Shop target;

  private View viewBack;

  private View viewTryConnection;

  private View viewRetry;

  private View viewTryConnectionMain;

  private View viewRetryMain;

  @UiThread
  public Act_List_All_Shop_ViewBinding(Act_List_All_Shop target) {
    // Binds against the window's decor view, which holds everything set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Shop_ViewBinding(final Act_List_All_Shop target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is also saved in its own field for unbind.
    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWif_main = Utils.findRequiredViewAsType(source, R.id.rlNoWif_main, "field 'rlNoWif_main'", RelativeLayout.class);
    target.rlLoading_main = Utils.findRequiredViewAsType(source, R.id.rlLoading_main, "field 'rlLoading_main'", RelativeLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlRetry_main = Utils.findRequiredViewAsType(source, R.id.rlRetry_main, "field 'rlRetry_main'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recyclerCategories'", RecyclerView.class);
    target.tvNoitemCategories = Utils.findRequiredViewAsType(source, R.id.tvNoitemCategories, "field 'tvNoitemCategories'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_Train_Product, "field 'recyclerProduct'", RecyclerView.class);
    target.tvNoitemTrains = Utils.findRequiredViewAsType(source, R.id.tvNoitemTrains, "field 'tvNoitemTrains'", TextView.class);
    target.tv_subCategory = Utils.findRequiredViewAsType(source, R.id.tv_subCategory, "field 'tv_subCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
    // cannot run Back or a reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // Four buttons, two on each overlay, all lead to the same reload method.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection_main, "method 'tvAll_tryconnection'");
    viewTryConnectionMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry_main, "method 'tvAll_tryconnection'");
    viewRetryMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of touching the
   * fields again; then it nulls every bound field and detaches the click listeners so the views no
   * longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_Shop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlNoWif_main = null;
    target.rlLoading_main = null;
    target.ll_main = null;
    target.rlRetry = null;
    target.rlRetry_main = null;
    target.tv_title = null;
    target.recyclerCategories = null;
    target.tvNoitemCategories = null;
    target.recyclerProduct = null;
    target.tvNoitemTrains = null;
    target.tv_subCategory = null;

    // Each listener is removed before its field is nulled, since that field is the only reference
    // to the view held here.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewTryConnectionMain.setOnClickListener(null);
    viewTryConnectionMain = null;
    viewRetryMain.setOnClickListener(null);
    viewRetryMain = null;
  }
}
