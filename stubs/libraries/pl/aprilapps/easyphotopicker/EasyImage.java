/*
 * Stand-in for the library pl.aprilapps.easyphotopicker (EasyImage), which no registry here serves.
 * It hands on to the system's intents: openCamera starts MediaStore.ACTION_IMAGE_CAPTURE into a file of the app's
 * cache (shared through the app's androidx FileProvider, authority "<package>.fileProvider", whose paths
 * include the cache), openGallery starts ACTION_GET_CONTENT for an image. handleActivityResult turns the result
 * of either into a File and calls DefaultCallback.onImagePicked, or onCanceled / onImagePickerError.
 * The pending photo and the caller's type are kept in SharedPreferences, so they outlive a recreated activity.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    // within the 16 bits FragmentActivity allows for request codes
    private static final int REQ_TAKE_PICTURE = 0x2E61;
    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x2E62;

    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO_PATH = "last_photo_path";
    private static final String KEY_TYPE = "type";
    private static final String FOLDER = "EasyImage";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File folder(Context context) {
        File dir = new File(context.getCacheDir(), FOLDER);
        dir.mkdirs();
        return dir;
    }

    public static void openCamera(Activity activity, int type) {
        File photo = new File(folder(activity), "camera_" + System.currentTimeMillis() + ".jpg");
        prefs(activity).edit().putString(KEY_PHOTO_PATH, photo.getAbsolutePath()).putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException e) {
            // no provider declared: the camera then returns a small bitmap in the result, saved to the file
            e.printStackTrace();
        }
        try {
            activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "برنامه دوربین پیدا نشد", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "برنامه گالری پیدا نشد", Toast.LENGTH_SHORT).show();
        }
    }

    /** Handles the results of openCamera and openGallery; other request codes are left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_TAKE_PICTURE && requestCode != REQ_PICK_PICTURE_FROM_GALLERY) return;
        ImageSource source = requestCode == REQ_TAKE_PICTURE ? ImageSource.CAMERA : ImageSource.GALLERY;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File picked = source == ImageSource.CAMERA ? takenPhoto(activity, data) : copyPicked(activity, data);
            if (source == ImageSource.CAMERA) {
                prefs(activity).edit().remove(KEY_PHOTO_PATH).apply();
            }
            callbacks.onImagePicked(picked, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /** The camera photo of the last openCamera whose result was not a picked image, or null. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO_PATH, null);
        if (path == null) return null;
        File file = new File(path);
        return file.exists() ? file : null;
    }

    private static File takenPhoto(Context context, Intent data) throws IOException {
        String path = prefs(context).getString(KEY_PHOTO_PATH, null);
        if (path == null) throw new IOException("No photo was requested from the camera");
        File photo = new File(path);
        if (photo.length() > 0) return photo;
        // the camera wrote nothing to the file: keep the thumbnail it returned, if any
        Bundle extras = data != null ? data.getExtras() : null;
        Object thumbnail = extras != null ? extras.get("data") : null;
        if (!(thumbnail instanceof Bitmap)) throw new IOException("The camera returned no photo");
        try (OutputStream out = new FileOutputStream(photo)) {
            ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    private static File copyPicked(Context context, Intent data) throws IOException {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) throw new IOException("The gallery returned no image");
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(folder(context), "gallery_" + System.currentTimeMillis() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
