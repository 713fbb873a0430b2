/*
 * Supplies the notification's fallback cover bitmap: either the icon resource's own bitmap, or the
 * icon drawn onto a blank square.
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import garvidor.companyapp.practicalmanagement.R;

/**
 * Helpers of the audio player notification.
 */
public class UtilesPlayer {

    public static final int ALBUM_ART_SIZE = 128;

    /**
     * Picture shown for a file without cover: the app's music icon drawn on a square bitmap.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_music_noti);
        // A bitmap resource already has its pixels, so it is returned as is, at its own size
        // rather than ALBUM_ART_SIZE.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables, such as vectors, are drawn onto a new 128x128 ARGB bitmap. If
        // getDrawable gave null, the bitmap stays fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(ALBUM_ART_SIZE, ALBUM_ART_SIZE, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
