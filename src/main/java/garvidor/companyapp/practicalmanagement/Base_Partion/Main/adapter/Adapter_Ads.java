/*
 * Binds a list of Obj_Slider ads into a RecyclerView. setData supplies the list,
 * onCreateViewHolder inflates item_ad_main, and onBindViewHolder loads each image with Glide from
 * the stored file base URL plus a relative path, then hands taps to Global.IntentMain. setData has
 * to run before the view asks for its count, and it does not notify the adapter, so the caller
 * refreshes after it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The home screen's ads, one image each (a video ad shows its cover). A tap goes where the ad
 * points, like a slider item.
 */
public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ViewHolder> {
    public Context continst;
    public List<Obj_Slider> listinfo;
    /**
     * Supplies the base file URL that goes in front of every image path.
     */
    public ClsSharedPreference sharedPreference;

    public Adapter_Ads(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Slider> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo starts null, so this count throws until setData has been called.
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_ad_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Obj_Slider ad = listinfo.get(position);
        // A type 1 file loads the ad's cover; every other type loads the file's own path.
        String path = ad.getFile().getType() == 1 ? ad.getCover() : ad.getFile().getPath();
        // The image is cropped to fill, its corners are rounded by 15, both source and result are
        // cached on disk, and the fade is skipped so recycled rows change images without
        // animation.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + path)
                .placeholder(R.drawable.ic_placholder_large)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_ad);
        holder.iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global g = (Global) continst.getApplicationContext();
                // The raw file path goes here, not the cover, along with the type, action type,
                // target and action uuid; Global picks what to open from these.
                g.IntentMain(continst, ad.getFile().getType(), ad.getAction_type(), ad.getTarget(),
                        ad.getAction_uuid(), ad.getFile().getPath());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_ad;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_ad = itemView.findViewById(R.id.iv_ad);
        }
    }
}
