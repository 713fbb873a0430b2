/*
 * Renders a two-level drawer menu in a RecyclerView. Each Obj_Navigation_Drawer_Item row shows an
 * icon and a title, and an arrow when it has sub items. An expanded row rebuilds its sub item
 * views into a nested LinearLayout on every bind. The expand state is kept on the item objects
 * themselves, so a tap flips the flag and asks the adapter to rebind that row. Clicks reach the
 * host through the listener given to setListener, and setData must come before layout because
 * getItemCount does not guard against null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The entries of the home screen's navigation drawer. An entry with sub items opens and closes on
 * a tap (its expand flag); a sub item with content shows that text, one without is a link. Taps on
 * links go to the listener with the entry's place (and the sub item's).
 */
public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder> {

    /**
     * Host callback: onItemClick for a row without sub items, onSubItemClick with the parent's
     * place and the sub item's index.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onSubItemClick(int parent_position, int position);
    }

    public Context continst;
    public List<Obj_Navigation_Drawer_Item> listinfo;
    public OnClickListener listener;

    public Adapter_Navigation_Drawer(Context continst) {
        this.continst = continst;
    }

    public void setData(List<Obj_Navigation_Drawer_Item> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return listinfo;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_navigation_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Obj_Navigation_Drawer_Item item = listinfo.get(position);
        holder.iv_icon.setImageResource(item.getIcone());
        holder.tv_title.setText(item.getTitle());
        // A null sub item list and an empty one both count as none, so such a row hides its arrow
        // and acts as a plain link.
        final boolean hasSubItems = item.getSubItems() != null && !item.getSubItems().isEmpty();
        holder.iv_arrow.setVisibility(hasSubItems ? View.VISIBLE : View.GONE);
        // The arrow points up while the row is expanded and down while it is collapsed.
        holder.iv_arrow.setImageResource(item.isExpand() ? R.drawable.ic_arrow_drop_up_black_24dp : R.drawable.ic_arrow_drop_down_black_24dp);

        // A recycled holder may still hold another row's sub views, so the container is cleared
        // before anything is added.
        holder.ll_sub_items.removeAllViews();
        if (hasSubItems && item.isExpand()) {
            // Sub views are inflated anew on each bind: an expanded row with three sub items
            // inflates three views every time it is rebound.
            for (int i = 0; i < item.getSubItems().size(); i++) {
                final Obj_SubItem_NavigationDrawer sub = item.getSubItems().get(i);
                final int subPosition = i;
                View subView = LayoutInflater.from(continst).inflate(R.layout.item_navigation_drawer_sub, holder.ll_sub_items, false);
                TextView tv_sub_title = subView.findViewById(R.id.tv_sub_title);
                TextView tv_sub_content = subView.findViewById(R.id.tv_sub_content);
                // Content that is non-null and non-empty turns the sub item into a text block: the
                // title is hidden and the content shown. Only sub items without content get a
                // click listener.
                boolean hasContent = sub.getContent() != null && !sub.getContent().equals("");
                tv_sub_title.setText(sub.getTitle());
                tv_sub_title.setVisibility(hasContent ? View.GONE : View.VISIBLE);
                tv_sub_content.setText(hasContent ? sub.getContent() : "");
                tv_sub_content.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                if (!hasContent) {
                    subView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The parent place comes from the sub item's own parent_position
                            // field, not from this row's position, so the two must agree when the
                            // list is built; the child index is the loop counter captured in
                            // subPosition.
                            if (listener != null)
                                listener.onSubItemClick(sub.getParent_position(), subPosition);
                        }
                    });
                }
                holder.ll_sub_items.addView(subView);
            }
            holder.ll_sub_items.setVisibility(View.VISIBLE);
        } else {
            holder.ll_sub_items.setVisibility(View.GONE);
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with sub items only toggles and never reaches onItemClick: tapping a
                // collapsed row sets expand to true, and the rebind adds its sub views.
                if (hasSubItems) {
                    item.setExpand(!item.isExpand());
                    // position was captured at bind time, so it names this row only while the list
                    // is unchanged between binds.
                    notifyItemChanged(position);
                } else if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rl_item;
        public ImageView iv_icon;
        public TextView tv_title;
        public ImageView iv_arrow;
        public LinearLayout ll_sub_items;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            ll_sub_items = itemView.findViewById(R.id.ll_sub_items);
        }
    }
}
