/*
 * Stand-in for the library pl.aprilapps.easyphotopicker (DefaultCallback), which no registry here serves.
 * What EasyImage.handleActivityResult reports: the picked image as a file, an error, or a cancel.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
