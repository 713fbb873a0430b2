/*
 * Wires the contact screen's layout to an Act_contact activity: the constructor finds each
 * required view by id, stores the typed view in the activity's fields, and attaches click
 * listeners that forward to the activity's handler methods. Views that only carry a click are kept
 * in this class's own fields so that unbind can later detach their listeners. unbind reverses both
 * steps and can run only once per binding.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Act_contact_ViewBinding implements Unbinder {
  public Act_contact target;

  /**
   * These hold the clicked views rather than the activity, so unbind can reach them after the
   * activity's own fields have been cleared; two of them lead to the same handler.
   */
  public View ivInstaClick; public View clEmailClick; public View clTelegramClick; public View clCallClick; public View ivBackClick; public View tvAllTryconnectionClick; public View tvRetryClick; public View ivFacebookClick; public View ivTweiterClick; public View ivTelegramUsClick;

  @UiThread
  public Act_contact_ViewBinding(Act_contact target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_contact_ViewBinding(final Act_contact target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener: it is found once, cast,
    // kept, and then given its listener.
    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that exception's message, so a layout without one of these ids fails here rather than
    // later with a null field.
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    view = Utils.findRequiredView(source, R.id.iv_insta, "field 'iv_insta' and method 'iv_insta'");
    target.iv_insta = Utils.castView(view, R.id.iv_insta, "field 'iv_insta'", ImageView.class);
    // Keeps the raw view so its listener can be removed in unbind without going through
    // target.iv_insta, which unbind nulls first.
    ivInstaClick = view;
    // Butter Knife's debouncing listener drops a rapid repeat click, so a double tap does not open
    // the same action twice. The anonymous listener captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_insta();
      }
    });
    target.rv_phone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rv_phone'", RecyclerView.class);
    target.tv_telegram = Utils.findRequiredViewAsType(source, R.id.tv_telegram, "field 'tv_telegram'", RichText.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", RichText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumbers, "field 'tv_phoneNumbers'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_email, "field 'cl_email' and method 'cl_email'");
    target.cl_email = Utils.castView(view, R.id.cl_email, "field 'cl_email'", ConstraintLayout.class);
    clEmailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_email();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_telegram, "field 'cl_telegram' and method 'cl_telegram'");
    target.cl_telegram = Utils.castView(view, R.id.cl_telegram, "field 'cl_telegram'", ConstraintLayout.class);
    clTelegramClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_telegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_call, "field 'cl_call' and method 'cl_call'");
    target.cl_call = Utils.castView(view, R.id.cl_call, "field 'cl_call'", ConstraintLayout.class);
    clCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_call();
      }
    });
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // The back view has no field on the activity; it is looked up only to receive a click, so this
    // class holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This view and tvRetry both call tvAll_tryconnection and pass the clicked view, so the
    // handler can tell from its argument which of the two was pressed.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'iv_facebook'");
    ivFacebookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tweiter, "method 'iv_tweiter'");
    ivTweiterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_tweiter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_telegram_us, "method 'iv_telegram_us'");
    ivTelegramUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_telegram_us();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_contact target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding is marked as used even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.rt_desc = null;
    target.iv_insta = null;
    target.rv_phone = null;
    target.tv_telegram = null;
    target.tv_mail = null;
    target.tv_title = null;
    target.tv_phoneNumbers = null;
    target.cl_email = null;
    target.cl_telegram = null;
    target.cl_call = null;
    target.cl_main = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;

    // Removing each listener ends the link from a view to the listener that captured the activity,
    // so the view no longer reaches the activity through it.
    ivInstaClick.setOnClickListener(null);
    ivInstaClick = null;
    clEmailClick.setOnClickListener(null);
    clEmailClick = null;
    clTelegramClick.setOnClickListener(null);
    clTelegramClick = null;
    clCallClick.setOnClickListener(null);
    clCallClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvAllTryconnectionClick.setOnClickListener(null);
    tvAllTryconnectionClick = null;
    tvRetryClick.setOnClickListener(null);
    tvRetryClick = null;
    ivFacebookClick.setOnClickListener(null);
    ivFacebookClick = null;
    ivTweiterClick.setOnClickListener(null);
    ivTweiterClick = null;
    ivTelegramUsClick.setOnClickListener(null);
    ivTelegramUsClick = null;
  }
}
