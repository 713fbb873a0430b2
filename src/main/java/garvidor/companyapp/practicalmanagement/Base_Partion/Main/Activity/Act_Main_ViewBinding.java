/*
 * Wires the main screen's layout to the Act_Main activity. The constructor finds each required
 * view by id, casts it, stores it in the activity's fields and attaches click handlers that call
 * the activity's methods, and unbind undoes all of this. Every view that has a click handler is
 * also kept in this binding's own fields, because unbind must remove those listeners after the
 * activity's references are cleared. Binding must happen after the activity's content view is set,
 * because the one-argument form searches the window's decor view. unbind may be called only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.practicalmanagement.R;

public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect a second call.
   */
  public Act_Main target;

  /**
   * Kept only so that unbind can detach this view's click listener. The eleven fields that follow
   * follow the same pattern.
   */
  public View rlReyChatView;

  public View clForumView;

  public View clProfileMainView;

  public View clChannelsView;

  public View ivUserView;

  public View tvMoreCategoryView;

  public View tvMoreBlogView;

  public View tvMoreTrainView;

  public View tvMoreShopView;

  public View tvMoreTeachersView;

  public View ivSearchView;

  public View ivNavbarView;

  /**
   * Convenience form for an activity. It searches the window's decor view, so setContentView must
   * already have run or every required lookup fails.
   */
  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view searched for every id. A missing id or a wrong view type throws from
   * the Utils lookup, with the quoted field or method name in the message. Assignments made before
   * that point stay in place, so the activity is left partly bound.
   */
  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    View view;
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", ScrollView.class);
    // Views that carry both a field and a click handler are found once and then cast, so the cast
    // can report a type mismatch against that field's name.
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = Utils.castView(view, R.id.rl_reyChat, "field 'rl_reyChat'", RelativeLayout.class);
    rlReyChatView = view;
    // Debouncing listeners drop rapid repeated clicks, so a quick double tap runs Rey_Chat once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Rey_Chat();
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    // Here the field name differs from the id: viewPager_Slider is bound to R.id.viewpagerTop, and
    // cl_right_options_main below is bound to R.id.cl_right_main.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.cl_right_options_main = Utils.findRequiredViewAsType(source, R.id.cl_right_main, "field 'cl_right_options_main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_forum, "field 'cl_forum' and method 'cl_forum'");
    target.cl_forum = Utils.castView(view, R.id.cl_forum, "field 'cl_forum'", ConstraintLayout.class);
    // clForumView and the other stored views point to the same objects as the activity fields.
    // They remain set after unbind nulls the activity's fields, so their listeners can still be
    // removed.
    clForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_forum();
      }
    });
    target.tv_count_forum = Utils.findRequiredViewAsType(source, R.id.tv_count_forum, "field 'tv_count_forum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_profile_main, "field 'cl_profile_main' and method 'cl_profile_main'");
    // Lookups below without an assignment only verify that the required view exists with the expected type
    Utils.castView(view, R.id.cl_profile_main, "field 'cl_profile_main'", ConstraintLayout.class);
    // The activity keeps no cl_profile_main field, but the view is still stored here so that its
    // listener can be removed.
    clProfileMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_profile_main();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_channels, "field 'cl_channels' and method 'cl_channels'");
    target.cl_channels = Utils.castView(view, R.id.cl_channels, "field 'cl_channels'", ConstraintLayout.class);
    clChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cl_channels();
      }
    });
    target.parent_forume_channel = Utils.findRequiredViewAsType(source, R.id.parent_forume_channel, "field 'parent_forume_channel'", ConstraintLayout.class);
    target.cl_forume_channel = Utils.findRequiredViewAsType(source, R.id.cl_forume_channel, "field 'cl_forume_channel'", ConstraintLayout.class);
    target.tv_count_channel = Utils.findRequiredViewAsType(source, R.id.tv_count_channel, "field 'tv_count_channel'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    // h_line_stories is checked only for presence, with no type, so any View passes.
    Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
    Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    target.fl_slider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'fl_slider'", FrameLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    // The drawer field is bound to R.id.drawer_layout, so that view must be an AdvanceDrawerLayout
    // or a subclass of it, or the cast throws.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImg();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.tv_channel_main, "field 'tv_channel_main'", TextView.class);
    target.tv_profile_main = Utils.findRequiredViewAsType(source, R.id.tv_profile_main, "field 'tv_profile_main'", TextView.class);
    // From here on, the views only get click handlers. The activity has no fields for them, so
    // only the binding's own fields hold them.
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    tvMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    tvMoreTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    tvMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    tvMoreTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSearch();
      }
    });
    // Unlike the other handlers, onClickNavigationIcon receives the clicked view, which is the
    // view found for R.id.iv_navbar.
    view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'onClickNavigationIcon'");
    ivNavbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigationIcon(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used. The local copy keeps the activity reachable
    // for the resets below.
    this.target = null;

    // Only the fields this binding assigned are cleared. Views looked up just to verify them have
    // no field to reset.
    target.layout_main = null;
    target.sv_Main = null;
    target.rl_reyChat = null;
    target.ll_base = null;
    target.ll_blog = null;
    target.viewPager_Slider = null;
    target.indicator = null;
    target.cl_right_options_main = null;
    target.cl_forum = null;
    target.tv_count_forum = null;
    target.cl_channels = null;
    target.parent_forume_channel = null;
    target.cl_forume_channel = null;
    target.tv_count_channel = null;
    target.rv_train = null;
    target.rv_story = null;
    target.rv_Ads = null;
    target.iv_banner_top = null;
    target.rl_best_offers = null;
    target.viewpagerOffer = null;
    target.fl_slider = null;
    target.rv_category = null;
    target.rv_navigation_drawer = null;
    target.iv_banner_footer = null;
    target.rl_teachers = null;
    target.rv_teachers = null;
    target.rv_shop = null;
    target.rv_tags = null;
    target.rv_Blog = null;
    target.drawer = null;
    target.ll_shop = null;
    target.ll_teachers = null;
    target.ll_category = null;
    target.ll_special_offer = null;
    target.ll_training = null;
    target.ll_story = null;
    target.tv_name_user = null;
    target.iv_user = null;
    target.tv_profile_main = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity, so the
    // view no longer refers to it through that listener.
    rlReyChatView.setOnClickListener(null);
    rlReyChatView = null;
    clForumView.setOnClickListener(null);
    clForumView = null;
    clProfileMainView.setOnClickListener(null);
    clProfileMainView = null;
    clChannelsView.setOnClickListener(null);
    clChannelsView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreBlogView.setOnClickListener(null);
    tvMoreBlogView = null;
    tvMoreTrainView.setOnClickListener(null);
    tvMoreTrainView = null;
    tvMoreShopView.setOnClickListener(null);
    tvMoreShopView = null;
    tvMoreTeachersView.setOnClickListener(null);
    tvMoreTeachersView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivNavbarView.setOnClickListener(null);
    ivNavbarView = null;
  }
}
