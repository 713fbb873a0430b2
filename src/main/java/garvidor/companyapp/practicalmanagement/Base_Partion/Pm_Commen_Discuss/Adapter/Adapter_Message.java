/*
 * Shows a list of Obj_Message entries in a RecyclerView, one item_message row each, and opens
 * Act_Message_Single for a tapped entry. The list comes from setData and is shared with callers
 * through getData and clear, so every method works on the same reference. A row's marker view
 * follows the entry's status. Tapping a row sets its status to 1 and redraws the list, so the
 * marker disappears.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ItemViewHolder> {

    public Context continst;
    public List<Obj_Message> listinfo;
    public ClsSharedPreference sharedPreference;

    public Adapter_Message(Context continst) {
        this.continst = continst;
        sharedPreference= new ClsSharedPreference(continst);
    }

    /**
     * The list is kept by reference, not copied. It must be set before the RecyclerView asks for
     * getItemCount, which reads its size.
     */
    public void setData(List<Obj_Message> response) {
        this.listinfo = response;
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Status 0 shows the marker, and any other value hides it as INVISIBLE, which keeps its
        // space in the row. For example, an entry with status 0 shows the marker until it is
        // tapped; after that its status is 1 and the marker is hidden.
        if (listinfo.get(position).getStatus()==0){
            holder.tvCountProduct.setVisibility(View.VISIBLE);
        }else {
            holder.tvCountProduct.setVisibility(View.INVISIBLE);
        }

        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_content.setText(listinfo.get(position).getSummary());
        // String concatenation turns the date into text, whatever type getDate returns.
        holder.tv_date.setText(listinfo.get(position).getDate()+"");

        holder.rl_click.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_Message_Single.class);
            intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);

            // The listener uses the position captured in this bind. notifyDataSetChanged rebinds
            // every row, so the marker hides and each listener gets its current position.
            Obj_Message msg=listinfo.get(position);
            msg.setStatus(1);
            listinfo.set(position,msg);
            notifyDataSetChanged();
        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst)
                .inflate(R.layout.item_message, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_click)
        public RelativeLayout rl_click;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tvCountProduct)
        public TextView tvCountProduct;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
