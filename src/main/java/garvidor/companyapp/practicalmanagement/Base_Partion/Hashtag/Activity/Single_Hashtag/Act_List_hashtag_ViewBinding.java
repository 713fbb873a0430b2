/*
 * Connects Act_List_hashtag's annotated fields and back-button handler to views found by id, and
 * undoes that in unbind. The constructor sets each field from the layout and attaches a debounced
 * click listener to the back button. unbind clears them and may run only once.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.practicalmanagement.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.practicalmanagement.R;

public class Act_List_hashtag_ViewBinding implements Unbinder {
    public Act_List_hashtag target;

    /**
     * Back-button view, kept so unbind can detach its click listener.
     */
    public View view2131296669;

    @UiThread
    public Act_List_hashtag_ViewBinding(Act_List_hashtag target) {
        // Uses the window's decor view as the root to search, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_List_hashtag_ViewBinding(final Act_List_hashtag target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field or method in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", RtlViewPager.class);
        target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
        target.tv_caret = Utils.findRequiredViewAsType(source, R.id.tv_caret, "field 'tv_caret'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view2131296669 = view;
        // Debouncing ignores clicks that arrive in quick succession after the first, so a double
        // tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_List_hashtag target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.recyclerTabLayout = null;
        target.tv_caret = null;
        target.tvTitle = null;

        view2131296669.setOnClickListener(null);
        view2131296669 = null;
    }
}
