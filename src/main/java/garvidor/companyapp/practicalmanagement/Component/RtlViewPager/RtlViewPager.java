package garvidor.companyapp.practicalmanagement.Component.RtlViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab pager of the right-to-left screens. The screens give their pages in reverse order and open
 * on the last one, so the first tab sits at the right; this pager keeps that order on screen by
 * always laying its pages out left to right, whatever the locale's direction.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
}
