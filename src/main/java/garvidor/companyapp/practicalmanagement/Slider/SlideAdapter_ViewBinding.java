/*
 * Connects the TouchImageView and loading indicator of one inflated touch page to a SlideAdapter;
 * unbind clears them and the target reference.
 */
package garvidor.companyapp.practicalmanagement.Slider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.practicalmanagement.Component.TouchImageView;
import garvidor.companyapp.practicalmanagement.R;

public class SlideAdapter_ViewBinding implements Unbinder {
  public SlideAdapter target;

  @UiThread
  public SlideAdapter_ViewBinding(SlideAdapter target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type.
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.image_complete, "field 'imgHelp'", TouchImageView.class);
    target.pvLoading_view = Utils.findRequiredViewAsType(source, R.id.pvLoading_view, "field 'pvLoading_view'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideAdapter target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHelp = null;
    target.pvLoading_view = null;
  }
}
