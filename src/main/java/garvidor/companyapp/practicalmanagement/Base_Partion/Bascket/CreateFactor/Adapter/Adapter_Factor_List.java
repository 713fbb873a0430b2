/*
 * Shows the rows of an invoice table from a list of Obj_Basket_List handed in with setData. Each
 * row gets the product title, count, unit price and row total. The unit price is the discount
 * price when the product's discount percent is non-zero, and the regular price otherwise. Every
 * amount goes through Number_Formater_Aln.GetMoneyFormat before it is shown. setData keeps the
 * caller's list itself, so clear and any later change to that list act on the same object.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.session.SessionRedirect;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Factor_List extends RecyclerView.Adapter<Adapter_Factor_List.ItemViewHolder> {
    /**
     * Null until setData runs. getItemCount, clear and onBindViewHolder read it directly, so
     * setData must come before the adapter is attached or cleared.
     */
    public List<Obj_Basket_List> listinfo;
    public Context continst;
    public Number_Formater_Aln number_formater_aln;

    public Adapter_Factor_List(Context continst) {
        this.continst = continst;
        number_formater_aln = new Number_Formater_Aln();
    }

    public void clear() {
        // Empties the list that was passed to setData, so the caller's list is emptied too.
        listinfo.clear();
    }

    public List<Obj_Basket_List> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.tvProductNameFactorList.setText(listinfo.get(position).getShopProduct().getTitle());
        // The count is turned into a string first, because TextView.setText with a bare int would
        // be read as a string resource id.
        holder.tvCountFactorList.setText("" + listinfo.get(position).getCount());
        int int_price = 0;
        int count = listinfo.get(position).getCount();
        // Discounted products are priced by their discount price
        int_price = (listinfo.get(position).getShopProduct().getDiscountPercent()) != 0 ? (Integer.valueOf(listinfo.get(position).getShopProduct().getDiscountPrice())) : (Integer.valueOf(listinfo.get(position).getShopProduct().getPrice()));

        holder.tvPriceFactorList.setText(number_formater_aln.GetMoneyFormat((listinfo.get(position).getShopProduct().getDiscountPercent()) != 0 ? listinfo.get(position).getShopProduct().getDiscountPrice() : listinfo.get(position).getShopProduct().getPrice())  + ""  );
        // The row total is unit price times count, for example 12000 × 3 = 36000. It is computed
        // in long, so it does not wrap past Integer.MAX_VALUE.
        long total_price = ((long) int_price * count);
        // Only counts above 1 show the computed product. For 1 or less the unit price itself is
        // formatted, so a count of 0 still shows the unit price and not 0.
        if (count>1) {
            holder.tvTotalPriceFactorList.setText(number_formater_aln.GetMoneyFormat("" + total_price));
        } else {
            holder.tvTotalPriceFactorList.setText((listinfo.get(position).getShopProduct().getDiscountPercent()) != 0 ? number_formater_aln.GetMoneyFormat(listinfo.get(position).getShopProduct().getDiscountPrice()) + "" : number_formater_aln.GetMoneyFormat(listinfo.get(position).getShopProduct().getPrice()) + "");
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_table_factor, and the holder then binds its views.
        View itemView = SessionRedirect.inflate(parent, R.layout.item_table_factor, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void setData(List<Obj_Basket_List> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Holds the four text views of item_table_factor. If ButterKnife.bind throws, the exception is
     * printed and raised again with its original cause.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by Adapter_Factor_List$ItemViewHolder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.tv_total_price_factorList)
        public CustomTextView tvTotalPriceFactorList;
        @BindView(R.id.tv_price_factorList)
        public CustomTextView tvPriceFactorList;
        @BindView(R.id.tv_count_factorList)
        public CustomTextView tvCountFactorList;
        @BindView(R.id.tv_productName_factorList)
        public CustomTextView tvProductNameFactorList;


        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);


            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

    }
}
