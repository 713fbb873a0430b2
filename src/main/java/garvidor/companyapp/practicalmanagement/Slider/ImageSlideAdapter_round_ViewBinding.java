/*
 * Connects the three views of one inflated slider page to an ImageSlideAdapter_round: the
 * constructor looks up each id in the given view and stores it in the adapter's field, and unbind
 * nulls those fields.
 */
package garvidor.companyapp.practicalmanagement.Slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class ImageSlideAdapter_round_ViewBinding implements Unbinder {
  public ImageSlideAdapter_round target;

  @UiThread
  public ImageSlideAdapter_round_ViewBinding(ImageSlideAdapter_round target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or belongs to a different view type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_display_sa, "field 'mImageView'", ImageView.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.rlClick = Utils.findRequiredViewAsType(source, R.id.rlClick, "field 'rlClick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSlideAdapter_round target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.rlVideoView = null;
    target.rlClick = null;
  }
}
