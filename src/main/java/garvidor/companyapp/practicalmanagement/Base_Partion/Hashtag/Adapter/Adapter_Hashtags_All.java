/*
 * Binds each Obj_Carets to an item_carets chip labelled with the name behind " # ", and makes the
 * chip's clickable layout start Act_List_hashtag from the adapter's context. setData and getData
 * hand over the same list reference, so a caller can change the list through getData and then
 * notify.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.R;

/**
 * All tags as chips in the grid of Act_List_All_Caters. A chip opens the tag's list
 * (Act_List_hashtag with the bare name under "caret"); the screen is only reached logged in.
 * setData must be called before the adapter is attached.
 */
public class Adapter_Hashtags_All extends RecyclerView.Adapter<Adapter_Hashtags_All.ItemViewHolder> {

    public List<Obj_Carets> listinfo;
    public Context continst;

    public Adapter_Hashtags_All(Context continst) {
        this.continst = continst;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public RelativeLayout cl_Recruitment_click;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            cl_Recruitment_click = itemView.findViewById(R.id.cl_Recruitment_click);
        }
    }

    public List<Obj_Carets> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // E.g. the name news is shown as " # news", leading space included; the prefix exists only
        // in the label.
        holder.tv_name.setText(" # " + listinfo.get(position).getName());
        holder.cl_Recruitment_click.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_List_hashtag.class);
            // The position is read at tap time, so the chip opens the tag now in that place even
            // after the list shifts.
            intent.putExtra("caret", listinfo.get(holder.getAdapterPosition()).getName());
            continst.startActivity(intent);
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_carets, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Does not notify; replacing the list later needs notifyDataSetChanged from the caller.
     */
    public void setData(List<Obj_Carets> listinfo) {
        this.listinfo = listinfo;
    }
}
