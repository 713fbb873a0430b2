/*
 * Shows basket items as rows of product name, unit price, count and line total, with a divider
 * under every row except the last. setListInfo must be called before the RecyclerView asks for
 * items, because getItemCount reads listInfo directly and a null list throws NullPointerException.
 * onCreateViewHolder inflates item_order_single, ViewHolder binds that row's views through
 * ButterKnife, and onBindViewHolder fills them from the item at the given position.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_OrderSingle extends RecyclerView.Adapter<Adapter_OrderSingle.ViewHolder> {
    /**
     * Held by reference, and setListInfo does not notify the adapter, so after replacing the list
     * the caller must refresh the RecyclerView itself.
     */
    public List<Obj_Basket_List> listInfo;
    public Context context;

    public Adapter_OrderSingle(Context context) {
        this.context = context;
    }

    public void setListInfo(List<Obj_Basket_List> listInfo) {
        this.listInfo = listInfo;
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }

    public List<Obj_Basket_List> getListInfo() {
        return listInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Obj_Basket_List current = getListInfo().get(position);
        // A bare int passed to setText would be taken as a string resource id, so the count is
        // turned into text first.
        holder.tvCountOrderSingle.setText("" + current.getCount());
        // The price arrives as a String and is parsed with Integer.valueOf, which throws on
        // non-numeric text. For example, "12000" × 3 shows "36000". The product is computed in
        // long, so it does not wrap past Integer.MAX_VALUE.
        holder.tvTotalPriceOrderSingle.setText("" + (long) Integer.valueOf(current.getShopProduct().getPrice()) * current.getCount());
        // The unit price is shown exactly as the server string, with no formatting, while the
        // total beside it is recomputed from that same string.
        holder.tvPriceOrderSingle.setText(current.getShopProduct().getPrice());
        holder.tvProductNameOrderSingle.setText(current.getShopProduct().getTitle());

        // Only the final row hides the divider. With three items, positions 0 and 1 show it and
        // position 2 hides it. Both branches set visibility because a recycled holder keeps
        // whatever state it had last.
        if (position == getListInfo().size() - 1) {
            holder.vHorizentalLine.setVisibility(View.GONE);
        } else {
            holder.vHorizentalLine.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_single, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total_price_orderSingle)
        public CustomTextView tvTotalPriceOrderSingle;
        @BindView(R.id.tv_price_orderSingle)
        public CustomTextView tvPriceOrderSingle;
        @BindView(R.id.tv_count_orderSingle)
        public CustomTextView tvCountOrderSingle;
        @BindView(R.id.tv_productName_orderSingle)
        public CustomTextView tvProductNameOrderSingle;
        @BindView(R.id.v_horizentalLine)
        public View           vHorizentalLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields above from this row's views; they stay null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
