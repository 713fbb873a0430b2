/*
 * Shows the trainings stored for offline use in a RecyclerView. Each thumbnail is sized from the
 * screen width passed in and loaded with Glide from the stored file base URL. The training's
 * stored courses are counted with a local database query. The DbAdapter is opened and closed
 * around that query inside onBindViewHolder, so every bind reads the database once. setData
 * supplies the list without notifying the adapter, and a null list gives zero rows.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Rows of the offline trainings: each training the user has downloaded files of, with how many of
 * its courses are on the device. A row opens Act_Offline_Course with "uuid_training" and
 * "train_name".
 */
public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {
    public Context continst;
    /**
     * The width the caller passes in: the thumbnail takes a third of it as its width and a quarter
     * of it as its height.
     */
    public int sizeScreen;
    public List<Obj_Data> listinfo;
    public DbAdapter dbAdapter;
    public ClsSharedPreference sharedPreference;

    public Adapter_Offline_Train(Context continst, int sizeScreen) {
        this.continst = continst;
        this.sizeScreen = sizeScreen;
        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_offline_favfile, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        // With sizeScreen 1080 the thumbnail is 360 wide and 270 high; integer division drops
        // remainders, so 1000 gives 333 by 250.
        layoutParams.height = sizeScreen / 4;
        layoutParams.width = sizeScreen / 3;
        holder.iv_image.setLayoutParams(layoutParams);

        final Obj_Data item = listinfo.get(position);
        // open must come before the query and close after it; the same DbAdapter instance serves
        // every row.
        dbAdapter.open();
        // Queries by this training's uuid together with the stored user uuid, and shows the size
        // of the returned list as the course count.
        int courses = dbAdapter.SELECT_LISTCourse(item.getUuid(), sharedPreference.get_uuid()).size();
        dbAdapter.close();
        holder.tv_title.setText(item.getTitle());
        // The count sits between the two fixed parts of the label; 3 puts 3 between them.
        holder.tv_count.setText("تعداد فصل دانلود شده : " + courses + " فصل");
        // Corners are rounded by 30; the placeholder stays until the image loads or if it fails.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + item.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.iv_image);
        // Starts the course screen from the adapter's context; the two extras are the only data it
        // receives.
        holder.rl_Item.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_Offline_Course.class);
            intent.putExtra("uuid_training", item.getUuid());
            intent.putExtra("train_name", item.getTitle());
            continst.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setData.
        return listinfo == null ? 0 : listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_title;
        public TextView tv_count;
        public RelativeLayout rl_Item;

        public ItemViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_count = view.findViewById(R.id.tv_count);
            rl_Item = view.findViewById(R.id.rl_Item);
        }
    }
}
