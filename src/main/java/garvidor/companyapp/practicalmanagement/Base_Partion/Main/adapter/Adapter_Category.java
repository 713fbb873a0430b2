/*
 * Shows a list of Obj_Category as image cards with titles and opens a category page when the image
 * is tapped. A screen sets the list with setData. onBindViewHolder sizes the image by mode, sets
 * the title and loads the image from the stored file URL with Glide, then installs the click
 * handler. The mode string, fixed at construction, also turns off the tap when it is "offline".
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {

    public List<Obj_Category> listinfo;
    public Context continst;
    /**
     * Read with mode.equals during binding, so it must be non-null by then.
     */
    public String mode;
    public String price;
    public ClsSharedPreference sharedPreference;

    public Adapter_Category(Context continst, String mode) {
        this.continst = continst;
        this.mode = mode;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must be called before RecyclerView asks for the count, because listinfo starts
        // out null.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mode.equals("main")) {
            // With getSizeScreen returning 1080, "main" and empty mode get 1080 / 6 = 180 pixel
            // tall images; modes not listed here, "offline" included, keep the layout's height.
            ViewGroup.LayoutParams params = holder.iv_image_background.getLayoutParams();
            params.height = Global.getSizeScreen(continst) / 6;
            holder.iv_image_background.setLayoutParams(params);
        } else if (mode.equals("category")) {
            ViewGroup.LayoutParams params = holder.iv_image_background.getLayoutParams();
            params.height = Global.getSizeScreen(continst) / 3;
        } else if (mode.equals("")) {
            ViewGroup.LayoutParams params = holder.iv_image_background.getLayoutParams();
            params.height = Global.getSizeScreen(continst) / 6;
            holder.iv_image_background.setLayoutParams(params);
            // Empty mode shows only images and hides the title.
            holder.tv_title.setVisibility(View.GONE);
            Glide.with(continst).load(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image_background);
        }

        holder.tv_title.setText(listinfo.get(position).getTitle());

        // The item's image path is appended to the base URL kept in shared preferences, and the
        // placeholder shows while the image loads.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_image_background);

        holder.iv_image_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null mode also opens the page here; only "offline" turns off the tap.
                if (mode == null || !mode.equals("offline")) {
                    Intent intent = new Intent(continst, Act_Category_Single.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    continst.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_category_train whatever the mode, and only size and title visibility
        // change.
        View v = LayoutInflater.from(continst).inflate(R.layout.item_category_train, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_image_background)
        public ImageView iv_image_background;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
