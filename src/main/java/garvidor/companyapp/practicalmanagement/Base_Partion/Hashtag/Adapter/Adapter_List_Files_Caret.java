/*
 * Shows a list of file records as item_file rows, each with a title, a size line, a sized
 * thumbnail and a horizontal strip of tags. onBindViewHolder sets the tag strip's visibility and
 * the thumbnail size, then hands off to setData_all. setData_all fills the text, rebuilds the tag
 * adapter, sets the favourite icon and loads the image. Tapping a row opens the course screen for
 * the file's parent. The list comes from setData and must be set before the adapter is attached.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.GridSpacingItemDecoration;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_List_Files_Caret extends RecyclerView.Adapter<Adapter_List_Files_Caret.ItemViewHolder> {

    /**
     * This is the same reference the caller passed to setData, so clear empties the caller's list
     * too.
     */
    public List<Obj_Data> listinfo;
    public Context continst;
    public ClsSharedPreference sharedPreference;
    /**
     * Both are replaced on each bind, so they refer to the last bound row only.
     */
    public Adapter_Carets adapter_carets;
    public List<Obj_Carets> carets;

    public Adapter_List_Files_Caret(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        // The tag strip and the divider view_middle show only when there is at least one tag. When
        // getTags() is null neither visibility is touched, so a recycled holder keeps whatever its
        // previous row set.
        if (listinfo.get(position).getTags() != null){
            holder.rv_list.setVisibility(listinfo.get(position).getTags().size() > 0 ? View.VISIBLE : View.GONE);
            holder.view_middle.setVisibility(listinfo.get(position).getTags().size() > 0 ? View.VISIBLE : View.GONE);
        }

        // The thumbnail is sized from Global.getSizeScreen: if it returns 1080, the image becomes
        // 360 wide and 270 high, using integer division.
        ViewGroup.LayoutParams params2 = holder.iv_file.getLayoutParams();
        params2.width = Global.getSizeScreen(continst) / 3;
        params2.height = Global.getSizeScreen(continst) / 4;
        holder.iv_file.setLayoutParams(params2);

        setData_all(position, holder);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(continst).inflate(R.layout.item_file, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Fills a bound row for the given position, which must index listinfo. The controls are set to
     * favourite mode first: the favourite area is shown, and the delete and price areas are
     * hidden.
     */
    public void setData_all(final int position, final ItemViewHolder holder) {
        holder.rl_fav.setVisibility(View.VISIBLE);
        holder.rl_delete.setVisibility(View.GONE);
        holder.rl_priceAndDelete.setVisibility(View.GONE);

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // The size line is a fixed label followed by Global.getFileSize of the record's file size,
        // passed through Integer.valueOf.
        holder.tv_time.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));

        // A new Adapter_Carets is created on each bind and given a fresh copy of the tags, which
        // is empty when getTags() is null. The decoration check keeps exactly one spacing
        // decoration per strip across rebinds.
        adapter_carets = new Adapter_Carets(continst, "file");
        carets = new ArrayList<>();
        holder.rv_list.setHasFixedSize(true);
        holder.rv_list.setNestedScrollingEnabled(true);
        holder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));
        if (holder.rv_list.getItemDecorationCount() == 0) {
            holder.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
        }
        // Like the visibility check above, tags are copied only when getTags() is non-null.
        if (listinfo.get(position).getTags() != null) {
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
        }
        adapter_carets.setData(carets);
        holder.rv_list.setAdapter(adapter_carets);

        // The tap handler captures the position at bind time and sends that record's parent uuid
        // to Act_Course_Single as "product_uuid".
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(continst, Act_Course_Single.class);
                I.putExtra("product_uuid", listinfo.get(position).getParent_uuid());
                continst.startActivity(I);
            }
        });

        // The favourite icon is hidden, but its drawable still follows the bookmark flag: 1 gives
        // the red heart and any other value the gray one.
        holder.iv_fav.setVisibility(View.GONE);
        if (listinfo.get(position).getBookmark() == 1) {
            holder.iv_fav.setImageResource(R.drawable.ic_fav_red_24dp);
        } else {

            holder.iv_fav.setImageResource(R.drawable.ic_fav_gray_24dp);
        }

        // The thumbnail URL is the base file URL from shared preferences followed directly by the
        // record's image path. Corners are rounded by 15 pixels, and both source and result are
        // disk-cached.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath()).placeholder(R.drawable.ic_placholder).dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new RoundedCorners(15))).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_file);

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_file)
        public ImageView iv_file;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.rl_item)
        public RelativeLayout rl_item;
        /**
         * Bound to the id rl, the container holding the price and delete controls.
         */
        @BindView(R.id.rl)
        public RelativeLayout rl_priceAndDelete;
        @BindView(R.id.rl_fav)
        public RelativeLayout rl_fav;
        @BindView(R.id.rl_delete)
        public RelativeLayout rl_delete;
        @BindView(R.id.iv_fav)
        public ImageView iv_fav;
        @BindView(R.id.view_middle)
        public View view_middle;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
