/*
 * Shows each notification group as a title above its own vertical list of switches. Every bind
 * builds a fresh Adapter_PushChildern over the group's obj_data list and the row's position. The
 * listener is handed to the inner adapters only when it also implements their interface. getData
 * returns the very list the inner adapters change in place, so a caller reading it gets the switch
 * states as the user left them.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The notification groups of Act_Setting_Push: a title over the group's switches
 * (Adapter_PushChildern). A listener that also implements Adapter_PushChildern.OnclickListener is
 * told of each switch the user turns.
 */
public class Adapter_push extends RecyclerView.Adapter<Adapter_push.ItemViewHolder> {

    public Context continst;
    public List<Obj_Push> listinfo;
    public OnclickListener listener;

    public interface OnclickListener {
        void Onclick(int position, List<Obj_Push.obj_data> listinfo, Switch s_switch, int type, int status);
    }

    public Adapter_push(Context context) {
        continst = context;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Obj_Push> list) {
        listinfo = list;
    }

    /**
     * The same list given to setData, with statuses already updated by the switches.
     */
    public List<Obj_Push> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // No rows while setData has not been given a list.
        return listinfo == null ? 0 : listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_group, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Push item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        // A new inner adapter on each bind means a recycled row never keeps the previous group's
        // list or index.
        Adapter_PushChildern adapter = new Adapter_PushChildern(continst);
        // A listener that does not implement the inner interface still lets the switches change
        // their status, but no one is told of the turns.
        if (listener instanceof Adapter_PushChildern.OnclickListener)
            adapter.setListener((Adapter_PushChildern.OnclickListener) listener);
        // This position becomes the parentPosition the inner adapter reports back.
        adapter.setData(item.getData(), holder.getAdapterPosition());
        holder.rv_children.setAdapter(adapter);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public RecyclerView rv_children;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_children = itemView.findViewById(R.id.rv_children);
            // The layout manager is set once per holder; with nested scrolling off, the inner list
            // moves with the outer one instead of scrolling by itself.
            rv_children.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));
            rv_children.setNestedScrollingEnabled(false);
        }
    }
}
