/*
 * Shows blog posts as rows with a screen-sized thumbnail, a title and a summary, and tapping a row
 * opens Act_BlogSingle for that post. setData must be called before display, because getItemCount
 * reads listinfo directly and throws on null. Each thumbnail URL is the base file URL from
 * ClsSharedPreference followed by the post's image path, loaded through Glide with a placeholder
 * and disk caching.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.glide.request.RequestBuilderHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_blog extends RecyclerView.Adapter<Adapter_blog.ViewHolder> {
    public List<Obj_blog>                   listinfo;
    public Context                          continst;
    /**
     * Created once in the constructor and read on every bind for the base file URL.
     */
    public ClsSharedPreference sharedPreference;

    public Adapter_blog(Context continst) {
        this.continst       = continst;
        sharedPreference    = new ClsSharedPreference(continst);
    }

    /**
     * Stores the list by reference without notifying the adapter, so the caller must refresh the
     * RecyclerView afterwards.
     */
    public void setData(List<Obj_blog> listinfo) {
        this.listinfo = listinfo;
    }
    public List<Obj_blog> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // The thumbnail is sized from the screen on each bind using integer division. If
        // getSizeScreen returns 1080, the image becomes 360 by 216 pixels.
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.width =  Global.getSizeScreen(continst) / 3;
        params.height =  Global.getSizeScreen(continst)/5;
        holder.iv_image.setLayoutParams(params);


        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_desc.setText(listinfo.get(position).getSummery());

        // The base URL and image path are joined with no separator added, so one of them must
        // supply the slash.
        RequestBuilder requestBuilder = (RequestBuilder) RequestBuilderHelper.apply(15, Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade()));

        ((RequestBuilder) ((RequestBuilder) requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .dontAnimate())
                .into(holder.iv_image);

        // A new listener is set on every bind. It reads listinfo at the position captured during
        // binding, so it opens whatever post sits at that index when tapped.
        holder.cl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_blogSingle = new Intent(continst,Act_BlogSingle.class);
                // The post's uuid travels under the "product_uuid" key, which must match the key
                // the receiving activity reads.
                intent_blogSingle.putExtra("product_uuid",listinfo.get(position).getUuid());
                continst.startActivity(intent_blogSingle);
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_blog,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cl_main)
        public ConstraintLayout cl_main;

        @BindView(R.id.iv_image)
        public ImageView iv_image;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_desc)
        public TextView tv_desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields above from this row; they are null until this call.
            ButterKnife.bind(this,itemView);
        }
    }
}
