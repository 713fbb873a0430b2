/*
 * Shows a list of teacher records in a RecyclerView, one row per record, with a name, a course
 * count and a circle-cropped photo loaded with Glide from a base URL kept in shared preferences.
 * The caller builds the adapter with a context and a type string. It must then pass the list
 * through setData before the RecyclerView asks for the item count. On each bind, the type string
 * decides whether tapping a row opens the teacher detail screen and how the photo and card are
 * sized.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ViewHolder> {
    public Context continst;
    public List<Obj_Teacher> listinfo;
    public ClsSharedPreference sharedPreference;
    /**
     * Set once in the constructor and read on every bind and click, where it is compared with
     * "offline", "main" and the empty string.
     */
    public String type;
    public String price;

    public Adapter_Teachers(Context continst, String type) {
        this.continst = continst;
        this.type = type;
        sharedPreference = new ClsSharedPreference(continst);

    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Teacher> param) {
        this.listinfo = param;
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, since listinfo starts out null.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(listinfo.get(position).getFullName());
        // Appends a fixed label to the product count, so a count of 5 shows as 5 followed by that
        // label.
        holder.tv_count_course.setText(listinfo.get(position).getProductCount() + " دوره آموزشی");
        // The URL is the stored file base URL with the record's image path appended. The ALL disk
        // cache strategy keeps both the source and the transformed image on disk.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(holder.iv_train);
        // The listener is replaced on every bind and looks up listinfo with the position captured
        // at that bind, so it opens the teacher shown when the row was last bound.
        holder.cl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null type counts as not offline, so rows open the detail screen unless the
                // type is exactly "offline". The teacher's uuid is passed under the m_uuid extra.
                if (type == null || !type.equals("offline")) {
                    Intent in = new Intent(continst, Act_Teachers_Single.class);
                    in.putExtra("m_uuid", listinfo.get(position).getUuid());
                    continst.startActivity(in);
                }
            }
        });

        // In main mode the photo is made square, each side a quarter of the value
        // Global.getSizeScreen returns; with 1080 that is 270 by 270.
        if ("main".equals(type)) {
            ViewGroup.LayoutParams layoutParams = holder.iv_train.getLayoutParams();
            layoutParams.height = Global.getSizeScreen(continst) / 4;
            layoutParams.width = Global.getSizeScreen(continst) / 4;
            holder.iv_train.setLayoutParams(layoutParams);
        } else if ("".equals(type)) {
            {//عکس ها
                // With an empty type the photo is a quarter of the screen value tall and half of
                // it wide; with 1080 that gives 270 by 540.
                ViewGroup.LayoutParams layoutParams = holder.iv_train.getLayoutParams();
                layoutParams.height = Global.getSizeScreen(continst) / 4;
                layoutParams.width = Global.getSizeScreen(continst) / 2;
                holder.iv_train.setLayoutParams(layoutParams);
            }
            {//کارت کانستر بزرگ
                // Only the card's height changes, to a third of the screen value (360 for 1080);
                // its width stays as the layout sets it.
                ViewGroup.LayoutParams layoutParams = holder.cl_Item.getLayoutParams();
                layoutParams.height = Global.getSizeScreen(continst) / 3;
                holder.cl_Item.setLayoutParams(layoutParams);
            }

        } else if ("".equals(type)) {
            ViewGroup.LayoutParams layoutParams = holder.iv_train.getLayoutParams();
            layoutParams.height = Global.getSizeScreen(continst) / 4;
            layoutParams.width = Global.getSizeScreen(continst) / 4;
            holder.iv_train.setLayoutParams(layoutParams);

            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.tv_count_course.setVisibility(View.INVISIBLE);


            Glide.with(continst)
                    .load(R.drawable.ic_placholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(holder.iv_train);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The parent is passed so the row gets matching layout params, with false because the
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_teachers_main, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Holds the row views. ButterKnife.bind in the constructor fills the annotated fields through
     * Adapter_Teachers$ViewHolder_ViewBinding, so every field is set before any bind call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count_course)
        public TextView tv_count_course;
        @BindView(R.id.iv_train)
        public ImageView iv_train;
        @BindView(R.id.tv_title)
        public TextView tv_title;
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
