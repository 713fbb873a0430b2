/*
 * Shows channels as cards with a circular image, title, description, time and count, and opens the
 * single-channel screen when a card is tapped. Callers hand over the list with setData, which
 * keeps that reference rather than a copy, and onBindViewHolder reads the list at each position.
 * Image paths in the data are joined to the file URL kept in ClsSharedPreference before loading.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Channel extends RecyclerView.Adapter<Adapter_Channel.ViewHolder> {

    public Context continst;
    public List<Obj_Channel> listinfo;
    public String price;
    /**
     * Created once in the constructor and read on every bind for the file URL prefix.
     */
    public ClsSharedPreference sharedPreference;


    public Adapter_Channel(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }


    public List<Obj_Channel> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo stays null until setData runs, so setData must be called before the adapter is
        // attached or notified.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The image is made square, each side a quarter of what Global.getSizeScreen returns; for
        // a value of 1080, both height and width become 270.
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 4;
        params.width = Global.getSizeScreen(continst) / 4;
        holder.iv_image.setLayoutParams(params);


        holder.tv_dec.setText(listinfo.get(position).getDescription());
        holder.tv_name.setText(listinfo.get(position).getTitle());
        // Concatenating with an empty string turns the count and time values into text before they
        // are shown.
        holder.tv_count.setText("" + listinfo.get(position).getCount());
        holder.tv_time.setText("" + listinfo.get(position).getTime());

        // Counts of zero or below are hidden; INVISIBLE rather than GONE keeps the count's space
        // in the layout.
        if (listinfo.get(position).getCount() > 0) {
            holder.tv_count.setVisibility(View.VISIBLE);
        } else {
            holder.tv_count.setVisibility(View.INVISIBLE);
        }


        // Circle-cropped and cached on disk in both original and transformed form through
        // DiskCacheStrategy.ALL; the placeholder stands in while the request is pending.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_user_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image);


        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is given the channel only through its uuid extra.
                Intent i = new Intent(continst, Act_ChannelSingle.class);
                i.putExtra("uuid", listinfo.get(position).getUuid());
                continst.startActivity(i);

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView attaches item views
        // itself.
        View v = LayoutInflater.from(continst).inflate(R.layout.item_channel, parent, false);
        return new ViewHolder(v);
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
        @BindView(R.id.tv_dec)
        public CustomTextView tv_dec;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.rl_item)
        public CardView rl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
