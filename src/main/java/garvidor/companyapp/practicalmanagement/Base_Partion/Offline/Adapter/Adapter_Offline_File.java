/*
 * Lists Obj_File entries for the offline screen in a RecyclerView. onBindViewHolder fills in the
 * name, a type label and icon chosen by the file's type code, and an info line that joins the
 * file's length with its formatted size. Taps go to the listener given at construction. The list
 * comes from setData, which does not notify the adapter; a null list counts as empty.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of a course's downloaded files on the offline screen: title, kind, length and size. A tap
 * hands the file to the listener, which plays it.
 */
public class Adapter_Offline_File extends RecyclerView.Adapter<Adapter_Offline_File.ItemViewHolder> {

    public interface OnClickListener {
        void onFileClicked(Obj_File file);
    }

    public Context continst;
    public List<Obj_File> listinfo;
    public OnClickListener listener;

    /**
     * The listener is required, because the click handler calls it without a null check.
     */
    public Adapter_Offline_File(Context continst, OnClickListener listener) {
        this.continst = continst;
        this.listener = listener;
    }

    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_offline_file, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Obj_File file = listinfo.get(position);
        holder.tv_title.setText(file.getName());
        // Types 1 and 2 each get their own label and icon; any other code, including 0, falls
        // through to the text label and the PDF icon.
        switch (file.getType()) {
            case 1:
                holder.tv_type.setText("فایل ویدیویی");
                holder.iv_type.setImageResource(R.drawable.ic_video_camera_outline_18dp);
                break;
            case 2:
                holder.tv_type.setText("فایل صوتی");
                holder.iv_type.setImageResource(R.drawable.ic_headphones_with_music_note_white_18dp);
                break;
            default:
                holder.tv_type.setText("فایل متنی");
                holder.iv_type.setImageResource(R.drawable.ic_pdf_white_18dp);
                break;
        }
        String info = "";
        // The length is added only when it is present, followed by two spaces that separate it
        // from the size.
        if (file.getTime() != null && !file.getTime().isEmpty())
            info = file.getTime() + "  ";
        // size is kept as text, so Long.parseLong throws on null, empty or non-numeric values. For
        // example, "2048" passes 2048 to Global.getFileSize, while "abc" leaves info as the length
        // alone, or empty if there is no length either.
        try {
            info += Global.getFileSize(Long.parseLong(file.getSize()));
        } catch (Exception e) {
            // size unknown: only the length is shown
        }
        holder.tv_time.setText(info);
        // The file object captured at bind time is the one handed over, not a fresh lookup by
        // position.
        holder.rl_Item.setOnClickListener(v -> listener.onFileClicked(file));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setData.
        return listinfo == null ? 0 : listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_Item;
        public ImageView iv_type;
        public TextView tv_title, tv_type, tv_time;

        public ItemViewHolder(View view) {
            super(view);
            rl_Item = view.findViewById(R.id.rl_Item);
            iv_type = view.findViewById(R.id.iv_type);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
