/*
 * Fills a RecyclerView with payment-history rows, one row per entry in listinfo.
 * onCreateViewHolder inflates the row layout and the holder binds its text views through
 * ButterKnife. onBindViewHolder then writes time and date, product, authority, formatted price and
 * a row number into those views.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Adapter;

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

public class Adapter_History_Payment extends RecyclerView.Adapter<Adapter_History_Payment.ItemViewHolder> {

    public Context continst;
    public List<Obj_History_Wallet> listinfo;
    public Number_Formater_Aln number_formater_aln;


    public Adapter_History_Payment(Context continst) {
        this.continst = continst;
        listinfo = new ArrayList<>();
        // One formatter instance is created per adapter and reused for every bound row.
        number_formater_aln=new Number_Formater_Aln();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(continst);
        // attachToRoot is false because the RecyclerView adds the row view to parent itself.
        View view = inflater.inflate(R.layout.item_table_mypayment, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Time and date share one view and are separated by a line break, so time sits above date.
        holder.tv_time_item.setText(listinfo.get(position).getTime()+"\n"+listinfo.get(position).getDate());
        holder.tv_title_item.setText(listinfo.get(position).getProduct());
        // Concatenating with an empty string passes the authority to setText as text.
        holder.tv_trackingcode_item.setText(""+listinfo.get(position).getAuthority());
        holder.tv_price_item.setText(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice()));
        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5", after the digits
        // go through replaceEngToArb.
        holder.tv_row_item.setText(number_formater_aln.replaceEngToArb(""+(position+1)));

    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_History_Wallet> listInfo) {
        // Only the list reference is swapped. Nothing here tells the RecyclerView that the data
        // changed, so a refresh has to be requested separately.
        this.listinfo = listInfo;
    }

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time_item)
        public TextView tv_time_item;
        @BindView(R.id.tv_title_item)
        public TextView tv_title_item;
        @BindView(R.id.tv_trackingcode_item)
        public TextView tv_trackingcode_item;
        @BindView(R.id.tv_price_item)
        public TextView tv_price_item;
        @BindView(R.id.tv_row_item)
        public TextView tv_row_item;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Binding in the holder constructor runs once per inflated row, not on every rebind.
            ButterKnife.bind(this, itemView);

        }
    }


}
