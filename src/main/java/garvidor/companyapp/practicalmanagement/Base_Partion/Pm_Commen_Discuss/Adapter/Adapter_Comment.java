/*
 * Binds comment messages to item_comment rows from a list that the host passes in with setData and
 * then keeps changing itself. A like tap hands the holder's current position, that same list and
 * the row's like text and spinner to OnclickListener, so the handler can work on that row
 * directly. Every bind resets the spinner to hidden and the like text to shown. The file button
 * comes from MediaOpener.hasFile, FileLabels and MediaOpener.open.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of comments: writer, date, text, the attached file (a tap opens it) and the like count.
 * A tap on the like count asks the listener to vote; the user's own like is shown in green.
 */
public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    /**
     * Gets the row's views along with the position and the list, so a handler can update that one
     * row without waiting for a rebind.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> listinfo, TextView iv_like, AVLoadingIndicatorView pb_like);
    }

    public Context continst;
    public List<Obj_Message> listinfo;
    public OnclickListener listener;

    public Adapter_Comment(Context continst) {
        this.continst = continst;
    }

    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero until setData has supplied a list.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Message item = listinfo.get(position);
        holder.tv_user.setText(item.getUser() == null ? "" : item.getUser().getName() + " " + item.getUser().getFamily());
        holder.tv_date.setText(item.getCreated_at());
        holder.tv_content.setText(item.getDescription());
        holder.tv_like.setText(String.valueOf(item.getLikes_count()));
        // vote_status 1 marks the user's own like; any other value, for example 0 or -1, shows
        // grey.
        holder.tv_like.setTextColor(continst.getResources().getColor(item.getVote_status() == 1 ? R.color.green_389a3c : R.color.gray_a2a2a2));
        // Holders are recycled, so a spinner left visible by an earlier row has to be hidden again
        // here.
        holder.pb_like.setVisibility(View.INVISIBLE);
        holder.tv_like.setVisibility(View.VISIBLE);
        holder.tv_like.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time rather than the bound position, so rows
            // inserted or removed since binding do not move the vote to the wrong item.
            if (listener != null)
                listener.OnclickLike(holder.getAdapterPosition(), listinfo, holder.tv_like, holder.pb_like);
        });
        if (MediaOpener.hasFile(item)) {
            holder.tv_file.setVisibility(View.VISIBLE);
            holder.tv_file.setText(FileLabels.label(continst, item.getFile().getType()));
            holder.tv_file.setOnClickListener(v -> MediaOpener.open(continst, item.getFile()));
        } else {
            // Needed on recycled holders; without it, a file button from an earlier row would stay
            // visible.
            holder.tv_file.setVisibility(View.GONE);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user, tv_date, tv_content, tv_like, tv_file;
        public AVLoadingIndicatorView pb_like;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            tv_user = v.findViewById(R.id.tv_user);
            tv_date = v.findViewById(R.id.tv_date);
            tv_content = v.findViewById(R.id.tv_content);
            tv_like = v.findViewById(R.id.tv_like);
            tv_file = v.findViewById(R.id.tv_file);
            pb_like = v.findViewById(R.id.pb_like);
        }
    }
}
