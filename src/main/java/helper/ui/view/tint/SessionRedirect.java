package helper.ui.view.tint;

import android.content.Context;
import android.widget.TextView;

/**
 * Tint of a two-way choice (Act_Register's gender options): the chosen option gets the dark
 * colour and the other the light one. The icon is swapped by the caller, so only the text colour
 * is set here.
 */
public class SessionRedirect {

    /**
     * Sets the text colour from a colour resource id, not from a colour value.
     */
    public static void applyColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
