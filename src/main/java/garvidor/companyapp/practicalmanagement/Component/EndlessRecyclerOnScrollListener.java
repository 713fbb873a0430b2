package garvidor.companyapp.practicalmanagement.Component;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled to within VISIBLE_THRESHOLD items of its end. After a
 * call it waits until the adapter has more items before it can call again, so one page is asked
 * for at a time. The page number it passes counts its own calls; the screens keep their own.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static final int VISIBLE_THRESHOLD = 5;

    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Item count when the last load finished.
     */
    public int previousTotal = 0;
    public boolean loading = true;
    public int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx == 0 && dy == 0) {
            // A list laid out whole inside a NestedScrollView never scrolls itself: the scroll view
            // bringing the list's end on screen counts as the list scrolled to its end.
            if (recyclerView.getParent().getParent() instanceof NestedScrollView)
                ((NestedScrollView) recyclerView.getParent().getParent()).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
                    if (y > oldY && y + v.getHeight() >= recyclerView.getBottom())
                        onScrolled(recyclerView, 0, y - oldY);
                });
            return;
        }
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // The list was emptied and refilled from the start.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;
            current_page = 1;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
