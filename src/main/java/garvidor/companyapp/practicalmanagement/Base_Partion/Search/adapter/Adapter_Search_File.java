/*
 * Lists file search results as cards with title, parent title, a size line and a remote image, and
 * sends any tap to the course screen of the file's parent. The caller passes the results and a
 * course model through setData before the RecyclerView queries the adapter, which then creates
 * holders from the file item layout and binds each row by position.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Search_File extends RecyclerView.Adapter<Adapter_Search_File.ViewHolder> {
    /**
     * Stays null until setData runs, and getItemCount reads it directly, so the list must be set
     * before the adapter is attached.
     */
    public List<Obj_Search> listinfo;
    public Context continst;
    public ClsSharedPreference sharedPreference;
    public Obj_Model model_course;

    public Adapter_Search_File(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Search> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());

        holder.tv_category.setText(listinfo.get(position).getParentTitle());

        // The size arrives as a string and is parsed with Integer.valueOf before
        // Global.getFileSize formats it; a non-numeric, empty or out-of-int-range value throws
        // NumberFormatException during binding.
        holder.tv_time.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getSize())));

        // Same sizing as the search cards: for a measure of 1080, width is (int)(1080 / 2.5) = 432
        // and height 270.
        int width = (int) (Global.getSizeScreen(continst) / 2.5);
        int height = Global.getSizeScreen(continst) / 4;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        holder.iv_file.setLayoutParams(layoutParams);

        // The image URL is the stored base URL plus the item's image path, shown with a
        // placeholder, optional 15 px rounded corners and full disk caching.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().optionalTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).
                dontAnimate().into(holder.iv_file);

        // The show button and the whole card both open the course screen, passing the parent uuid
        // rather than the item's own uuid, so the course holding the file is shown.
        holder.tv_show.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_Course_Single.class);
            intent.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
            continst.startActivity(intent);
        });

        holder.click_item.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_Course_Single.class);
            intent.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
            continst.startActivity(intent);
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_file_search, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Stores both references without notifying the RecyclerView, so a refresh has to follow the
     * call.
     */
    public void setData(List<Obj_Search> response, Obj_Model model_course) {
        this.listinfo = response;
        this.model_course = model_course;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file)
        public ImageView iv_file;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_category)
        public TextView tv_category;
        @BindView(R.id.tv_show)
        public TextView tv_show;
        @BindView(R.id.click_item)
        public RelativeLayout click_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
