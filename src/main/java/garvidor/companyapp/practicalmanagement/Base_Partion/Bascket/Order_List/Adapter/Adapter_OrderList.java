/*
 * Shows a list of orders in a RecyclerView, one row per Obj_DatumOrderList, and opens a follow-up
 * screen when a row is tapped. The list comes in through setData and is kept by reference;
 * getItemCount and onBindViewHolder read it directly, so it must be set before the adapter is
 * asked for items. Each bind fills the row texts, picks a status label and side-bar background,
 * and sets a click listener whose target screen depends on whether the status is -2.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_OrderList extends RecyclerView.Adapter<Adapter_OrderList.ItemViewHolder> {
    public Context continst;
    public List<Obj_DatumOrderList> listinfo;

    public Adapter_OrderList(Context continst) {
        this.continst = continst;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so clear() and any later edits act on the
     * caller's list. Nothing here notifies the RecyclerView, so the caller must request a refresh.
     */
    public void setData(List<Obj_DatumOrderList> data1) {
        this.listinfo = data1;
    }

    public List<Obj_DatumOrderList> getData() {
        return this.listinfo;
    }

    public void clear() {
        listinfo.clear();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        Obj_DatumOrderList data = listinfo.get(position);

        // Statuses -2 and 0 share the orange bar. Status 2 restores the bar the layout was
        // inflated with. Values outside -2..2 keep the old text as well.
        switch (data.getStatus()) {
            case -2:
                holder.tv_status_my_order_item.setText("پرداخت نشده");
                holder.v_side_status_my_order.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_orange_order));
                break;
            case -1:
                holder.tv_status_my_order_item.setText("رد شده");
                holder.v_side_status_my_order.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_purple_order));
                break;
            case 0:
                holder.tv_status_my_order_item.setText("در حال بررسی");
                holder.v_side_status_my_order.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_orange_order));
                break;
            case 1:
                holder.tv_status_my_order_item.setText("تایید شده");
                holder.v_side_status_my_order.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_green_order));
                break;
            case 2:
                holder.tv_status_my_order_item.setText("در حال ارسال");
                holder.v_side_status_my_order.setBackground(holder.defaultSideBackground);
                break;
        }


        // Joins the time and the creation stamp with a bare comma; for example, time T and
        // createdAt C give "T,C".
        holder.tv_date.setText(data.getTime()+","+data.getCreatedAt());
        holder.tv_address.setText(data.getAddress().getAddress());
        // The total is followed by one space and the currency word, so a total of 15000 shows as
        // 15000 followed by that word.
        holder.tv_price.setText(data.getTotal()+" "+"تومان");
        holder.ordercode.setText(data.getFactorNumber());
        // Status -2 rows open Act_CreateFactor with the order uuid and the origin tag order_list;
        // every other status opens Act_Single_order with only the uuid. A listener is set on every
        // bind, replacing the one a recycled holder carried.
        if(data.getStatus()==-2)
            holder.cl_item.setOnClickListener(v -> {
                Intent intent_create_factor=new Intent(continst, Act_CreateFactor.class);
                // The uuid is read from listinfo when the row is tapped, using the position
                // captured at bind time, not taken from data.
                intent_create_factor.putExtra("order_uuid",listinfo.get(position).getUuid());
                intent_create_factor.putExtra("lastpage_type","order_list");
                continst.startActivity(intent_create_factor);

            });
        else
            holder.cl_item.setOnClickListener(v -> {
                Intent intent_complete_factor=new Intent(continst, Act_Single_order.class);
                intent_complete_factor.putExtra("uuid",listinfo.get(position).getUuid());
                continst.startActivity(intent_complete_factor);
            });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ItemViewHolder(view);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        public TextView ordercode;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_address)
        public TextView tv_address;

        @BindView(R.id.tv_status_my_order_item)
        public TextView tv_status_my_order_item;

        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;

        @BindView(R.id.v_side_status_my_order)
        public View v_side_status_my_order;

        /**
         * The side bar's background as inflated from the layout, kept so that status 2 can restore
         * it on a recycled holder that earlier showed another colour.
         */
        private Drawable defaultSideBackground;

        public ItemViewHolder(View containerView) {
            super(containerView);

            // A binding failure is logged and then raised again with its original cause.
            try {
                ButterKnife.bind(this, containerView);
                // Must follow bind, because v_side_status_my_order is null until ButterKnife fills
                // it. It runs once per holder, before any status colour is applied.
                defaultSideBackground = v_side_status_my_order.getBackground();

            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }


}
