/*
 * Shows reminder rows in a RecyclerView: title, content, a day label and time, plus delete and
 * edit icons. setData supplies the list, which is the same object the activity holds. Delete opens
 * a confirm dialog. Confirming removes the reminder from the database by its id and from the list,
 * redraws, and shows the activity's static empty message when nothing is left. Edit opens the add
 * screen with the row's fields as extras.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Reminder_list extends RecyclerView.Adapter<Adapter_Reminder_list.ViewHolder> {

    public Context continst;
    public String price;
    public Number_Formater_Aln number_formater_aln;
    /**
     * Must be supplied through setData before the adapter is attached, since getItemCount and
     * every bind read it directly.
     */
    public List<Obj_reminder> listinfo;
    public DbAdapter dbAdapter;
    public int type;
    public Dialog_Custom Dialog_CustomeInst;

    public Adapter_Reminder_list(Context context) {
        continst = context;
        this.type = type;
        number_formater_aln = new Number_Formater_Aln();
        // This adapter's own database handle, opened and closed around each deletion.
        dbAdapter = new DbAdapter(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_reminder, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_dec.setText(listinfo.get(position).getContent());
        // Day values 0 to 6 pick one weekday label each, and 7 picks a single label used for a
        // reminder that repeats every day.
        switch (listinfo.get(position).getDay()) {
            case 0:
                holder.tv_day_reminder.setText("شنبه");
                break;
            case 1:
                holder.tv_day_reminder.setText("یکشنبه");
                break;
            case 2:
                holder.tv_day_reminder.setText("دوشنبه");
                break;
            case 3:
                holder.tv_day_reminder.setText("سه شنبه");
                break;
            case 4:
                holder.tv_day_reminder.setText("چهارشنبه");
                break;
            case 5:
                holder.tv_day_reminder.setText("پنج شنبه");
                break;
            case 6:
                holder.tv_day_reminder.setText("جمعه");
                break;
            case 7:
                holder.tv_day_reminder.setText("هرروز");
                break;
        }
        holder.tv_time_reminder.setText(listinfo.get(position).getTime());


        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(Adapter_Reminder_list.this, position);

            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras carry every stored field of the row, and the train keys are the same
                // ones Act_ReminderList uses, so the add screen can prefill an existing reminder.
                Intent mainIntent=new Intent(continst, Act_AddReminder.class);
                mainIntent.putExtra("id",listinfo.get(position).getId_reminder());
                mainIntent.putExtra("title",listinfo.get(position).getTitle());
                mainIntent.putExtra("content",listinfo.get(position).getContent());
                mainIntent.putExtra("time",listinfo.get(position).getTime());
                mainIntent.putExtra("day",listinfo.get(position).getDay());
                mainIntent.putExtra("sound",listinfo.get(position).getSound());
                mainIntent.putExtra("tarin_uuid",listinfo.get(position).getId_train());
                mainIntent.putExtra("train_name",listinfo.get(position).getName_train());

                continst.startActivity(mainIntent);

            }
        });

    }



    /**
     * A static entry point that only forwards to the given adapter's dialog method.
     */
    public static void showDeleteDialog(Adapter_Reminder_list adapter_reminder_list,int i) {

        adapter_reminder_list.showdialogSingle(i);
    }

    private void showdialogSingle( int position) {
        // The first listener handles the confirm button and the second handles cancel. Each one
        // dismisses the dialog stored in Dialog_CustomeInst.
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                dbAdapter.open();
                // Deletes by the reminder's stored id, not by list position, so the database row
                // matches the item shown.
                dbAdapter.DELETE_BYID_Reminder(listinfo.get(position).getId_reminder());
                dbAdapter.close();
                // getData returns the list shared with the activity, so this removal also shrinks
                // the activity's list. notifyDataSetChanged then rebinds every row, so later rows
                // pick up their new positions.
                getData().remove(position);
                notifyDataSetChanged();
                // Showing the empty message here is needed because the activity only checks for an
                // empty list when it reloads.
                if (getData().size() == 0 ) {
                    Act_ReminderList.tv_noItem.setVisibility(View.VISIBLE);
                    Act_ReminderList.tv_noItem.setText(continst.getResources().getString(R.string.not_found_reminder));

                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف یادآوری هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.setTitle("حذف یادآوری");
        // Not cancelable, so the back key and outside taps leave it open; only the two buttons
        // close it.
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tv_title;
        @BindView(R.id.tv_dec)
        public CustomTextView tv_dec;
        @BindView(R.id.tv_time_reminder)
        public CustomTextView tv_time_reminder;
        @BindView(R.id.tv_day_reminder)
        public CustomTextView tv_day_reminder;

        @BindView(R.id.iv_delete)
        public ImageView iv_delete;
        @BindView(R.id.iv_edit)
        public ImageView iv_edit;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder binding class, using the
            // inflated row as the root.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, which is what lets deletions show up in the
     * activity's list.
     */
    public void setData(List<Obj_reminder> list) {
        this.listinfo = list;
    }

    public List<Obj_reminder> getData() {
        return listinfo;
    }

}
