/*
 * Draws the tab strip of a RecyclerTabLayout over a ViewPager whose adapter must already be a
 * ViewPager_Forum, since the tab count and every title come from it. Each bind sizes the tab to a
 * third or a quarter of the screen width depending on the config list copied from Splash.CONFIGS
 * when the adapter is built, paints the tab as selected or not by comparing its position with the
 * layout's current indicator, and makes a tap move the pager to that page.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_SearchTab extends RecyclerTabLayout.Adapter<Adapter_SearchTab.ViewHolder> {

    public ViewPager_Forum mAdapater;
    public Context context;
    public List<Obj_Configs> configs;
    /**
     * Starts true and is set false the first time a bind finds the matching config entry; nothing
     * sets it back, so the quarter width is skipped for every later bind.
     */
    public boolean shop_active = true;

    public Adapter_SearchTab(Context context, ViewPager pager) {
        super(pager);
        this.context = context;
        mAdapater = (ViewPager_Forum) pager.getAdapter();
        configs = new ArrayList<>();
        // Copies the config entries present at construction; later changes to Splash.CONFIGS are
        // not seen by this adapter.
        configs.addAll(Splash.CONFIGS);
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;
        @BindView(R.id.view_comment)
        public View view_comment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void BindData(int position) {

            // The first config with type 11 and status 0 gives a third of the screen width, e.g.
            // 1080 / 3 = 360 px, and stops the search; without one the quarter width applies, e.g.
            // 1080 / 4 = 270 px.
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).getType() == 11 && configs.get(i).getStatus() == 0) {
                    itemView.setLayoutParams(
                            new ViewGroup.LayoutParams(
                                    context.getResources().getDisplayMetrics().widthPixels / 3
                                    , ViewGroup.LayoutParams.MATCH_PARENT));
                    shop_active = false;
                    break;
                }
            }

            if (shop_active) {
                itemView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                context.getResources().getDisplayMetrics().widthPixels / 4
                                , ViewGroup.LayoutParams.MATCH_PARENT));
            }


            title.setText(mAdapater.getPageTitle(position));
            title.setText(mAdapater.getPageTitle(position));
            // Both branches set text colour, background and indicator visibility, so a recycled
            // holder never keeps the look of the tab it showed before.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }
            // The position is read when the tap happens, so the pager moves to the tab's current
            // place even if the holder was rebound.
            itemView.setOnClickListener(v -> getViewPager().setCurrentItem(getAdapterPosition()));
        }

    }
}
