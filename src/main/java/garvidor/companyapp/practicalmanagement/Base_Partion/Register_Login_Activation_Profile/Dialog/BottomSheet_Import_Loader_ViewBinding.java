/*
 * Attaches click handlers for the camera and gallery rows of a bottom sheet layout. The
 * constructor finds each row by id and routes a click to target.Camera() or target.Gallery(). The
 * same views are kept in fields so that unbind can detach the listeners and drop the references.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
  public BottomSheet_Import_Loader target;

  public View viewCamera;

  public View viewGallery;

  @UiThread
  public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
    viewCamera = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a fast double tap starts Camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Gallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold
    // target, alive.
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
