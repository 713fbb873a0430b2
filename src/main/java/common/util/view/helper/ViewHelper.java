package common.util.view.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View work that adapters otherwise write inline: row inflation and text colour from a colour
 * resource.
 */
public class ViewHelper {

    /**
     * Inflates the layout with the context of the given view group, as
     * LayoutInflater.from(context).inflate(layout, root, attachToRoot).
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Sets the text colour from a colour resource id, not from a colour value.
     */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
