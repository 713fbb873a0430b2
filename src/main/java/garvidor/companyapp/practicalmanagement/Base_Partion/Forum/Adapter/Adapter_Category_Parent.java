/*
 * Lists top-level categories, each row holding its title and a nested vertical RecyclerView of its
 * children. Data and listener come through setData and setListener after construction. The parent
 * title's click reads the listener field at tap time, while each child adapter receives the
 * listener value at bind time, so a listener set after rows are bound reaches the children only
 * once those rows bind again.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The categories of the filter dialog: each row is a category, with its sub-categories listed under
 * it (Adapter_Category_Child). A tap on either hands the category's uuid and title to the listener.
 */
public class Adapter_Category_Parent extends RecyclerView.Adapter<Adapter_Category_Parent.ItemViewHolder> {
    public interface onClickListener {
        void onItemClick(String uuid, String title);
    }

    public Context continst;
    public List<Obj_Category> listinfo;
    public onClickListener listener;

    public Adapter_Category_Parent(Context continst) {
        this.continst = continst;
    }

    /**
     * Keeps the list by reference and does not notify; if the adapter is already attached, the
     * caller must call notifyDataSetChanged.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_category_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Category category = listinfo.get(position);
        holder.tv_title.setText(category.getTitle());
        holder.tv_title.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(category.getUuid(), category.getTitle());
        });
        List<Obj_Category> children = category.getChildren();
        // Both branches set visibility because holders are recycled: without the GONE, a row with
        // no children could keep showing the child list of the row it was bound to before.
        if (children == null || children.isEmpty()) {
            holder.rv_child.setVisibility(View.GONE);
        } else {
            holder.rv_child.setVisibility(View.VISIBLE);
            // A fresh layout manager and child adapter on each bind replace whatever a recycled
            // holder carried.
            holder.rv_child.setLayoutManager(new LinearLayoutManager(continst, RecyclerView.VERTICAL, false));
            holder.rv_child.setAdapter(new Adapter_Category_Child(continst, children, listener));
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public RecyclerView rv_child;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            rv_child = v.findViewById(R.id.rv_child);
        }
    }
}
