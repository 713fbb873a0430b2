/*
 * Keeps one Matrix as the only record of how the drawable is placed, while currentScale tracks
 * zoom relative to the fitted size (1 = fitted), not the matrix's absolute scale. Pinch and double
 * tap go through zoom(), and one-finger moves post translations. Both then pass through
 * keepInside() before setImageMatrix(), so every change is clamped to the view's edges.
 * resetZoom() rebuilds the fit from scratch whenever the drawable or the view size changes. The
 * parent is also barred from intercepting while two fingers are down, so a pinch that starts at 1x
 * is not taken as a swipe.
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the picture viewer that can be zoomed by pinching or double tapping (1x to 4x) and
 * moved with a finger while zoomed. At 1x the picture fits the view, centred; while it is zoomed
 * the view keeps the touch, so the pager does not swipe away.
 */
public class TouchImageView extends AppCompatImageView {

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 4f;
    public static final float DOUBLE_TAP_SCALE = 2.5f;

    public Matrix matrix = new Matrix();
    /**
     * Zoom relative to the fit, held between MIN_SCALE and MAX_SCALE by zoom(). resetZoom sets it
     * to 1 even though the matrix's own scale is then the fit ratio, e.g. 0.54.
     */
    public float currentScale = 1f;
    /**
     * Scratch array for getValues, reused by keepInside so that no move event allocates one.
     */
    public float[] values = new float[9];
    public PointF last = new PointF();
    public boolean dragging = false;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With the MATRIX scale type the view draws through the matrix given to setImageMatrix;
        // other scale types would override it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom above 1x goes straight back to the fit, otherwise
                // it zooms to 2.5x around the tapped point.
                if (currentScale > MIN_SCALE) {
                    resetZoom();
                } else {
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    /**
     * Back to 1x: the whole picture fitted and centred in the view.
     */
    public void resetZoom() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // setImageDrawable can run from the superclass constructor before the field initializers,
        // while matrix is still null.
        if (matrix == null)
            return;
        matrix.reset();
        currentScale = 1f;
        // With no drawable, before layout (size 0) or with an unsized drawable, the matrix stays
        // identity; onSizeChanged calls this again once the size is known.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Fit-inside ratio, then centring offsets. Example: view 1080x1920, picture 2000x1000:
            // scale = min(0.54, 1.92) = 0.54, size 1080x540, shifted by (0, 690).
            float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                    (float) viewHeight / drawable.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f,
                    (viewHeight - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        setImageMatrix(matrix);
    }

    public void zoom(float factor, float focusX, float focusY) {
        // The factor is cut so that currentScale lands exactly on a bound. Example: at 3x a pinch
        // factor of 2 would give 6, so the factor becomes 4/3 and currentScale becomes 4.
        float newScale = currentScale * factor;
        if (newScale > MAX_SCALE) {
            factor = MAX_SCALE / currentScale;
        } else if (newScale < MIN_SCALE) {
            factor = MIN_SCALE / currentScale;
        }
        currentScale *= factor;
        // Scaling about the focus point keeps the pixel under the fingers, or under the tap, in
        // place.
        matrix.postScale(factor, factor, focusX, focusY);
        keepInside();
        setImageMatrix(matrix);
    }

    /**
     * Moves the picture back so no empty space shows at an edge it covers, and centres it on an
     * axis where it is smaller than the view.
     */
    public void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return;
        matrix.getValues(values);
        // This is the absolute scale (fit ratio times currentScale). Only uniform scales and
        // translations are ever applied to the matrix, so it equals the y scale.
        float scale = values[Matrix.MSCALE_X];
        float imageWidth = drawable.getIntrinsicWidth() * scale;
        float imageHeight = drawable.getIntrinsicHeight() * scale;
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float dx = fixTranslation(transX, getWidth(), imageWidth);
        float dy = fixTranslation(transY, getHeight(), imageHeight);
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
        }
    }

    /**
     * Returns the shift to apply, not the new position. Content smaller than the view is centred;
     * larger content must keep trans between viewSize - contentSize and 0. Example: view 1000,
     * content 2000: trans -1200 gives +200, trans 50 gives -50, trans -400 gives 0.
     */
    private float fixTranslation(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        float min = viewSize - contentSize;
        if (trans < min)
            return min - trans;
        if (trans > 0)
            return -trans;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed and not mid-pinch. last is still updated below, so the
                // next pan does not jump by the distance covered in the meantime.
                if (dragging && !scaleDetector.isInProgress() && currentScale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may not be the one we track; restart from the remaining one.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        if (getParent() != null) {
            // Recomputed on every event, so the pager may intercept again once the zoom is back at
            // 1x with one finger down.
            getParent().requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE || event.getPointerCount() > 1);
        }
        // Always true, so this view receives the rest of each gesture and the detectors see every
        // event.
        return true;
    }
}
