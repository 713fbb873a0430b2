/*
 * Shows a list of Obj_DeliveryWay options as single-choice rows, each with a radio button, a
 * title, a price and an info icon, and reports which option is chosen. setData must be called
 * before the list is shown, because getItemCount reads listinfo directly. Selection lives in
 * shared adapter state. lastChecked and lastCheckedPos name the radio button to clear when another
 * one is picked. Each item's checked flag is kept in the model so that recycled rows redraw
 * correctly, and checkedPosition feeds return_address_id. The info icon opens a one-button dialog
 * with the option's title and description.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    public Number_Formater_Aln number_aln;
    public List<Obj_DeliveryWay> listinfo;
    public Context continst;
    public RadioButton lastChecked;
    public int row_index;
    public int lastCheckedPos;
    /**
     * -1 means no row has been bound checked or toggled yet, and return_address_id depends on
     * that value.
     */
    public int checkedPosition = -1;

    public Dialog_Custom Dialog_CustomeInst;

    public static void openDialog(Adapter_SendType adapter_sendType, String s, String desc) {
        adapter_sendType.showdialogSingle(s,  desc);
    }
    //constructor
    public Adapter_SendType(Context mainLogin_activity) {
        this.continst = mainLogin_activity;
        number_aln = new Number_Formater_Aln();
    }

    private void showdialogSingle(String title,String msgDialog){
        Dialog_CustomeInst=new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        },2);
        Dialog_CustomeInst.setMessag(msgDialog);
        Dialog_CustomeInst.setOkText("باشه");
        Dialog_CustomeInst.setTitle(title);
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }
    //clear Array Model
    public void clear() {
        // Empties the same list object that was given to setData, so the caller's list is emptied
        // too; the RecyclerView is not notified here.
        listinfo.clear();
    }

    //getdata
    public List<Obj_DeliveryWay> getData() {
        return listinfo;
    }

    //item count RecycleView
    @Override
    public int getItemCount() {
        // Throws a NullPointerException until setData has supplied a list.
        return listinfo.size();
    }

    //onbind RecycleView
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());

        // The price is compared as text: only the exact string "0" gets the fixed free label, and
        // a null price throws here.
        if (listinfo.get(position).getPrice().equals("0")) {
            holder.tv_price.setText("رایگان");
        } else {
            holder.tv_price.setText(number_aln.GetMoneyFormat(listinfo.get(position).getPrice())+" تومان");
        }

        // Tapping anywhere on the row checks its radio button, and never unchecks it.
        holder.itemView.setOnClickListener(view -> {
            if (!holder.rb_check.isChecked()) {
                holder.rb_check.setChecked(true);
            }
        });
        // The previous bind's listener is detached first, so restoring the state of a recycled
        // row cannot trigger that older listener.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());

        // The tag carries this bind's position to the change listener, which reads it back as
        // clickPos.
        holder.rb_check.setTag(new Integer(position));

        // Records this row as lastChecked when it arrives already checked, so the next selection
        // can uncheck it, and as checkedPosition, so that it is sent as it is.
        if (listinfo.get(position).isChecked() && holder.rb_check.isChecked()) {
            lastChecked = holder.rb_check;
            lastCheckedPos = position;
            checkedPosition = position;
        }

        holder.rb_check.setOnCheckedChangeListener((compoundButton, b) -> {
            int clickPos = ((Integer) compoundButton.getTag());
            RadioButton rb = (RadioButton) compoundButton;
            address_id = listinfo.get(position).getId();
            if (rb.isChecked()) {
                // Example: row 2 is checked and row 5 is tapped. Unchecking row 2's button runs
                // that button's own listener, which sets lastChecked to null, checkedPosition to 2
                // and row 2's flag to false. Back here, row 5 becomes lastChecked, and the
                // assignment below moves checkedPosition to 5.
                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    listinfo.get(lastCheckedPos).setChecked(false);
                }

                lastChecked = rb;
                lastCheckedPos = clickPos;
            } else {
                lastChecked = null;
            }
            checkedPosition = position;

            // Stores the button state in the model so that a later bind of this row restores it.
            listinfo.get(clickPos).setChecked(rb.isChecked());
        });

        holder.iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(Adapter_SendType.this, listinfo.get(position).getTitle(),listinfo.get(position).getDescription());
            }
        });
    }

    public int address_id;

    //onCreate RecycleView
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

// create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_send_type, parent, false);
        return new ItemViewHolder(itemLayoutView);
    }

    /**
     * Returns -1 until a row has been recorded, and otherwise the id at checkedPosition; a
     * position past the end of a shorter list throws IndexOutOfBoundsException.
     */
    public int return_address_id() {

        if (checkedPosition == -1) {
            return -1;
        } else {
            return listinfo.get(checkedPosition).getId();
        }
    }

    /**
     * Keeps the list by reference and does not notify the RecyclerView.
     */
    public void setData(List<Obj_DeliveryWay> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_check)
        public RadioButton rb_check;
        @BindView(R.id.tv_title)
        public CustomTextView tv_title;
        @BindView(R.id.tv_price)
        public CustomTextView tv_price;
        @BindView(R.id.iv_info)
        public ImageView iv_info;

        public ItemViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            // A binding failure is printed and then rethrown unchecked, so creating the holder
            // fails.
            try {

                ButterKnife.bind(this, itemLayoutView);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
        }
    }
}
