/*
 * Connects Act_ReminderList's annotated fields and click handlers to views found under a root
 * view. Each required view is found by id, cast to the field's type and assigned. The add label
 * and the back icon get debounced click listeners that call the activity's methods. unbind
 * reverses all of this and may run only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Act_ReminderList_ViewBinding implements Unbinder {
  public Act_ReminderList target;

  public View addConversationView;

  public View backView;

  @UiThread
  public Act_ReminderList_ViewBinding(Act_ReminderList target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ReminderList_ViewBinding(final Act_ReminderList target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    // tv_add_conversation is both a bound field and a click target, so it is found once, cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "field 'tv_add_conversation' and method 'cl_add_conversation'");
    target.tv_add_conversation = Utils.castView(view, R.id.tv_add_conversation, "field 'tv_add_conversation'", CustomTextView.class);
    addConversationView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_add_conversation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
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
    Act_ReminderList target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rvList = null;
    target.cl_add_conversation = null;
    target.tv_add_conversation = null;

    // The listeners are removed so the views stop calling into the activity after unbinding.
    addConversationView.setOnClickListener(null);
    addConversationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
