/*
 * Each constructor runs init, which takes the typeface CustomTextView has cached and applies it to
 * the field. Nothing changes in the layout editor, or when the font failed to load.
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText in the app's Persian font, the same one CustomTextView uses.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        if (isInEditMode())
            return;
        // The font asset is read only on the first call across all custom views. Later calls
        // return the cached result, which is null if that first load failed.
        Typeface font = CustomTextView.getFont(getContext());
        if (font != null) {
            Typeface current = getTypeface();
            // Passing the field's current style keeps bold or italic set in XML. With no typeface
            // yet, NORMAL is used.
            setTypeface(font, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
