/*
 * Connects an Act_Setting screen to its layout. The constructor looks up the title text view and
 * three radio buttons and stores them in the activity's fields. It then finds ten clickable views,
 * keeps each one in a field here, and routes its clicks to a matching method on the activity.
 * unbind reverses all of this: it clears the activity's fields, detaches every listener and drops
 * the stored views, and it may run only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class Act_Setting_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled and whose methods receive the clicks. unbind sets
   * it to null, and that null is how a second unbind is detected.
   */
  public Act_Setting target;

  /**
   * Each View field is kept only so that unbind can later remove the click listener it was given.
   */
  public View viewTvLarge;

  public View viewTvMedium;

  public View viewTvSmall;

  public View viewTvAllDelete;

  public View viewTvDeleteVideo;

  public View viewTvDeletePdf;

  public View viewTvDeleteVoice;

  public View viewTvSubmit;

  public View viewTvDeleteCanal;

  public View viewIvBack;

  @UiThread
  public Act_Setting_ViewBinding(Act_Setting target) {
    // Uses the window's decor view as the search root, so every id below must exist in the content
    // view. Call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Setting_ViewBinding(final Act_Setting target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rb_small = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rb_small'", RadioButton.class);
    target.rb_medium = Utils.findRequiredViewAsType(source, R.id.rb_medium, "field 'rb_medium'", RadioButton.class);
    target.rb_large = Utils.findRequiredViewAsType(source, R.id.rb_large, "field 'rb_large'", RadioButton.class);
    // Here the quoted text names the handler method for the error raised when the view is absent.
    // The local view is reused for each clickable view before being copied into its own field.
    view = Utils.findRequiredView(source, R.id.tv_large, "method 'tv_large'");
    viewTvLarge = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call tv_large twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_large();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "method 'tv_small'");
    viewTvSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_small();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medium, "method 'tv_medium'");
    viewTvMedium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_medium();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submit();
      }
    });
    // Handler names differ from the view ids here: tv_all_delete calls rl_delete_all, and
    // tv_delete_canal further down calls rl_delete_channel.
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'rl_delete_all'");
    viewTvAllDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "method 'rl_delete_video'");
    viewTvDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_voice, "method 'rl_delete_voice'");
    viewTvDeleteVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_pdf, "method 'rl_delete_pdf'");
    viewTvDeletePdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_canal, "method 'rl_delete_channel'");
    viewTvDeleteCanal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_delete_channel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Setting target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any repeated call hits the check above.
    this.target = null;

    target.tv_title = null;
    target.rb_small = null;
    target.rb_medium = null;
    target.rb_large = null;

    // Each listener is removed before its reference is dropped. The anonymous listener captures
    // the final target, so it would otherwise keep the activity reachable from the view.
    viewTvLarge.setOnClickListener(null);
    viewTvLarge = null;
    viewTvSmall.setOnClickListener(null);
    viewTvSmall = null;
    viewTvMedium.setOnClickListener(null);
    viewTvMedium = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvAllDelete.setOnClickListener(null);
    viewTvAllDelete = null;
    viewTvDeleteVideo.setOnClickListener(null);
    viewTvDeleteVideo = null;
    viewTvDeleteVoice.setOnClickListener(null);
    viewTvDeleteVoice = null;
    viewTvDeletePdf.setOnClickListener(null);
    viewTvDeletePdf = null;
    viewTvDeleteCanal.setOnClickListener(null);
    viewTvDeleteCanal = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
