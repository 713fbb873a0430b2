/*
 * Displays a wallet history list in a RecyclerView, one row per Obj_History_Wallet entry. Each row
 * shows a running row number, the date, a money-formatted price, and a label and price color
 * chosen from the entry's type code. setData replaces the whole list, and getData returns that
 * same list object. Rows are inflated from item_table_history_wallet and bound through
 * ItemViewHolder.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_History_Wallet extends RecyclerView.Adapter<Adapter_History_Wallet.ItemViewHolder> {

    public List<Obj_History_Wallet> listinfo;
    public Context continst;
    public Number_Formater_Aln number_formater_aln;

    public Adapter_History_Wallet(Context continst) {
        this.continst = continst;
        // Starts empty, so getItemCount returns 0 until the first setData.
        listinfo = new ArrayList<Obj_History_Wallet>();
        number_formater_aln=new Number_Formater_Aln();

    }

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final Adapter_History_Wallet.ItemViewHolder itemViewHolder, final int i) {
        itemViewHolder.tv_date.setText(listinfo.get(i).getDate());
        itemViewHolder.tv_price_table.setText(number_formater_aln.GetMoneyFormat(listinfo.get(i).getPrice()));
        // The row number comes from the adapter position, not from the data: position 0 shows "1"
        // and position 9 shows "10".
        itemViewHolder.tv_row_table.setText((i + 1) + "");
        int type_payment = listinfo.get(i).getType();
        // Types 0 and 1 color the price green and types 2 and 3 color it red, each with its own
        // label; other type values set neither the label nor the color.
        switch (type_payment) {
            case 0:
                itemViewHolder.tv_type_payment.setText(R.string.user_invited);
                itemViewHolder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
            case 1:

                itemViewHolder.tv_type_payment.setText(R.string.wallet_charge);
                itemViewHolder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.green_00c617));
                break;
            case 2:
                itemViewHolder.tv_type_payment.setText(R.string.pay_wallet);
                itemViewHolder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.red_d84126));
                break;
            case 3:
                itemViewHolder.tv_type_payment.setText(R.string.online_payment);
                itemViewHolder.tv_price_table.setTextColor(continst.getResources().getColor(R.color.red_d84126));
                break;
        }


    }

    @Override
    public Adapter_History_Wallet.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_table_history_wallet, viewGroup, false);
        return new Adapter_History_Wallet.ItemViewHolder(view);
    }

    public void setData(List<Obj_History_Wallet> list_obj) {
        // Stores the caller's list itself rather than a copy; nothing here redraws the rows, so
        // callers refresh the adapter after calling it.
        listinfo = list_obj;

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_table)
        public TextView tv_row_table;
        @BindView(R.id.tv_type_payment)
        public TextView tv_type_payment;
        @BindView(R.id.tv_price)
        public TextView tv_price_table;
        @BindView(R.id.tv_date)
        public TextView tv_date;




        public ItemViewHolder(View view) {
            super(view);
            // Runs Adapter_History_Wallet$ItemViewHolder_ViewBinding to fill the four annotated
            // fields from this row's view; those fields stay null until this line runs.
            ButterKnife.bind(this, view);

        }
    }
}
