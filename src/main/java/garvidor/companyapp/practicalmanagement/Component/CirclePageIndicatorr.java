package garvidor.companyapp.practicalmanagement.Component;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Dots under the picture viewer (Act_ShowPic_adpter). A listener given with
 * setOnPageChangeListener before setViewPager is kept and receives the pager's page changes.
 */
public class CirclePageIndicatorr extends CirclePageIndicator {

    public CirclePageIndicatorr(Context context) {
        super(context);
    }

    public CirclePageIndicatorr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePageIndicatorr(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
