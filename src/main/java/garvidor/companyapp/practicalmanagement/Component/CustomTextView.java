package garvidor.companyapp.practicalmanagement.Component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's Persian font (assets/fonts/yekan.ttf). If the font cannot be loaded the
 * system font stays.
 */
public class CustomTextView extends AppCompatTextView {

    public static final String FONT_PATH = "fonts/yekan.ttf";
    public static Typeface typeface;
    public static boolean fontTried = false;

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        if (isInEditMode())
            return;
        Typeface font = getFont(getContext());
        if (font != null) {
            // Keeps a bold or italic style given in the layout.
            Typeface current = getTypeface();
            setTypeface(font, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }

    /**
     * Loaded once and shared by every custom view.
     */
    public static Typeface getFont(Context context) {
        if (!fontTried) {
            fontTried = true;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        return typeface;
    }
}
