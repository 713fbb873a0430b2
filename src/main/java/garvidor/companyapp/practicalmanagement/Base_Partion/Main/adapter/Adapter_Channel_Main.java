/*
 * Shows a list of Obj_Channel as rows with a rounded image, a title and a count. After setData
 * supplies the list, onBindViewHolder sizes the image from the screen value and fills both texts.
 * It then loads the image from the stored file URL through Glide, passing the request and 15 to
 * UiHelper.applyCorners.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.common.helper.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Channel_Main extends RecyclerView.Adapter<Adapter_Channel_Main.ViewHolder> {

    public List<Obj_Channel> listinfo;
    public Context continst;
    public String price;
    public ClsSharedPreference sharedPreference;

    public Adapter_Channel_Main(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Channel> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo is null until setData runs, so the list must be set before the adapter is
        // queried.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        // With getSizeScreen returning 1080, the image is 1080 / 8 = 135 pixels tall and 1080 / 6
        // = 180 wide. These sizes are set on every bind, so recycled rows keep the same size.
        params.height = Global.getSizeScreen(continst) / 8;
        params.width = Global.getSizeScreen(continst) / 6;
        holder.iv_image.setLayoutParams(params);
        holder.tv_name.setText(listinfo.get(position).getTitle());
        // Appending "" makes the count a String, so setText never takes the int overload, which
        // Android treats as a string resource id.
        holder.tv_count.setText(listinfo.get(position).getCount() + "");
        // applyCorners receives the request with placeholder and crossfade already set, and
        // caching, dontAnimate and the target are then applied to what it returns.
        UiHelper.applyCorners(15, Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .transition(DrawableTransitionOptions.withCrossFade()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image);

        // Items are not clickable yet
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_channel_main, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setData(List<Obj_Channel> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_count)
        public TextView tv_count;
        @BindView(R.id.rl_click)
        public RelativeLayout rl_click;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
