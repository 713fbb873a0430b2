/*
 * Lists messages, each row showing the description, the author's name and family joined by a
 * space, and the creation time. The caller supplies the list through setData, which keeps the
 * reference, and each bind reads the row at its position, while view lookup happens once per
 * holder through ButterKnife.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Comment_Channel extends RecyclerView.Adapter<Adapter_Comment_Channel.ItemViewHolder> {

    public Context continst;
    public List<Obj_Message> listinfo;

    public Adapter_Comment_Channel(Context continst) {
        this.continst = continst;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Requires setData to have been called first, because the list is null until then.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        holder.tvContent.setText(listinfo.get(position).getDescription());
        // getUser must be non-null for every message; a message with no user stops the bind with
        // an exception.
        holder.tvUser.setText(listinfo.get(position).getUser().getName() + " " + listinfo.get(position).getUser().getFamily());
        // created_at is shown exactly as received, with no date formatting.
        holder.tvDate.setText(listinfo.get(position).getCreated_at());

    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_comment_channel, parent, false);
        return new ItemViewHolder(v);
    }


    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.tvUser)
        public TextView tvUser;
        @BindView(R.id.tvDate)
        public TextView tvDate;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // A binding failure is logged and then raised again with its original cause.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
        }
    }
}
