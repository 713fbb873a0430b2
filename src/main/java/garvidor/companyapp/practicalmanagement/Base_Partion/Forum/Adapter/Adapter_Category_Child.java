/*
 * Renders a given list of sub-categories as tappable titles, one item_category_child row each. A
 * tap is reported through the parent adapter's onClickListener with the row's uuid and title, so a
 * pick looks the same to the caller whichever level it came from. Adapter_Category_Parent builds
 * one of these for each bound row that has children.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The sub-categories under one category of the filter dialog; a tap picks the sub-category.
 */
public class Adapter_Category_Child extends RecyclerView.Adapter<Adapter_Category_Child.ItemViewHolder> {
    public Context continst;
    public List<Obj_Category> listinfo;
    public Adapter_Category_Parent.onClickListener listener;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it
     * directly; the listener may be null.
     */
    public Adapter_Category_Child(Context continst, List<Obj_Category> listinfo, Adapter_Category_Parent.onClickListener listener) {
        this.continst = continst;
        this.listinfo = listinfo;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_category_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Category category = listinfo.get(position);
        holder.tv_title.setText(category.getTitle());
        // The lambda captures this row's category, so a recycled holder reports whatever it was
        // bound to last; with a null listener the tap is ignored.
        holder.tv_title.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(category.getUuid(), category.getTitle());
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
        }
    }
}
