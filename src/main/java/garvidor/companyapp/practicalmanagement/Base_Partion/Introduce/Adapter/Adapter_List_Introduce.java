/*
 * Shows the introduced users in a RecyclerView. setData swaps in the list and getItemCount reports
 * its size. onBindViewHolder writes each entry's name, phone and creation date into the three
 * TextViews that ItemViewHolder looks up once per inflated row; the phone gets its country code
 * and passes through Number_Formater_Aln.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of Act_Introduce_List: each user given access to the training, with phone and date.
 */
public class Adapter_List_Introduce extends RecyclerView.Adapter<Adapter_List_Introduce.ItemViewHolder> {

    public Context continst;
    public List<Ser_Introduce_List.obj_introduce_list> listinfo;
    public Number_Formater_Aln number_formater_aln;

    public Adapter_List_Introduce(Context continst) {
        this.continst = continst;
        // Starts empty, so the RecyclerView shows no rows and getItemCount returns 0 until setData
        // is called.
        listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so the row's layout params come from it.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_introduce, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Ser_Introduce_List.obj_introduce_list item = listinfo.get(position);
        holder.tv_name.setText(item.getName());
        // A null or empty country code gives no prefix; otherwise code "98" and mobile "123456"
        // become "+98 123456" before formatting.
        String code = item.getCountry_code() == null || item.getCountry_code().isEmpty() ? "" : "+" + item.getCountry_code() + " ";
        holder.tv_phone.setText(number_formater_aln.replaceEngToArb(code + item.getMobile()));
        holder.tv_date.setText(item.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Keeps the caller's list; the caller attaches or refreshes the adapter afterwards.
     */
    public void setData(List<Ser_Introduce_List.obj_introduce_list> listinfo) {
        // The list must not be null, since getItemCount calls size() on it.
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_phone;
        public TextView tv_date;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
