/*
 * Shows the user's saved addresses as single-choice rows and tracks which one is selected. setData
 * supplies the list, and each bind wires the row's delete, edit and selection controls to that
 * row's position. Tapping the title or the check icon checks the row's radio button. Its listener
 * unchecks the previous row, restyles this row and writes the choice back into the Obj_Address
 * isChecked flags. Delete goes through a confirmation dialog to the hosting Act_CompeleteInfo,
 * edit opens Act_add_new_address with the row's fields, and return_address_uuid reads the
 * selection back.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Address_List extends RecyclerView.Adapter<Adapter_Address_List.ItemViewHolder> {
    /**
     * Stored by reference in setData and never copied, so clear and the isChecked updates change
     * the caller's list too. It must be set before the adapter is attached, because getItemCount
     * reads its size.
     */
    public List<Obj_Address> listinfo;
    public Context continst;
    public String address_id;
    /**
     * The radio button of the selected row, or null. Together with lastCheckedPos it lets a new
     * choice uncheck the old one.
     */
    public RadioButton lastChecked = null;
    public int lastCheckedPos = 0;
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * -1 until a row is bound selected or its radio button is toggled. After that it holds the
     * last such position.
     */
    public int checkedPosition = -1;

    public Adapter_Address_List(Context continterface) {
        continst = continterface;
    }

    @Override
    public Adapter_Address_List.ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_address, parent, false);
        return new Adapter_Address_List.ItemViewHolder(view);
    }

    public void setData(List<Obj_Address> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(Adapter_Address_List.ItemViewHolder holder, int i) {

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the dialog and calls delete on continst cast to
                // Act_CompeleteInfo, passing the bind-time position, the row uuid and the row's
                // delete icon and progress view, so this adapter only works inside that activity.
                Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();

                        ((Act_CompeleteInfo) continst).delete(i, listinfo.get(i).getUuid(),holder.iv_delete,holder.progress_delete);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                    }
                });
                Dialog_CustomeInst.setTitle("حذف آدرس");
                Dialog_CustomeInst.setMessag("آیا از حذف آدرس مطمئن هستید؟");
                Dialog_CustomeInst.setOkText("بلی");
                Dialog_CustomeInst.setCancelText("خیر");
                Dialog_CustomeInst.show();
            }
        });
        // The divider is hidden only on the last row; it is set on every bind, so recycled holders
        // always get the right visibility.
        if (i == listinfo.size() - 1) {
            holder.hLine.setVisibility(View.GONE);
        } else {
            holder.hLine.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText(listinfo.get(i).getAddress());
        // Tapping only checks, never unchecks: on an already selected row it does nothing, and a
        // check here fires the rb_check listener below.
        holder.tv_title.setOnClickListener(view -> {
            if (!holder.rb_check.isChecked()) {
                holder.rb_check.setChecked(true);
            }
        });
        holder.iv_check.setOnClickListener(view -> {
            if (!holder.rb_check.isChecked()) {
                holder.rb_check.setChecked(true);
            }
        });
        holder.iv_edit.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_add_new_address.class);
            intent.putExtra("type","edit");
            intent.putExtra("postal_code",listinfo.get(i).getPostalCode());
            intent.putExtra("address",listinfo.get(i).getAddress());
            intent.putExtra("city_id",listinfo.get(i).getCityId());
            intent.putExtra("provinceId",listinfo.get(i).getProvinceId());
            intent.putExtra("communication_uuid",listinfo.get(i).getUuid());
            continst.startActivity(intent);
        });

        // The listener is removed before setChecked so that restoring a recycled holder's state
        // does not fire the previous row's listener.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(i).isChecked());
        holder.iv_check.setImageResource(listinfo.get(i).isChecked() ? R.drawable.ic_fill_selected : R.drawable.ic_empty_selected);
        holder.tv_title.setTextColor(continst.getResources().getColor(listinfo.get(i).isChecked() ? R.color.red_fd5759 : R.color.gray_c6c6c6));
        // Holds the row position, which the listener reads back as clickedPos.
        holder.rb_check.setTag(new Integer(i));
        // Seeds lastChecked when this row starts out selected, so that picking another row
        // unchecks it, and checkedPosition, so that the selection is sent as it is.
        if (listinfo.get(i).isChecked()) {
            if (holder.rb_check.isChecked()) {
                lastChecked = holder.rb_check;
                lastCheckedPos = i;
                checkedPosition = i;
            }
        }

        holder.rb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioButton cb = (RadioButton) buttonView;
            int clickedPos = ((Integer) cb.getTag());
            // address_id takes this row's uuid whenever the button changes, whether checked or
            // unchecked.
            address_id = listinfo.get(i).getUuid();
            if (cb.isChecked()) {
                holder.iv_check.setImageResource(R.drawable.ic_fill_selected);
                holder.tv_title.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
                // Unchecking the old button fires its own listener, which sets lastChecked to null
                // and checkedPosition to the old row; the lines below then overwrite both with
                // this row. Example: with row 0 selected, picking row 2 ends with lastCheckedPos
                // 2, checkedPosition 2, and rows 0 and 2 flagged false and true.
                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    listinfo.get(lastCheckedPos).setChecked(false);
                }
                lastChecked = cb;
                lastCheckedPos = clickedPos;
            } else {
                holder.iv_check.setImageResource(R.drawable.ic_empty_selected);
                holder.tv_title.setTextColor(continst.getResources().getColor(R.color.gray_c6c6c6));
                lastChecked = null;
            }
            checkedPosition = i;
            listinfo.get(clickedPos).setChecked(cb.isChecked());
        });
    }

    /**
     * Empties the list in place and sends no change notification, so the caller must refresh the
     * view itself.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Makes the item square at one ninth of Global.getSizeScreen: a value of 1080 gives 120 by
     * 120.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(continst) / 9;
        layoutParams.height = Global.getSizeScreen(continst) / 9;
        holder.itemView.setLayoutParams(layoutParams);
    }

    public List<Obj_Address> getData() {
        return listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        public ImageView iv_check;
        @BindView(R.id.iv_edit)
        public ImageView iv_edit;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.horizentalLine)
        public TextView hLine;
        @BindView(R.id.rb_check)
        public RadioButton rb_check;
        @BindView(R.id.progress_delete)
        public AVLoadingIndicatorView progress_delete;

        public ItemViewHolder(View view) {
            super(view);
            // A binding failure is logged and then raised again with its original cause.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Returns an empty string while checkedPosition is -1, otherwise the uuid of that row; after
     * toggling row 1 it returns listinfo.get(1).getUuid().
     */
    public String return_address_uuid()
    {
        int a=checkedPosition;
        if (a==-1)
            return "";
        return listinfo.get(checkedPosition).getUuid();
    }
}
