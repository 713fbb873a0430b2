/*
 * Assigns the six views of one reminder row to the matching fields of
 * Adapter_Reminder_list.ViewHolder, and clears them again on unbind. Each lookup is by id under
 * the row view. It throws if the id is missing or if the view has a different type.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Reminder_list$ViewHolder_ViewBinding implements Unbinder {
  public Adapter_Reminder_list.ViewHolder target;

  @UiThread
  public Adapter_Reminder_list$ViewHolder_ViewBinding(Adapter_Reminder_list.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used in the exception message when the lookup or cast fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", CustomTextView.class);
    target.tv_time_reminder = Utils.findRequiredViewAsType(source, R.id.tv_time_reminder, "field 'tv_time_reminder'", CustomTextView.class);
    target.tv_day_reminder = Utils.findRequiredViewAsType(source, R.id.tv_day_reminder, "field 'tv_day_reminder'", CustomTextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Reminder_list.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_dec = null;
    target.tv_time_reminder = null;
    target.tv_day_reminder = null;
    target.iv_delete = null;
    target.iv_edit = null;
  }
}
