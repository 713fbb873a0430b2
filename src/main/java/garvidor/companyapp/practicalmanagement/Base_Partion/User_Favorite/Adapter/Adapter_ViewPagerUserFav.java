/*
 * A tab strip for the favourites ViewPager that gets its tab count and titles from the pager's
 * adapter on every call. Each bind sizes the tab to a share of the screen width and styles it as
 * selected or not, by comparing it with the library's current indicator position. A click reads
 * the holder's position at click time and moves the pager to it, and the library then moves the
 * indicator.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.practicalmanagement.R;

/**
 * Tab strip of the favourites screen. Tab count and titles come from the pager's adapter
 * (Adapter_UserFavoriteTab); a tap moves the pager to that tab.
 */
public class Adapter_ViewPagerUserFav extends RecyclerTabLayout.Adapter<Adapter_ViewPagerUserFav.ViewHolder> {

    /**
     * Used for the colours and the screen width in onBindViewHolder.
     */
    public Context context;

    public Adapter_ViewPagerUserFav(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With no pager adapter set, the strip shows no tabs.
        return getViewPager().getAdapter() == null ? 0 : getViewPager().getAdapter().getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tabs share the screen width, at most three to a screen.
        int count = Math.max(1, Math.min(3, getItemCount()));
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels / count,
                ViewGroup.LayoutParams.MATCH_PARENT));
        holder.title.setText(getViewPager().getAdapter().getPageTitle(position));
        // Only the tab at the indicator position shows the primary-coloured title, the transparent
        // background and the marker view; every other tab is grey on white.
        if (position == getCurrentIndicatorPosition()) {
            holder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
            holder.view_comment.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
            holder.cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.view_comment.setVisibility(View.GONE);
        }
        // The position is read when the click happens, not when the tab was bound.
        holder.itemView.setOnClickListener(v -> getViewPager().setCurrentItem(holder.getAdapterPosition()));
    }

    /**
     * Holds the title, the background layout and the marker view of one tab.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ConstraintLayout cl_item;
        public View view_comment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            cl_item = itemView.findViewById(R.id.cl_item);
            view_comment = itemView.findViewById(R.id.view_comment);
        }
    }
}
