/*
 * Supplies the tab strip shown with a ViewPager: one tab per page of the pager's ViewPager_Forum
 * adapter, each labelled with that page's title. Each bind sizes the tab to a third of the reduced
 * screen width. It then marks the tab as selected or not by comparing its position with the
 * library's current indicator position. Tapping a tab moves the pager to that page.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import common.util.view.helper.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Train_tab extends RecyclerTabLayout.Adapter<Adapter_Train_tab.ViewHolder> {

    public ViewPager_Forum mAdapater;

    public Context context;

    public Adapter_Train_tab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        // The pager must already hold a ViewPager_Forum adapter when this runs; otherwise the cast
        // fails, or a null adapter makes getItemCount throw later.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public Adapter_Train_tab.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int position) {
        // Inflate the layout
        View v = ViewHelper.inflate(parent, R.layout.item_tablayout_forum, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull Adapter_Train_tab.ViewHolder holder, int position) {
        holder.BindData(position);

        // Example: if getSizeScreen gives 1080 and the density is 2.0, then 44dp is 88px and the
        // width is 992. Each tab then gets 992 / 3 = 330 pixels after integer division, so about
        // three tabs fit across.
        final int screenWidth = Global.getSizeScreen(context) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());

        ViewGroup.LayoutParams params = holder.cl_item.getLayoutParams();
        params.width = screenWidth / 3;
        holder.cl_item.setLayoutParams(params);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.view_comment)
        public View view_comment;
        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void BindData(final int position) {
            title.setText(mAdapater.getPageTitle(position));

            // Uses the holder's current adapter position rather than the position argument, so
            // only the tab under the indicator gets the primary colour, the transparent background
            // and the visible underline view.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                ViewHelper.setTextColor(context, R.color.colorPrimary, title);
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                ViewHelper.setTextColor(context, R.color.gray_aaaaaa, title);
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, replacing the previous one for this reused
            // item view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not when the listener was set.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
