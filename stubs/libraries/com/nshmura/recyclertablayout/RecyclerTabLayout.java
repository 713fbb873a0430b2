/*
 * Stand-in for the library com.nshmura.recyclertablayout (RecyclerTabLayout), which no registry here serves.
 * Only what the app uses: a horizontal RecyclerView of tabs for a ViewPager. setUpWithAdapter(Adapter) shows the
 * adapter's tabs and keeps the indicator position on the pager's current page; the app's tab adapters highlight the
 * tab at getCurrentIndicatorPosition() and move the pager with getViewPager().setCurrentItem(...) on a tap.
 */
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {

    private Adapter<?> tabAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public RecyclerTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Shows the adapter's tabs and follows its ViewPager: the tab of the pager's current page is the indicator
     * position now and after every page change.
     */
    public void setUpWithAdapter(Adapter<?> adapter) {
        if (tabAdapter != null) {
            tabAdapter.getViewPager().removeOnPageChangeListener(pageListener);
        }
        tabAdapter = adapter;
        adapter.getViewPager().addOnPageChangeListener(pageListener);
        setAdapter(adapter);
        selectTab(adapter.getViewPager().getCurrentItem());
    }

    private void selectTab(int position) {
        if (tabAdapter == null) return;
        tabAdapter.setCurrentIndicatorPosition(position);
        tabAdapter.notifyDataSetChanged();
        if (position >= 0 && position < tabAdapter.getItemCount()) {
            scrollToPosition(position);
        }
    }

    /** A tab adapter bound to one ViewPager; it knows which tab carries the indicator. */
    public static abstract class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        private final ViewPager mViewPager;
        private int mIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            mIndicatorPosition = indicatorPosition;
        }

        public int getCurrentIndicatorPosition() {
            return mIndicatorPosition;
        }
    }
}
