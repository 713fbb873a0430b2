/*
 * Lists courses one row per course, showing the title, the number of downloaded files and a cover
 * image taken from the server's file URL. Each time a row is bound, the adapter queries the local
 * database for that course's files for the current user, so the count matches the database at bind
 * time. Tapping a row opens Act_Offline_File with the course uuid and title. setData must be given
 * a list before the adapter is attached, because getItemCount reads it directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Offline_Course extends RecyclerView.Adapter<Adapter_Offline_Course.ItemViewHolder> {
    public Context continst;
    public List<Obj_Data> listinfo;
    public DbAdapter dbAdapter;
    /**
     * Holds only the files of the row bound most recently; each bind replaces it.
     */
    public List<Obj_File> obj_file;
    public ClsSharedPreference sharedPreference;

    /**
     * The database helper and the preferences are created once here and reused for every row.
     */
    public Adapter_Offline_Course(Context continst) {
        this.continst = continst;
        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * setData keeps the caller's list object itself, so this empties that same list.
     */
    public void clear() {
        listinfo.clear();
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Data> getData() {
        return this.listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.continst).inflate(R.layout.item_offline_favfile, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setSize(holder);
        obj_file = new ArrayList<>();
        dbAdapter.open();
        // Files are filtered by both the course uuid and the stored user uuid; the database is
        // opened and closed around this single query.
        obj_file = dbAdapter.SELECT_LISTFile(listinfo.get(position).getUuid(),sharedPreference.get_uuid());
        dbAdapter.close();
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Only the file count inside the fixed label changes; for example, three stored files put
        // 3 there.
        holder.tv_count.setText("تعداد فایل دانلود شده : "+obj_file.size()+" فایل");
        // The image address is the stored base file URL followed by the item's image path. Every
        // version is cached on disk, the corners are rounded with a 30-pixel radius, and the
        // placeholder shows until loading ends, with no fade.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.iv_image);
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, and the list entry at that index is
                // read when the click happens.
                Intent intent = new Intent(continst, Act_Offline_File.class);
                intent.putExtra("uuid_course", listinfo.get(position).getUuid());
                intent.putExtra("course_name", listinfo.get(position).getTitle());
                continst.startActivity(intent);
            }
        });
    }

    /**
     * Sizes the image from Global.getSizeScreen with integer division. With 1080 the image gets
     * height 270 and width 360, a 4:3 shape.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(continst) / 4;
        layoutParams.width = Global.getSizeScreen(continst) / 3;
        holder.iv_image.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_count)
        public TextView tv_count;
        @BindView(R.id.rl_Item)
        public RelativeLayout rl_Item;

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

}
