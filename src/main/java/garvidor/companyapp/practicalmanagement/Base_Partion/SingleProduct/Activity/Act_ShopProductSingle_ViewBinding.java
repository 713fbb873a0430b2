/*
 * Binds the views of an Act_ShopProductSingle layout to the activity's fields and wires their
 * click handlers, using ButterKnife's Utils. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type. For each clickable view it stores the View
 * in one of this class's fields and attaches a DebouncingOnClickListener that calls the matching
 * activity method. unbind reverses this: it nulls every activity field it set and detaches every
 * listener. It may run only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Act_ShopProductSingle_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  public Act_ShopProductSingle target;

  /**
   * This field and the nine below hold the clickable views for ll_fav, ll_comment, llExist,
   * ll_vote, tv_add_bascket, llbutton_toggle, iv_packet, tvAll_tryconnection, tvRetry and iv_back,
   * in the order the constructor assigns them, so unbind can detach their listeners.
   */
  public View view7f090211;

  public View view7f09020d;

  public View view7f0901f3;

  public View view7f090230;

  public View view7f09042b;

  public View view7f090231;

  public View view7f0901cf;

  public View view7f0903d6;

  public View view7f09040a;

  public View view7f09019d;

  @UiThread
  public Act_ShopProductSingle_ViewBinding(Act_ShopProductSingle target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ShopProductSingle_ViewBinding(final Act_ShopProductSingle target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, then cast for the field, then kept
    // for unbind, then given its listener.
    View view;
    target.cl_add_basket = Utils.findRequiredViewAsType(source, R.id.cl_add_basket, "field 'cl_add_basket'", ConstraintLayout.class);
    target.rv_attributes = Utils.findRequiredViewAsType(source, R.id.rv_attributes, "field 'rv_attributes'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_fav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tv_fav'", CustomTextView.class);
    target.tv_exist = Utils.findRequiredViewAsType(source, R.id.tv_exist, "field 'tv_exist'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'll_fav' and method 'll_fav'");
    target.ll_fav = Utils.castView(view, R.id.ll_fav, "field 'll_fav'", LinearLayout.class);
    view7f090211 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap calls ll_fav once; the
    // anonymous class captures target, which ties the view back to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'll_comment'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_comment();
      }
    });
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", CustomTextView.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    target.tv_title_offer_product = Utils.findRequiredViewAsType(source, R.id.tv_title_offer_product, "field 'tv_title_offer_product'", CustomTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", CustomTextView.class);
    target.rv_suggested = Utils.findRequiredViewAsType(source, R.id.rv_suggested, "field 'rv_suggested'", RecyclerView.class);
    // The field name llExist differs from its click handler, sw_exist.
    view = Utils.findRequiredView(source, R.id.llExist, "field 'llExist' and method 'sw_exist'");
    target.llExist = Utils.castView(view, R.id.llExist, "field 'llExist'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sw_exist();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vote, "field 'll_vote' and method 'll_vote'");
    target.ll_vote = Utils.castView(view, R.id.ll_vote, "field 'll_vote'", LinearLayout.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vote();
      }
    });
    target.loading_exist = Utils.findRequiredViewAsType(source, R.id.loading_exist, "field 'loading_exist'", AVLoadingIndicatorView.class);
    // This field is named tvbutton_toggle but is bound to id tv_more_desc, while button_toggle
    // below is bound to llbutton_toggle.
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tv_more_desc, "field 'tvbutton_toggle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bascket, "field 'tv_add_bascket' and method 'tv_add_bascket'");
    target.tv_add_bascket = Utils.castView(view, R.id.tv_add_bascket, "field 'tv_add_bascket'", CustomTextView.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_bascket();
      }
    });
    // A click on the toggle row calls Expand on the activity.
    view = Utils.findRequiredView(source, R.id.llbutton_toggle, "field 'button_toggle' and method 'Expand'");
    target.button_toggle = Utils.castView(view, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Expand();
      }
    });
    target.ll_sizeAndColor = Utils.findRequiredViewAsType(source, R.id.ll_sizeAndColor, "field 'll_sizeAndColor'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.loading_addbasket = Utils.findRequiredViewAsType(source, R.id.loading_addbasket, "field 'loading_addbasket'", AVLoadingIndicatorView.class);
    // iv_packet has a click handler but no activity field; the View is kept here only so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_packet, "method 'iv_packet'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_packet();
      }
    });
    // This view and tvRetry below both call clicktvAll_tryconnection, so the two retry controls
    // behave the same.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The back view has only a click binding, like iv_packet.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ShopProductSingle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the null check above and throws
    // instead of clearing twice.
    this.target = null;

    // Nulling every bound field stops the activity from keeping views after unbind; these views
    // must not be used afterward.
    target.cl_add_basket = null;
    target.rv_attributes = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tv_fav = null;
    target.tv_exist = null;
    target.ll_fav = null;
    target.ll_comment = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.indicator = null;
    target.tv_name = null;
    target.tv_parent = null;
    target.rt_desc = null;
    target.loadingIndicator = null;
    target.tv_price = null;
    target.tv_title_offer_product = null;
    target.tvCount = null;
    target.rv_suggested = null;
    target.llExist = null;
    target.ll_vote = null;
    target.loading_exist = null;
    target.tvbutton_toggle = null;
    target.tv_add_bascket = null;
    target.button_toggle = null;
    target.ll_sizeAndColor = null;
    target.ll_desc = null;
    target.loading_addbasket = null;

    // Removing each listener breaks the link from the view back to target through the captured
    // reference; each view field is then nulled too.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
