/*
 * Shows learning items as rows with an image, title and description, and opens the video player
 * when a row or its play icon is tapped. onCreateViewHolder inflates each row from one layout, the
 * holder's constructor binds its views through ButterKnife, and onBindViewHolder fills them and
 * then sizes the image and play icon from the screen size given at construction. The item list
 * lives in listinfo and is replaced through setData. The base prefix read from the shared
 * preference is prepended to every image and file path before use.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ItemViewHolder> {
    public Context continst;


    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Replaces the list reference without notifying the adapter, so the caller must trigger a
     * refresh for visible rows to change.
     */
    public void setData(List<Obj_Data> data) {
        this.listinfo = data;
    }

    public List<Obj_Data> listinfo;
    public int sizeScreen;
    public ClsSharedPreference sharedPreference;


    public Adapter_Learn_App(Context context, int sizeScreen) {
        continst = context;
        this.sizeScreen = sizeScreen;
        sharedPreference = new ClsSharedPreference(context);
    }


    @Override
    public int getItemCount() {
        // listinfo has no default value, so setData must run before the RecyclerView asks for the
        // count, or this call throws.
        return listinfo.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        holder.tvtitle.setText(listinfo.get(position).getTitle());
        holder.tvContent.setText(listinfo.get(position).getDescription());

        // The image URL is the stored base prefix plus the item's relative path. Glide caches both
        // the source and the resized copies on disk, and shows the placeholder until loading
        // finishes.
        Glide
                .with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate().into(holder.ivImg);

        // The listener captures the position passed to this bind. Tapping the row and tapping the
        // play icon start the same player screen with the same extras.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intento = new Intent(continst, Act_VideoPlayer.class);
                intento.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intento.putExtra("type",  1);
                // The transition call below casts the context to Activity, so the adapter must be
                // built with an Activity context.
                continst.startActivity(intento);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });

        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intento = new Intent(continst, Act_VideoPlayer.class);
                intento.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intento.putExtra("type",  1);
                continst.startActivity(intento);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });
        setViewItem(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_learn_app, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImg) public ImageView ivImg;
        @BindView(R.id.ivPlay) public ImageView ivPlay;
        @BindView(R.id.tvtitle) public TextView tvtitle;
        @BindView(R.id.tvContent) public TextView tvContent;
        @BindView(R.id.rlItem) public RelativeLayout rlItem;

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

    /**
     * Heights come from integer division of sizeScreen. For example, 900 gives an image 300 pixels
     * high and a play icon of 90 by 90. The existing LayoutParams objects are changed and set back
     * so that the views lay themselves out again.
     */
    public void setViewItem(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.ivImg.getLayoutParams();
        params.height = sizeScreen / 3;
        holder.ivImg.setLayoutParams(params);

        ViewGroup.LayoutParams paramsPlay = holder.ivPlay.getLayoutParams();
        paramsPlay.height = sizeScreen / 10;
        paramsPlay.width = sizeScreen / 10;
        holder.ivPlay.setLayoutParams(paramsPlay);
    }
}
