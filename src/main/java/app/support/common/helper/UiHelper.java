package app.support.common.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Text colour and rounded Glide corners, as adapters otherwise write them inline.
 */
public class UiHelper {

    /**
     * Sets the text colour from a colour resource id, not from a colour value.
     */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Adds a RoundedCorners transform to the request; the radius is in pixels. The same request is
     * returned, so the caller goes on chaining options and calls into().
     */
    public static RequestBuilder<Drawable> applyCorners(int radius, RequestBuilder<Drawable> requestBuilder) {
        return requestBuilder.apply(new RequestOptions().transform(new RoundedCorners(radius)));
    }
}
