/*
 * Shows basket rows handed in through setData and fills each one in onBindViewHolder, loading its
 * picture with Glide from the stored file url plus the row's image path. A confirmed delete keeps
 * three things in step: the row in the DbAdapter basket table, the adapter list and the stored
 * item count. Deleting the last row changes views held in static fields of Act_List_Buy_Packet, so
 * this adapter reaches that activity's state directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of the local basket: product, picked attributes, count and price. A row the server
 * refused (status 0) is marked as not available. Deleting a row removes it from the basket table
 * and, when the basket becomes empty, hides the pay bar of the basket screen.
 */
public class Adapter_Basket_list1 extends RecyclerView.Adapter<Adapter_Basket_list1.ItemViewHolder> {
    /**
     * Null until setData; getItemCount treats null as an empty list, and onBindViewHolder is only
     * reached for positions below that count.
     */
    public List<Obj_BascketList_Offline> listinfo;
    public Context continst;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;
    /**
     * The dialog's button listeners read this field when clicked, so they act on the dialog
     * created last.
     */
    public Dialog_Custom Dialog_CustomeInst;

    public Adapter_Basket_list1(Context context) {
        this.continst = context;
        sharedPreference = new ClsSharedPreference(context);
        number_aln = new Number_Formater_Aln();
    }

    /**
     * Keeps the caller's list itself, so changes made through it show after a notify.
     */
    public void setData(List<Obj_BascketList_Offline> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_BascketList_Offline> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_BascketList_Offline item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_attributes.setText(attributesText(item.getAttributes()));
        // Visibility follows the text just set: null attributes, an empty array or JSON that fails
        // to parse all hide the line.
        holder.tv_attributes.setVisibility(holder.tv_attributes.getText().length() == 0 ? View.GONE : View.VISIBLE);
        holder.tv_count.setText(number_aln.replaceEngToArb("" + item.getCount()) + " عدد");
        // Only the exact text "0" counts as free; "00" or "0.0" goes through total and the money
        // format.
        if ("0".equals(item.getPrice())) {
            holder.tv_price.setText("رایگان");
        } else {
            // For example, price "15000" with count 3 gives total "45000", which is then
            // money-formatted before " تومان" is appended.
            holder.tv_price.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(total(item))) + " تومان");
        }
        // Set on every bind, both ways, because recycled holders keep the previous row's
        // visibility.
        holder.tv_status.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);

        // The file url and image_path are joined directly, with no separator added between them.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + item.getImage_path())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_product);

        // Assigned at each bind, replacing the listener a recycled holder had for its earlier row.
        holder.iv_delete.setOnClickListener(v -> {
            Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
                Dialog_CustomeInst.dismiss();
                // The position is read when the user confirms, not when the row is bound, because
                // rows above may have been deleted while the dialog was open. NO_POSITION, for a
                // detached holder, skips the delete.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) delete(pos);
            }, view -> Dialog_CustomeInst.dismiss());
            Dialog_CustomeInst.setTitle("حذف محصول");
            Dialog_CustomeInst.setMessag("آیا از حذف این محصول از سبد خرید مطمئن هستید؟");
            Dialog_CustomeInst.setOkText("بلی");
            Dialog_CustomeInst.setCancelText("خیر");
            Dialog_CustomeInst.show();
        });
    }

    /**
     * Removes the row from the basket table and the list; an emptied basket shows its empty text
     * and hides the pay bar.
     */
    public void delete(int position) {
        // The database is opened and closed around the single delete, so no connection stays open
        // between deletes.
        DbAdapter dbAdapter = new DbAdapter(continst);
        dbAdapter.open();
        // Uses the row's item_uuid, taken before the list entry is removed below.
        dbAdapter.DELETE_ITEM_BASCKETLIST(listinfo.get(position).getItem_uuid());
        dbAdapter.close();
        listinfo.remove(position);
        // Redraws the whole list instead of only the removed row, so the shown positions match the
        // shortened list.
        notifyDataSetChanged();
        // The stored count is the number of rows left, for example 1 after deleting one of two.
        sharedPreference.setcount_paket(listinfo.size());
        if (listinfo.size() == 0) {
            // The static views are null when the activity has not set them, so each one is checked
            // before use.
            if (Act_List_Buy_Packet.tvNotItem != null) {
                Act_List_Buy_Packet.tvNotItem.setVisibility(View.VISIBLE);
                Act_List_Buy_Packet.tvNotItem.setText("سبد خرید شما خالیست");
            }
            if (Act_List_Buy_Packet.ll_tv_pay != null) Act_List_Buy_Packet.ll_tv_pay.setVisibility(View.GONE);
        }
    }

    /**
     * The row's price times its count, as text; the price itself when it is not a whole number.
     */
    private String total(Obj_BascketList_Offline item) {
        try {
            // The price text times the count; for example, "2500" and 4 give "10000". A null or
            // fractional price such as "12.5" makes parseLong throw, and the catch below returns
            // it unchanged.
            return String.valueOf(Long.parseLong(item.getPrice()) * item.getCount());
        } catch (NumberFormatException e) {
            return item.getPrice();
        }
    }

    /**
     * "title: description" of each picked attribute, one a line; colour codes are left out.
     */
    private String attributesText(String attributes) {
        StringBuilder out = new StringBuilder();
        try {
            // A null string is read as an empty array, so it yields empty text.
            JSONArray array = new JSONArray(attributes == null ? "[]" : attributes);
            for (int i = 0; i < array.length(); i++) {
                // optString returns "" for a missing key, so a missing description shows as
                // "title: ".
                String title = array.getJSONObject(i).optString("title");
                String description = array.getJSONObject(i).optString("description");
                if (out.length() > 0) out.append("\n");
                // For example,
                // [{"title":"Size","description":"XL"},{"title":"Color","description":"#FF0000"}]
                // gives "Size: XL" and, on the next line, "Color".
                out.append(description.startsWith("#") ? title : title + ": " + description);
            }
        } catch (JSONException e) {
            // On a parse error the lines built before it are kept; text that is not a JSON array
            // gives "".
            e.printStackTrace();
        }
        return out.toString();
    }

    /**
     * Finds each view once when the holder is made, so binding only sets values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_product;
        public ImageView iv_delete;
        public TextView tv_title;
        public TextView tv_attributes;
        public TextView tv_count;
        public TextView tv_price;
        public TextView tv_status;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_product);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_attributes = itemView.findViewById(R.id.tv_attributes);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
