/*
 * Connects Act_AddReminder to its layout in ButterKnife's binding style. The constructor looks up
 * each required view in the source view, assigns it to the activity's field, and attaches a
 * DebouncingOnClickListener that calls the matching click method. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind may run only
 * once, and afterwards the activity's view fields are null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomEditText;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Act_AddReminder_ViewBinding implements Unbinder {
  public Act_AddReminder target;

  public View tvChangeTimeView;
  public View tvSubmitView;
  public View tvSoundOnView;
  public View tvSoundOffView;
  public View ivBackView;

  @UiThread
  public Act_AddReminder_ViewBinding(Act_AddReminder target) {
    // Without an explicit source, the activity's window decor view is searched, and it contains
    // the inflated content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AddReminder_ViewBinding(final Act_AddReminder target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", CustomEditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", CustomEditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time_reminder = Utils.findRequiredViewAsType(source, R.id.tv_time_reminder, "field 'tv_time_reminder'", CustomTextView.class);
    // findRequiredView throws if the id is not in the layout, so every view bound here must exist;
    // the description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_change_time, "field 'tv_change_time' and method 'tv_change_time'");
    target.tv_change_time = Utils.castView(view, R.id.tv_change_time, "field 'tv_change_time'", CustomTextView.class);
    tvChangeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound_on, "field 'tv_sound_on' and method 'tv_sound_on'");
    // The sound text views are cast only to check their type; the activity has no fields for them,
    // so only the view kept for unbinding remains.
    Utils.castView(view, R.id.tv_sound_on, "field 'tv_sound_on'", CustomTextView.class);
    tvSoundOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sound_on();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound_off, "field 'tv_sound_off' and method 'tv_sound_off'");
    Utils.castView(view, R.id.tv_sound_off, "field 'tv_sound_off'", CustomTextView.class);
    tvSoundOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sound_off();
      }
    });
    // cl_day is checked for presence and type but not stored anywhere.
    Utils.findRequiredViewAsType(source, R.id.cl_day, "field 'cl_day'", ConstraintLayout.class);
    target.rb_sound_off = Utils.findRequiredViewAsType(source, R.id.rb_sound_off, "field 'rb_sound_off'", RadioButton.class);
    target.rb_Sound_on = Utils.findRequiredViewAsType(source, R.id.rb_Sound_on, "field 'rb_Sound_on'", RadioButton.class);
    target.spinnerDay = Utils.findRequiredViewAsType(source, R.id.spinnerDay, "field 'spinnerDay'", Spinner.class);
    // The back arrow gets only a click binding, with no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AddReminder target = this.target;
    // A second call finds target already null and throws, so unbinding happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_description = null;
    target.tv_title = null;
    target.tv_time_reminder = null;
    target.tv_change_time = null;
    target.tv_submit = null;
    target.rb_sound_off = null;
    target.rb_Sound_on = null;
    target.spinnerDay = null;

    // Removing the listeners drops the references from the views to this binding and, through it,
    // to the activity.
    tvChangeTimeView.setOnClickListener(null);
    tvChangeTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSoundOnView.setOnClickListener(null);
    tvSoundOnView = null;
    tvSoundOffView.setOnClickListener(null);
    tvSoundOffView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
