/*
 * Shows Obj_blog entries in rows inflated from item_blog_main, with a type string fixed at
 * construction deciding sizing, content and clicks. Every bind first fills the title and summary
 * and loads the entry's image through Glide. For type "mainoffline" the same bind then hides both
 * texts and loads the placeholder drawable into the image view. Tapping a row opens Act_BlogSingle
 * with the entry's uuid unless type is "offline".
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Blog_Main extends RecyclerView.Adapter<Adapter_Blog_Main.ViewHolder> {
    public List<Obj_blog> listinfo;
    public Context continst;
    /**
     * Must not be null, since onBindViewHolder calls type.equals on it directly.
     */
    public String type;
    public ClsSharedPreference sharedPreference;

    public Adapter_Blog_Main(Context c, String type) {
        continst = c;
        this.type = type;
        sharedPreference = new ClsSharedPreference(continst);
    }
    public List<Obj_blog> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Relies on setData having supplied a list, as listinfo starts unset.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // "main" and "mainoffline" set the same sizes; for a screen size value of 1080 the row
        // width is 1080 / 5 * 2 = 432 and the image height 1080 / 4 = 270.
        if (type.equals("main")) {
            ViewGroup.LayoutParams params = holder.cl_Item.getLayoutParams();
            params.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = holder.iv_train.getLayoutParams();
            params2.height = Global.getSizeScreen(continst) / 4;
            holder.iv_train.setLayoutParams(params2);
        }

        holder.tv_title.setText((listinfo.get(position).getTitle()));
        // The summary is shown in the view named tv_category.
        holder.tv_category.setText((listinfo.get(position).getSummery()));

        // Runs for every type, including "mainoffline", where a later Glide request into the same
        // ImageView replaces this one.
        Glide.with(continst).load(sharedPreference.get_file_url()
                + listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().bitmapTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(holder.iv_train);



        if (type.equals("mainoffline")) {
            ViewGroup.LayoutParams params = holder.cl_Item.getLayoutParams();
            params.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = holder.iv_train.getLayoutParams();
            params2.height = Global.getSizeScreen(continst) / 4;
            holder.iv_train.setLayoutParams(params2);

            // INVISIBLE rather than GONE, so the row keeps the space of its texts while showing
            // only the placeholder.
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.tv_category.setVisibility(View.INVISIBLE);

            Glide.with(continst).load(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().bitmapTransform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(holder.iv_train);
        }
        // Set for every type; for "offline" the listener is attached but does nothing on tap,
        // while "mainoffline" still opens the blog screen.
        holder.cl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == null || !type.equals("offline")) {
                    Intent intent = new Intent(continst, Act_BlogSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    continst.startActivity(intent);
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row, while viewGroup
        // still supplies the layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_blog_main,
                viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given reference; no change notification is sent from here.
     */
    public void setData(List<Obj_blog> newslinfo) {
        listinfo = newslinfo;
    }

    /**
     * Its fields are filled and cleared by Adapter_Blog_Main$ViewHolder_ViewBinding, which must
     * find all five ids in item_blog_main.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_category)
        public TextView tv_category;
        @BindView(R.id.iv_train)
        public ImageView iv_train;
        @BindView(R.id.cl_Item)
        public ConstraintLayout cl_Item;

        @BindView(R.id.layout_clickable)
        public ConstraintLayout cl_click;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
