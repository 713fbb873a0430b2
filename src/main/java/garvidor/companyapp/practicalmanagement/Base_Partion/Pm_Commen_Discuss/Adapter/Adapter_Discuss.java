/*
 * Binds question messages to item_discuss rows from a list shared with the host through setData.
 * Whether a listener is set decides whether the like/dislike block appears at all. Vote taps
 * report only the holder's current position; Frg_AllDiscuss then updates that list item and calls
 * notifyItemChanged. A tap on the row reads the uuid at tap time and opens the question screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of questions: title, writer, date, whether it was answered, and (with a listener) the like
 * and dislike counts, a tap on which votes. A tap on the row opens the question
 * (Act_DiscussSingle with message_uuid).
 */
public class Adapter_Discuss extends RecyclerView.Adapter<Adapter_Discuss.ItemViewHolder> {
    public interface OnVoteListener {
        void onLike(int position);

        void onDislike(int position);
    }

    public Context continst;
    public List<Obj_Message> listinfo;
    /**
     * When null there is no voting: bind hides ll_vote and sets no vote click handlers.
     */
    public OnVoteListener listener;

    public Adapter_Discuss(Context continst) {
        this.continst = continst;
    }

    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(OnVoteListener listener) {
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
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_discuss, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Message item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_user.setText(item.getUser() == null ? "" : item.getUser().getName() + " " + item.getUser().getFamily());
        holder.tv_date.setText(item.getCreated_at());
        // Any answer count above zero, for example 1, shows as answered; 0 shows as waiting.
        holder.tv_status.setText(item.getAnswers_count() > 0 ? R.string.discuss_answered : R.string.discuss_waiting);
        if (listener == null) {
            holder.ll_vote.setVisibility(View.GONE);
        } else {
            holder.ll_vote.setVisibility(View.VISIBLE);
            holder.tv_like.setText(String.valueOf(item.getLikes_count()));
            holder.tv_dislike.setText(String.valueOf(item.getDisLikes_count()));
            // vote_status 1 turns like green and -1 turns dislike red; 0 leaves both grey, so at
            // most one of the two is coloured.
            holder.tv_like.setTextColor(continst.getResources().getColor(item.getVote_status() == 1 ? R.color.green_389a3c : R.color.gray_a2a2a2));
            holder.tv_dislike.setTextColor(continst.getResources().getColor(item.getVote_status() == -1 ? R.color.red_961406 : R.color.gray_a2a2a2));
            // getAdapterPosition at tap time keeps the vote on the right item after earlier rows
            // are inserted or removed.
            holder.tv_like.setOnClickListener(v -> listener.onLike(holder.getAdapterPosition()));
            holder.tv_dislike.setOnClickListener(v -> listener.onDislike(holder.getAdapterPosition()));
        }
        holder.rl_item.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_DiscussSingle.class);
            // Reads the item at the current position instead of the bound item, so the uuid
            // matches the row shown even after the list has changed.
            intent.putExtra("message_uuid", listinfo.get(holder.getAdapterPosition()).getUuid());
            continst.startActivity(intent);
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View rl_item, ll_vote;
        public TextView tv_title, tv_user, tv_date, tv_status, tv_like, tv_dislike;

        public ItemViewHolder(@NonNull View v) {
            super(v);
            rl_item = v.findViewById(R.id.rl_item);
            ll_vote = v.findViewById(R.id.ll_vote);
            tv_title = v.findViewById(R.id.tv_title);
            tv_user = v.findViewById(R.id.tv_user);
            tv_date = v.findViewById(R.id.tv_date);
            tv_status = v.findViewById(R.id.tv_status);
            tv_like = v.findViewById(R.id.tv_like);
            tv_dislike = v.findViewById(R.id.tv_dislike);
        }
    }
}
