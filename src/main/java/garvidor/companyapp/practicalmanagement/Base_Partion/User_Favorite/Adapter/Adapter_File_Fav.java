/*
 * Shows favourite files in a RecyclerView. Each row has an image, a title and a media type label,
 * and both the row and its show text open the course screen of the file's parent. setData must be
 * called before the RecyclerView asks for the count. Each bind overwrites the fileType field with
 * the current item's file type, so after binding it holds the type of the last row bound, not the
 * constructor value.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter;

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

import common.util.glide.request.GlideRequestHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_File_Fav extends RecyclerView.Adapter<Adapter_File_Fav.ViewHolder>
{
    public Context continst;
    /**
     * Starts as the constructor's Type. Every bind then replaces it with the row's own type before
     * the switch reads it.
     */
    public int fileType;
    public List<Obj_Data> listinfo;
    public String price;
    public ClsSharedPreference sharedPreference;

    public Adapter_File_Fav(Context continst,int Type)
    {
        this.continst = continst;
        this.fileType =Type;
        sharedPreference=new ClsSharedPreference(continst);

    }

    public List<Obj_Data> getData() {return listinfo;}

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has given a list.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_File_Fav.ViewHolder holder, final int position)
    {

        ViewGroup.LayoutParams params=holder.iv_file.getLayoutParams();
        // Only the height is set, to a quarter of the screen size value. The width comes from the
        // item layout.
        params.height = Global.getSizeScreen(continst) /4;
        holder.iv_file.setLayoutParams(params);

        holder.tv_title.setText(listinfo.get(position).getTitle());

        // getFile must return a non-null file for every item, or the bind throws.
        fileType=listinfo.get(position).getFile().getType();

        // Type 1, 2 or 3 picks the video, audio or text label. Any other type leaves tv_Type as it
        // was, so a recycled holder keeps the label from the row it last showed.
        switch (fileType) {
            case 1:
                holder.tv_Type.setText("فایل ویدیویی");
                break;

            case 2:
                holder.tv_Type.setText("فایل صوتی");
                break;

            case 3:
                holder.tv_Type.setText("فایل متنی");
                break;

            default:
                break;
        }

        // Base URL and image path are joined directly. The placeholder stays until loading ends,
        // and results are kept in Glide's disk cache.
        GlideRequestHelper.apply(15,
                Glide
                        .with(continst)
                        .load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                        .placeholder(R.drawable.ic_placholder_large)
                        .transition(DrawableTransitionOptions.withCrossFade()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_file);

        // Passes the parent uuid, not the file's own uuid, so the screen that opens belongs to the
        // item's parent.
        holder.rl_Item.setOnClickListener(v -> {
            Intent intent= new Intent(continst, Act_Course_Single.class);
            intent.putExtra("product_uuid",listinfo.get(position).getParent_uuid());
            continst.startActivity(intent);
        });


        // Goes to the same screen with the same extra as the row click, so tapping the show text
        // and tapping the row do the same thing.
        holder.tv_show.setOnClickListener(v -> {
            Intent intent= new Intent(continst, Act_Course_Single.class);
            intent.putExtra("product_uuid",listinfo.get(position).getParent_uuid());
            continst.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_file_fav, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setData(List<Obj_Data> listinfo)
    {
        this.listinfo=listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_show)
        public TextView tv_show;
        @BindView(R.id.tv_Type)
        public TextView tv_Type;
        @BindView(R.id.iv_file)
        public ImageView iv_file;
        @BindView(R.id.rl_Item)
        public RelativeLayout rl_Item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
