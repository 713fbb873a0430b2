package app.helper.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Rounded Glide corners, as adapters otherwise write them inline with
 * apply(new RequestOptions().transform(new RoundedCorners(15))).
 */
public class RequestBuilderHelper {

    /**
     * Adds a RoundedCorners transform to the request; the radius is in pixels. The same request is
     * returned for the caller to finish and call into().
     */
    public static RequestBuilder<Drawable> apply(int radius, RequestBuilder<Drawable> requestBuilder) {
        return requestBuilder.apply(new RequestOptions().transform(new RoundedCorners(radius)));
    }
}
