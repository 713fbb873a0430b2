/*
 * Connects the views of Act_Course_Single to its fields and click handlers. The constructor looks
 * up each view by id in the given root, stores it on the activity, and attaches a debounced
 * listener that calls the matching activity method. Every view that gets a listener is also kept
 * in a field here. unbind clears the activity's view fields and then those listeners, after which
 * the binding cannot be used again. Construction must come after the layout is set, since each
 * lookup throws when its id is absent.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.NonSwipeableViewPager;
import garvidor.companyapp.practicalmanagement.R;

/**
 * ButterKnife binding for Act_Course_Single, written by hand in the form of the generated ones.
 * Every clickable view is kept so that unbind can detach its listener.
 */
public class Act_Course_Single_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  public Act_Course_Single target;
  /**
   * Kept only so unbind can remove the listener attached to it. The activity holds no reference to
   * some of these views, such as the back and favourite buttons.
   */
  public View view_iv_back;
  public View view_iv_screen_rotate;
  public View view_tv_description;
  public View view_tv_video;
  public View view_tv_voice;
  public View view_tv_Pdf;
  public View view_tv_download;
  public View view_tv_download_pdf;
  public View view_tv_download_voice;
  public View view_ll_not_download;
  public View view_ll_not_download_pdf;
  public View view_ll_not_download_voice;
  public View view_tv_favfile;
  public View view_tv_favfile_fullScreen;
  public View view_tv_all_tryconnection;
  public View view_tvAll_tryconnection;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be bound.
   */
  @UiThread
  public Act_Course_Single_ViewBinding(Act_Course_Single target) {
    // Delegates to the two-argument constructor; it must run on the UI thread once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the required ids. A missing id stops construction
   * with an exception and leaves the fields set before it in place.
   */
  @UiThread
  public Act_Course_Single_ViewBinding(final Act_Course_Single target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it for the
    // activity field, remember it here and attach the listener.
    View view;
    // The field ll_downloaded is filled from id rl_downloaded and cast to RelativeLayout. The id,
    // not the field name, decides which view it gets.
    target.ll_downloaded = Utils.findRequiredViewAsType(source, R.id.rl_downloaded, "field 'll_downloaded'", RelativeLayout.class);
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_not_download, "field 'll_not_download' and method 'tv_download'");
    // castView throws if the found view is not a LinearLayout, naming the field from its
    // description string.
    target.ll_not_download = Utils.castView(view, R.id.ll_not_download, "field 'll_not_download'", LinearLayout.class);
    view_ll_not_download = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable posted to the
    // main thread has run, so a quick double tap calls the handler once. The flag is shared by all
    // such listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download();
      }
    });
    // tv_download takes no argument, so the clicked view is not passed on. All six download views
    // (three ll_not_download layouts and three tv_download texts) make the same call.
    view = Utils.findRequiredView(source, R.id.ll_not_download_pdf, "field 'll_not_download_pdf' and method 'tv_download'");
    target.ll_not_download_pdf = Utils.castView(view, R.id.ll_not_download_pdf, "field 'll_not_download_pdf'", LinearLayout.class);
    view_ll_not_download_pdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_download_voice, "field 'll_not_download_voice' and method 'tv_download'");
    target.ll_not_download_voice = Utils.castView(view, R.id.ll_not_download_voice, "field 'll_not_download_voice'", LinearLayout.class);
    view_ll_not_download_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download();
      }
    });
    // Views bound without a listener are stored on the activity only; nothing for them is kept
    // here.
    target.rl_downloaded_pdf = Utils.findRequiredViewAsType(source, R.id.rl_downloaded_pdf, "field 'rl_downloaded_pdf'", RelativeLayout.class);
    target.rl_downloaded_voice = Utils.findRequiredViewAsType(source, R.id.rl_downloaded_voice, "field 'rl_downloaded_voice'", RelativeLayout.class);
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_shadowpdf = Utils.findRequiredViewAsType(source, R.id.iv_shadowpdf, "field 'iv_shadowpdf'", ImageView.class);
    target.iv_cover_Pdf = Utils.findRequiredViewAsType(source, R.id.iv_cover_Pdf, "field 'iv_cover_Pdf'", ImageView.class);
    target.iv_cover_voice = Utils.findRequiredViewAsType(source, R.id.iv_cover_voice, "field 'iv_cover_voice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_pdf, "field 'tv_download_pdf' and method 'tv_download'");
    target.tv_download_pdf = Utils.castView(view, R.id.tv_download_pdf, "field 'tv_download_pdf'", CustomTextView.class);
    view_tv_download_pdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_voice, "field 'tv_download_voice' and method 'tv_download'");
    target.tv_download_voice = Utils.castView(view, R.id.tv_download_voice, "field 'tv_download_voice'", CustomTextView.class);
    view_tv_download_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'tv_download'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    view_tv_download = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_download();
      }
    });
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.rlPdf = Utils.findRequiredViewAsType(source, R.id.rlPdf, "field 'rlPdf'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rlVoice, "field 'rlVoice'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
    target.rl_dec = Utils.findRequiredViewAsType(source, R.id.rl_dec, "field 'rl_dec'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.view_description = Utils.findRequiredViewAsType(source, R.id.view_description, "field 'view_description'", View.class);
    target.view_voice = Utils.findRequiredViewAsType(source, R.id.view_voice, "field 'view_voice'", View.class);
    target.view_Pdf = Utils.findRequiredViewAsType(source, R.id.view_Pdf, "field 'view_Pdf'", View.class);
    target.view_video = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", View.class);
    target.rl_video_color = Utils.findRequiredViewAsType(source, R.id.rl_video_color, "field 'rl_video_color'", RelativeLayout.class);
    target.rl_pdf_color = Utils.findRequiredViewAsType(source, R.id.rl_pdf_color, "field 'rl_pdf_color'", RelativeLayout.class);
    target.rl_voice_color = Utils.findRequiredViewAsType(source, R.id.rl_voice_color, "field 'rl_voice_color'", RelativeLayout.class);
    // Unlike the download handlers, the tab handlers receive the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_description, "field 'tv_description' and method 'tv_description'");
    target.tv_description = Utils.castView(view, R.id.tv_description, "field 'tv_description'", TextView.class);
    view_tv_description = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, here tv_description itself.
        target.tv_description(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'tv_voice'");
    target.tv_voice = Utils.castView(view, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    view_tv_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_voice(p0);
      }
    });
    // The field and the handler have different names here: iv_screen_rotate calls screen_rotate.
    view = Utils.findRequiredView(source, R.id.iv_screen_rotate, "field 'iv_screen_rotate' and method 'screen_rotate'");
    target.iv_screen_rotate = Utils.castView(view, R.id.iv_screen_rotate, "field 'iv_screen_rotate'", ImageView.class);
    view_iv_screen_rotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen_rotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'tv_video'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    view_tv_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_video(p0);
      }
    });
    // Both favourite layouts are stored; the tv_favfile views are bound further down for their
    // clicks only.
    target.rl_favfile = Utils.findRequiredViewAsType(source, R.id.rl_favfile, "field 'rl_favfile'", RelativeLayout.class);
    target.rl_favfile_fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_favfile_fullScreen, "field 'rl_favfile_fullScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Pdf, "field 'tv_Pdf' and method 'tv_Pdf'");
    target.tv_Pdf = Utils.castView(view, R.id.tv_Pdf, "field 'tv_Pdf'", TextView.class);
    view_tv_Pdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Pdf(p0);
      }
    });
    // mViewPager and pager are two different pagers, from ids view_pager_slider and viewpager.
    // pager is cast to NonSwipeableViewPager, so the layout must declare that type or the cast
    // throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", NonSwipeableViewPager.class);
    // The text "method 'back'" marks a view bound only for its click; no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favfile, "method 'tv_favfile'");
    view_tv_favfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_favfile();
      }
    });
    // The normal and full-screen favourite buttons both call tv_favfile.
    view = Utils.findRequiredView(source, R.id.tv_favfile_fullScreen, "method 'tv_favfile'");
    view_tv_favfile_fullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_favfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_tryconnection, "method 'clicktvAll_tryconnection'");
    view_tv_all_tryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // Two retry views with different ids, tv_all_tryconnection and tvAll_tryconnection, both run
    // the same clicktvAll_tryconnection handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view_tvAll_tryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  /**
   * Must be called at most once, as the check below enforces.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    Act_Course_Single target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // fields with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so even if a later line threw, the binding would already count as released.
    this.target = null;

    // Every view field the constructor set on the activity is nulled, so the activity sees null in
    // them after unbind.
    target.ll_downloaded = null;
    target.ll_not_download = null;
    target.ll_not_download_pdf = null;
    target.ll_not_download_voice = null;
    target.rl_downloaded_pdf = null;
    target.rl_downloaded_voice = null;
    target.main_media_frame = null;
    target.iv_cover = null;
    target.iv_shadowpdf = null;
    target.iv_cover_Pdf = null;
    target.iv_cover_voice = null;
    target.tv_download_pdf = null;
    target.tv_download_voice = null;
    target.tv_download = null;
    target.toolbar_layout = null;
    target.rlPdf = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLp_slider = null;
    target.rlVoice = null;
    target.rlVideo = null;
    target.rl_Main = null;
    target.rl_dec = null;
    target.rlLoading = null;
    target.view_description = null;
    target.view_voice = null;
    target.view_Pdf = null;
    target.view_video = null;
    target.rl_video_color = null;
    target.rl_pdf_color = null;
    target.rl_voice_color = null;
    target.tv_description = null;
    target.tv_voice = null;
    target.iv_screen_rotate = null;
    target.tv_video = null;
    target.rl_favfile = null;
    target.rl_favfile_fullScreen = null;
    target.tv_Pdf = null;
    target.mViewPager = null;
    target.indicator = null;
    target.pager = null;

    // Each listener is removed before its field is cleared. The anonymous listeners hold the final
    // target, so leaving them on the views would keep the activity reachable through its views.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_screen_rotate.setOnClickListener(null);
    view_iv_screen_rotate = null;
    view_tv_description.setOnClickListener(null);
    view_tv_description = null;
    view_tv_video.setOnClickListener(null);
    view_tv_video = null;
    view_tv_voice.setOnClickListener(null);
    view_tv_voice = null;
    view_tv_Pdf.setOnClickListener(null);
    view_tv_Pdf = null;
    view_tv_download.setOnClickListener(null);
    view_tv_download = null;
    view_tv_download_pdf.setOnClickListener(null);
    view_tv_download_pdf = null;
    view_tv_download_voice.setOnClickListener(null);
    view_tv_download_voice = null;
    view_ll_not_download.setOnClickListener(null);
    view_ll_not_download = null;
    view_ll_not_download_pdf.setOnClickListener(null);
    view_ll_not_download_pdf = null;
    view_ll_not_download_voice.setOnClickListener(null);
    view_ll_not_download_voice = null;
    view_tv_favfile.setOnClickListener(null);
    view_tv_favfile = null;
    view_tv_favfile_fullScreen.setOnClickListener(null);
    view_tv_favfile_fullScreen = null;
    view_tv_all_tryconnection.setOnClickListener(null);
    view_tv_all_tryconnection = null;
    view_tvAll_tryconnection.setOnClickListener(null);
    view_tvAll_tryconnection = null;
  }
}
