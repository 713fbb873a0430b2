/*
 * Binds Act_DiscussSingle's layout views into its fields with ButterKnife's Utils helpers and
 * wires five click handlers to its methods, each through a DebouncingOnClickListener. The
 * constructor must run after the activity's content view exists, since every lookup is required
 * and fails with an exception naming the field when the view is missing or has another type.
 * unbind() reverses the work by nulling the activity's fields, detaching the listeners and
 * dropping the kept view references, and it may be called only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Act_DiscussSingle_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind call is
   * detected.
   */
  public Act_DiscussSingle target;

  /**
   * This and the next four view fields keep the clickable views only so unbind() can remove their
   * listeners; none of them is written to the activity.
   */
  public View view7f0900bc;

  public View view7f0900b7;

  public View view7f09019d;

  public View view7f0903d6;

  public View view7f09040a;

  @UiThread
  public Act_DiscussSingle_ViewBinding(Act_DiscussSingle target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_DiscussSingle_ViewBinding(final Act_DiscussSingle target, View source) {
    this.target = target;

    // Reused for each clickable view found below, then copied into its own field before the next
    // lookup overwrites it.
    View view;
    // Each findRequiredViewAsType call both locates the view by id and checks its class, so a
    // layout change that renames or retypes a view fails here rather than later in the activity.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // Looked up only to verify the view exists with the expected type
    Utils.findRequiredViewAsType(source, R.id.ll_admin_answer, "field 'll_admin_answer'", LinearLayout.class);
    target.iv_admin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'iv_admin'", ImageView.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", ScrollView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date_question_user = Utils.findRequiredViewAsType(source, R.id.tv_date_question_user, "field 'tv_date_question_user'", TextView.class);
    target.tv_content_question_user = Utils.findRequiredViewAsType(source, R.id.tv_content_question_user, "field 'tv_content_question_user'", TextView.class);
    target.cl_play_video_user = Utils.findRequiredViewAsType(source, R.id.cl_play_video_user, "field 'cl_play_video_user'", ConstraintLayout.class);
    target.cl_play_voice_user = Utils.findRequiredViewAsType(source, R.id.cl_play_voice_user, "field 'cl_play_voice_user'", ConstraintLayout.class);
    target.cl_play_video_admin = Utils.findRequiredViewAsType(source, R.id.cl_play_video_admin, "field 'cl_play_video_admin'", ConstraintLayout.class);
    target.cl_play_voice_admin = Utils.findRequiredViewAsType(source, R.id.cl_play_voice_admin, "field 'cl_play_voice_admin'", ConstraintLayout.class);
    target.cl_play_video_adminclick = Utils.findRequiredViewAsType(source, R.id.cl_play_video_adminclick, "field 'cl_play_video_adminclick'", ConstraintLayout.class);
    target.cl_play_voice_adminclick = Utils.findRequiredViewAsType(source, R.id.cl_play_voice_adminclick, "field 'cl_play_voice_adminclick'", ConstraintLayout.class);
    // For the two user-click layouts the view stays untyped for the listener; castView only checks
    // that it is a ConstraintLayout and its result is not stored.
    view = Utils.findRequiredView(source, R.id.cl_play_voice_userclick, "field 'cl_play_voice_userclick' and method 'cl_play_voice_userclick'");
    Utils.castView(view, R.id.cl_play_voice_userclick, "field 'cl_play_voice_userclick'", ConstraintLayout.class);
    view7f0900bc = view;
    // DebouncingOnClickListener swallows clicks that arrive before the previous click has been
    // processed, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_play_voice_userclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_play_video_userclick, "field 'cl_play_video_userclick' and method 'cl_play_video_userclick'");
    Utils.castView(view, R.id.cl_play_video_userclick, "field 'cl_play_video_userclick'", ConstraintLayout.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_play_video_userclick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // v_color is bound as a plain View, so no class check is made for it.
    target.v_color = Utils.findRequiredView(source, R.id.v_color, "field 'v_color'");
    // iv_back, tvAll_tryconnection and tvRetry are looked up only to attach click handlers; the
    // activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through to the handler, unlike the three handlers above,
        // which take no argument.
        target.tvAll_tryconnection(p0);
      }
    });
    // tvRetry shares the tvAll_tryconnection handler, so tapping either retry view runs the same
    // activity method.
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
    Act_DiscussSingle target = this.target;
    // A second call finds target already null and throws, because the field is cleared on the next
    // line during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity keeps no references to views of a
    // layout that is being torn down.
    target.rlNoWifi = null;
    target.iv_admin = null;
    target.sv_Main = null;
    target.rlRetry = null;
    target.rl_item = null;
    target.rlLoading = null;
    target.iv_user_image = null;
    target.tv_user_name = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_date_question_user = null;
    target.tv_content_question_user = null;
    target.cl_play_video_user = null;
    target.cl_play_voice_user = null;
    target.cl_play_video_admin = null;
    target.cl_play_voice_admin = null;
    target.cl_play_video_adminclick = null;
    target.cl_play_voice_adminclick = null;
    target.tv_title = null;
    target.v_color = null;

    // Removes each listener before dropping the view, since each anonymous listener captures the
    // activity and would otherwise stay reachable through the view.
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
