/*
 * Shows the switches of one notification group, each row a title and a Switch that is on only when
 * status is exactly 1. setData must be given the group's own obj_data list and that group's index
 * in the outer list before the adapter is attached. A turn writes the new status straight into
 * that same list, so whoever holds the list sees it without any copy step, and then reports the
 * group index, row index and list to the listener.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The switches of one notification group. Turning one sets its item's status (1 on, 0 off) at
 * once, so the screen's submit sends it; the listener is then told which one it was.
 */
public class Adapter_PushChildern extends RecyclerView.Adapter<Adapter_PushChildern.ItemViewHolder> {

    public Context continst;
    /**
     * The group's list itself, not a copy, so status changes made here land in the Obj_Push the
     * outer adapter holds.
     */
    public List<Obj_Push.obj_data> listinfo;
    /**
     * Index of this group in the outer list, passed back unchanged with every turn.
     */
    public int parentPosition;
    public OnclickListener listener;

    public interface OnclickListener {
        /**
         * Called after the row's status has already been written, so listinfo carries the new
         * value.
         */
        void OnclickListener(int parentPosition, int childPosition, List<Obj_Push.obj_data> listinfo);
    }

    public Adapter_PushChildern(Context context) {
        continst = context;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Obj_Push.obj_data> list, int parentPosition) {
        listinfo = list;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData gives a non-null list.
        return listinfo == null ? 0 : listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_child, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Push.obj_data item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        // the listener is dropped while the bound state is set, so only the user's turns count
        holder.s_switch.setOnCheckedChangeListener(null);
        holder.s_switch.setChecked(item.getStatus() == 1);
        holder.s_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read when the switch turns, not taken from the bind, because the row
            // may have moved since; NO_POSITION means the row is being removed or laid out, so the
            // turn is ignored.
            int childPosition = holder.getAdapterPosition();
            if (childPosition == RecyclerView.NO_POSITION)
                return;
            // For example, switching the row on stores 1 and switching it off stores 0.
            listinfo.get(childPosition).setStatus(isChecked ? 1 : 0);
            if (listener != null)
                listener.OnclickListener(parentPosition, childPosition, listinfo);
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public Switch s_switch;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            s_switch = itemView.findViewById(R.id.s_switch);
        }
    }
}
