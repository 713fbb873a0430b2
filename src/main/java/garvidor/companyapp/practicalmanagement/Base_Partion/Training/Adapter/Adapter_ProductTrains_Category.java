/*
 * Draws training categories as tappable titles. The title at selectedPosition gets white text on
 * bg_button, and the rest get gray text on a bordered white background. The adapter keeps the
 * caller's list itself, so the owner adds items and then notifies. A tap records the new position
 * and calls the listener, which must redraw because the adapter does not notify by itself.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Obj_TrainsCategory_Model;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The one-row category strip of the shop. The selected category is drawn highlighted; a tap
 * selects the tapped one and tells the listener its uuid and position.
 */
public class Adapter_ProductTrains_Category extends RecyclerView.Adapter<Adapter_ProductTrains_Category.ViewHolder> {
    public List<Obj_TrainsCategory_Model> listinfo;
    public Context context;
    public int selectedPosition;
    public onClickListener listener;

    public Adapter_ProductTrains_Category(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself; selected is the position drawn highlighted.
     */
    public void setData(List<Obj_TrainsCategory_Model> info, int selected) {
        this.listinfo = info;
        this.selectedPosition = selected;
    }

    public List<Obj_TrainsCategory_Model> getData() {
        return listinfo;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows no items.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Only the row at selectedPosition is styled as chosen, and setSelected lets selector
        // drawables follow that state too.
        boolean selected = position == selectedPosition;
        holder.tv_title.setSelected(selected);
        holder.tv_title.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.gray_4b4b4b));
        holder.tv_title.setBackgroundResource(selected ? R.drawable.bg_button : R.drawable.bg_white_border_gray);
        holder.tv_title.setOnClickListener(view -> {
            // The position is read at tap time because rows can move after binding, and
            // NO_POSITION, such as during a data change, ignores the tap.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            // Only the field changes here, and the highlight moves once the listener calls setData
            // and notifyDataSetChanged, as Act_List_All_Train does.
            selectedPosition = clicked;
            if (listener != null) listener.onItemClick(listinfo.get(clicked).getUuid(), clicked);
        });
    }

    public interface onClickListener {
        void onItemClick(String parent_uuid, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
