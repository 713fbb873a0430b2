/*
 * Binds each Obj_Message to an item_forum row, turning missing fields into empty or fallback text,
 * and makes the whole row open the topic in Act_ForumSingle. Frg_Forum_Base sets its list once and
 * afterwards changes it in place, calling notifyDataSetChanged itself.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of forum topics: title, summary, writer, date, answers and views. A tap opens the topic
 * (Act_ForumSingle with message_uuid). Keeps the caller's list by reference.
 */
public class Adapter_Forum_List extends RecyclerView.Adapter<Adapter_Forum_List.ItemViewHolder> {
    public Context continst;
    public List<Obj_Message> listinfo;

    public Adapter_Forum_List(Context continst) {
        this.continst = continst;
    }

    /**
     * No notify here; the owner refreshes after changing the list.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData, so the adapter can be attached first.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Message item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        // Only a null summary falls back to the description; an empty summary is shown as empty.
        holder.tv_content.setText(item.getSummary() != null ? item.getSummary() : item.getDescription());
        // A null user shows nothing; otherwise name and family are joined by one space, e.g. name
        // A and family B show as "A B".
        holder.tv_user.setText(item.getUser() == null ? "" : item.getUser().getName() + " " + item.getUser().getFamily());
        holder.tv_date.setText(item.getCreated_at());
        // Answer and view counts are passed as the argument of the forum_answers_count and
        // forum_seen_count format strings.
        holder.tv_count.setText(continst.getString(R.string.forum_answers_count, item.getAnswers_count()));
        holder.tv_view.setText(continst.getString(R.string.forum_seen_count, item.getSeen_count()));
        holder.tv_category.setText(item.getCategory_title() == null ? "" : item.getCategory_title());
        holder.rl_item.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_ForumSingle.class);
            // The row's position is read at tap time, so after inserts or removals the opened
            // topic is the one now at that row.
            intent.putExtra("message_uuid", listinfo.get(holder.getAdapterPosition()).getUuid());
            continst.startActivity(intent);
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View rl_item;
        public TextView tv_title, tv_content, tv_user, tv_date, tv_count, tv_view, tv_category;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            rl_item = v.findViewById(R.id.rl_item);
            tv_title = v.findViewById(R.id.tv_title);
            tv_content = v.findViewById(R.id.tv_content);
            tv_user = v.findViewById(R.id.tv_user);
            tv_date = v.findViewById(R.id.tv_date);
            tv_count = v.findViewById(R.id.tv_count);
            tv_view = v.findViewById(R.id.tv_view);
            tv_category = v.findViewById(R.id.tv_category);
        }
    }
}
