/*
 * Supplies the rows of a RecyclerTabLayout bound to a ViewPager: count and titles are read from
 * the pager's adapter on every call, and the highlighted row is the one at the layout's current
 * indicator position. Each tab gets an equal share of the screen width.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter;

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
 * Tab strip of a pager whose adapter is a ViewPager_Forum: one tab a page, titled by the page,
 * the selected one highlighted. A tap moves the pager to that page.
 */
public class Adapter_ForumTab extends RecyclerTabLayout.Adapter<Adapter_ForumTab.ViewHolder> {
    public ViewPager_Forum mAdapater;
    public Context context;

    public Adapter_ForumTab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        // The pager must already have its adapter set, and it must be a ViewPager_Forum; otherwise
        // the cast throws, or mAdapater is null and getItemCount fails.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The screen width is split evenly in whole pixels: 1080 px over 3 tabs gives 360 px each,
        // while over 7 tabs 154 px each leaves 2 px over; Math.max keeps a zero count from
        // dividing by zero.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / Math.max(1, getItemCount()), ViewGroup.LayoutParams.MATCH_PARENT));
        holder.title.setText(mAdapater.getPageTitle(position));
        // Both branches set color and indicator visibility, so a recycled holder drops the
        // highlight of the tab it showed before.
        if (position == getCurrentIndicatorPosition()) {
            holder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.view_comment.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
            holder.view_comment.setVisibility(View.GONE);
        }
        // The position is read when tapped, not captured at bind time, so the pager moves to the
        // tab's current place.
        holder.itemView.setOnClickListener(v -> getViewPager().setCurrentItem(holder.getAdapterPosition()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View view_comment;
        public ConstraintLayout cl_item;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            view_comment = view.findViewById(R.id.view_comment);
            cl_item = view.findViewById(R.id.cl_item);
        }
    }
}
