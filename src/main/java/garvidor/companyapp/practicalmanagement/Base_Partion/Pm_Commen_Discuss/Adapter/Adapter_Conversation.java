/*
 * Shows one conversation's messages from a list fixed at construction, which the host owns and
 * refreshes with notify calls. Rows written by staff (is_admin 1) show a fixed label on a grey
 * background instead of the writer's name. The file button is built with MediaOpener and
 * FileLabels.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The messages of one conversation or forum topic, oldest first: writer (the staff for is_admin 1),
 * date, text and the attached file, which a tap opens.
 */
public class Adapter_Conversation extends RecyclerView.Adapter<Adapter_Conversation.ItemViewHolder> {
    public Context continst;
    public List<Obj_Message> listinfo;

    /**
     * The list must not be null, because getItemCount reads its size without a null check.
     */
    public Adapter_Conversation(Context continst, List<Obj_Message> listinfo) {
        this.continst = continst;
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Message item = listinfo.get(position);
        // Both branches set the background, so a recycled holder from a staff row does not carry
        // its grey over to a user row.
        if (item.getIs_admin() == 1) {
            holder.tv_user.setText(R.string.discuss_admin);
            holder.itemView.setBackgroundColor(continst.getResources().getColor(R.color.gray_aaaaaa));
        } else {
            // A message without a user shows an empty name instead of failing.
            holder.tv_user.setText(item.getUser() == null ? "" : item.getUser().getName() + " " + item.getUser().getFamily());
            holder.itemView.setBackgroundColor(continst.getResources().getColor(R.color.white));
        }
        holder.tv_date.setText(item.getCreated_at());
        holder.tv_content.setText(item.getDescription());
        // hasFile needs a non-empty path; a file type on its own does not show the button.
        if (MediaOpener.hasFile(item)) {
            holder.tv_file.setVisibility(View.VISIBLE);
            holder.tv_file.setText(FileLabels.label(continst, item.getFile().getType()));
            holder.tv_file.setOnClickListener(v -> MediaOpener.open(continst, item.getFile()));
        } else {
            // GONE for messages without a file, so recycled rows do not keep an earlier file
            // button.
            holder.tv_file.setVisibility(View.GONE);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user, tv_date, tv_content, tv_file;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            tv_user = v.findViewById(R.id.tv_user);
            tv_date = v.findViewById(R.id.tv_date);
            tv_content = v.findViewById(R.id.tv_content);
            tv_file = v.findViewById(R.id.tv_file);
        }
    }
}
