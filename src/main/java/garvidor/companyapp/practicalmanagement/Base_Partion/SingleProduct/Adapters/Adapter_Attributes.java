/*
 * Lists product attribute groups; each row shows the group title with a colon and a horizontal
 * list of that group's values, run by a nested Adapter_Single_attributes. A click in a nested list
 * comes back through OnclickListener, which finds the group whose title equals the received id. It
 * then passes the clicked position and that group's index to the owner's listener. setAttributes
 * and setListener must be called before display, since getItemCount and the click path use both
 * without null checks.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Attributes extends RecyclerView.Adapter<Adapter_Attributes.ViewHolder> implements
        Adapter_Single_attributes.OnclickListener {

    public List<Obj_Attributes> attributes;
    public Context context;
    public List<Obj_Data> listInfo;
    /**
     * Replaced on every bind, so these fields refer only to the nested adapter and layout manager
     * of the row bound most recently.
     */
    public Adapter_Single_attributes adapter_single_attributes;
    public Global.RtlGridLayoutManager layoutManager;
    /**
     * Keeps its previous value when no title matches the clicked id.
     */
    public int selectedPosition;

    public OnclickListener listener;

    public Adapter_Attributes(Context context) {
        this.context = context;
    }

    /**
     * Reads listInfo, which onBindViewHolder fills just before calling this, and builds a fresh
     * one-row horizontal grid and nested adapter each time.
     */
    private void setUpRecyclerView(ViewHolder holder) {
        layoutManager = new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        holder.rvAttribute.setLayoutManager(layoutManager);
        adapter_single_attributes = new Adapter_Single_attributes(context);
        adapter_single_attributes.setListener(this);
        adapter_single_attributes.setData(listInfo);
        holder.rvAttribute.setAdapter(adapter_single_attributes);
    }

    @Override
    public void OnclickListener(int position, String attributeId) {

        // If several titles equal attributeId, the last match wins; for titles [Size, Color] and
        // id Color, selectedPosition becomes 1.
        for (int i = 0; i < getAttributes().size(); i++) {
            if (getAttributes().get(i).getTitle().equals(attributeId)) {
                selectedPosition = i;
            }
        }

        listener.OnclickListener(position, selectedPosition);
    }

    public List<Obj_Attributes> getAttributes() {
        return attributes;
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        holder.tvTitle.setText(attributes.get(i).getTitle() + ":");
        // A new list is made on each bind, so the nested adapter gets a copy rather than the
        // group's own list.
        listInfo = new ArrayList<>();
        listInfo.addAll(attributes.get(i).getData());
        setUpRecyclerView(holder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_attributes, parent, false);
        return new ViewHolder(view);
    }

    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        void OnclickListener(int position, int selectedPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.rv_attribute)
        public RecyclerView rvAttribute;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
