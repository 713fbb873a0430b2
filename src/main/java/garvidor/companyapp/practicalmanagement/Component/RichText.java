/*
 * Parses HTML with an image getter that returns empty placeholder drawables, then lays a
 * ClickableSpan over each picture, with an index into imageUrls. Glide fills each placeholder
 * later, and the text is set again so layout picks up the new size. The expand and collapse half
 * animates the layout-param height between collapsedHeight and the full measured height, and the
 * expanded and animating flags allow one animation at a time. Both directions finish by returning
 * the height to wrap_content.
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView for the HTML descriptions the server sends. Pictures in the HTML are loaded into the
 * text and can be tapped (the listener gets every picture address and the index tapped). When the
 * layout limits android:maxLines, the text is shown collapsed to that many lines and
 * expand/collapse/toggle animate it to its full height and back.
 */
public class RichText extends AppCompatTextView {

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int clickedImagePosition);
    }

    public interface OnExpandListener {
        void onExpand(RichText view);

        void onCollapse(RichText view);
    }

    public OnRichTextImageClickListener onRichTextImageClickListener;
    public OnExpandListener onExpandListener;
    /**
     * Resolved addresses of the current text's pictures, in the order getSpans returned them.
     * Index i matches the click span built for the i-th ImageSpan.
     */
    public List<String> imageUrls = new ArrayList<>();
    public String richText = "";

    /**
     * Line limit taken from the layout. A value of 0 or less, or Integer.MAX_VALUE, counts as no
     * limit, and expand then does nothing.
     */
    public int collapsedMaxLines;
    public long animationDuration = 750L;
    public TimeInterpolator expandInterpolator = new AccelerateDecelerateInterpolator();
    public TimeInterpolator collapseInterpolator = new AccelerateDecelerateInterpolator();
    public boolean expanded = false;
    public boolean animating = false;
    /**
     * Set by expand from a measure taken with the line limit still applied, and used as the end
     * height of collapse.
     */
    public int collapsedHeight;

    public RichText(Context context) {
        this(context, null);
    }

    public RichText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RichText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after the superclass has applied the XML attributes. Calling setMaxLines later does
        // not update the collapsed limit.
        collapsedMaxLines = getMaxLines();
    }

    //*********************************************************************Rich text

    /**
     * Shows the HTML. Picture addresses without a scheme are taken relative to the file url.
     */
    public void setRichText(String html) {
        richText = html == null ? "" : html;
        imageUrls = new ArrayList<>();
        Spanned spanned;
        // Html calls the getter for each img tag while parsing. loadImage returns a placeholder at
        // once, so parsing never waits for a download.
        Html.ImageGetter imageGetter = this::loadImage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(richText, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(richText, imageGetter, null);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
        // All addresses are collected before any click span is built, so every tap hands over the
        // complete list. For example, three pictures give indexes 0, 1 and 2 over the same three
        // addresses.
        for (int i = 0; i < imageSpans.length; i++) {
            imageUrls.add(fullUrl(imageSpans[i].getSource()));
        }
        for (int i = 0; i < imageSpans.length; i++) {
            final int index = i;
            int start = builder.getSpanStart(imageSpans[i]);
            int end = builder.getSpanEnd(imageSpans[i]);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onRichTextImageClickListener != null) {
                        // Passes a copy, so the listener can keep or change the list without
                        // touching the field.
                        onRichTextImageClickListener.imageClicked(new ArrayList<>(imageUrls), index);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what routes taps to ClickableSpans. Links produced from anchor
        // tags in the HTML also count here.
        if (imageSpans.length > 0 || builder.getSpans(0, builder.length(), ClickableSpan.class).length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }

    public String getRichText() {
        return richText;
    }

    public void setOnRichTextImageClickListener(OnRichTextImageClickListener listener) {
        this.onRichTextImageClickListener = listener;
    }

    public String fullUrl(String source) {
        if (source == null)
            return "";
        if (source.startsWith("http://") || source.startsWith("https://") || source.startsWith("file:")
                || source.startsWith("data:"))
            return source;
        // A relative address is appended directly to get_file_url with no separator added, so
        // "img/a.png" becomes that url followed by img/a.png.
        return new ClsSharedPreference(getContext()).get_file_url() + source;
    }

    /**
     * Returns an empty drawable at once and fills it when the picture arrives, scaled to the
     * text width.
     */
    public Drawable loadImage(String source) {
        final ImageHolder holder = new ImageHolder();
        // Zero bounds keep the picture from taking up space until it loads. A null or empty source
        // stays that way.
        holder.setBounds(0, 0, 0, 0);
        if (source == null || source.equals(""))
            return holder;
        // Binding Glide to the application context ties the request to the application's lifecycle
        // rather than to an activity's.
        Context appContext = getContext().getApplicationContext();
        Glide.with(appContext)
                .asBitmap()
                .load(fullUrl(source))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                        // Fits the picture to the content width while keeping its aspect ratio. A
                        // 1200x800 bitmap in a 600 px width becomes 600x400. Before layout,
                        // maxWidth is 0 or less and the natural size is kept.
                        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.setBounds(0, 0, width, height);
                        // The holder and the inner drawable get the same bounds, because ImageSpan
                        // sizes the line from the holder while the holder paints the inner
                        // drawable.
                        holder.drawable = drawable;
                        holder.setBounds(0, 0, width, height);
                        // Lay the text out again with the picture's size.
                        setText(getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        return holder;
    }

    /**
     * Stands in the text for a picture until it is loaded.
     */
    public static class ImageHolder extends BitmapDrawable {
        public Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    //*********************************************************************Expand / collapse

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
        this.collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    public void setCollapseInterpolator(TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    /**
     * Grows from the collapsed lines to the full text. Returns false when it is already expanded,
     * is animating, or has no line limit.
     */
    public boolean expand() {
        if (expanded || animating || collapsedMaxLines <= 0 || collapsedMaxLines == Integer.MAX_VALUE)
            return false;
        // Set before the listener call and cleared only in onAnimationEnd, so further expand or
        // collapse calls are refused in between.
        animating = true;
        if (onExpandListener != null)
            onExpandListener.onExpand(this);
        // Measures at the current width with unbounded height while the line limit still applies,
        // which gives the collapsed height. The second measure, after the limit is lifted, gives
        // the full height.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        collapsedHeight = getMeasuredHeight();
        setMaxLines(Integer.MAX_VALUE);
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int expandedHeight = getMeasuredHeight();
        animateHeight(collapsedHeight, expandedHeight, expandInterpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = true;
                animating = false;
                // Replaces the fixed pixel height with wrap_content, so later text or width
                // changes can resize the view.
                setWrapContent();
            }
        });
        return true;
    }

    /**
     * Shrinks back to the collapsed lines. Returns false when it is not expanded or is animating.
     */
    public boolean collapse() {
        if (!expanded || animating || collapsedMaxLines <= 0)
            return false;
        animating = true;
        if (onExpandListener != null)
            onExpandListener.onCollapse(this);
        // Starts from the current measured height, which is the full height that expand left
        // behind.
        int expandedHeight = getMeasuredHeight();
        animateHeight(expandedHeight, collapsedHeight, collapseInterpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = false;
                animating = false;
                // The line limit is restored only at the end, so the full text stays visible while
                // the shrinking height clips it.
                setMaxLines(collapsedMaxLines);
                setWrapContent();
            }
        });
        return true;
    }

    private void animateHeight(int from, int to, TimeInterpolator interpolator, AnimatorListenerAdapter endListener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                // Each frame writes the animated height into the layout params and reapplies them
                // to request a new layout. Without layout params nothing moves, but the end
                // listener still runs.
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.addListener(endListener);
        animator.setInterpolator(interpolator);
        animator.setDuration(animationDuration);
        animator.start();
    }

    private void setWrapContent() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }
}
