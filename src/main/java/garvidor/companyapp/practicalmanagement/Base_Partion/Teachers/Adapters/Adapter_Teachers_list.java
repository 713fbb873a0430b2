/*
 * Shows a list of teachers in a RecyclerView, one row each with a circular photo, name, course
 * count and rich-text description. setData has to be called with a list before the adapter is
 * used, because getItemCount and binding read that list directly. Tapping a row opens
 * Act_Teachers_Single with the teacher's uuid, and tapping an image inside the description opens
 * Act_ShowPic_adpter with all of that description's image URLs.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Teachers_list extends RecyclerView.Adapter<Adapter_Teachers_list.ItemViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so clear() also empties the caller's list.
     * Neither setData nor clear notifies the RecyclerView.
     */
    public List<Obj_Teacher> listinfo;
    public ClsSharedPreference sharedPreference;
    public Context continst;
    public Adapter_Teachers_list(Context context) {
        continst=context;
        sharedPreference=new ClsSharedPreference(continst);

    }

    public void clear() {
        listinfo.clear();

    }

    public List<Obj_Teacher> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if setData has not supplied a list yet.
        return listinfo.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Adapter_Teachers_list.ItemViewHolder holder, int position) {
        // Resized on every bind because holders are reused.
        setsize(holder);

        // Course count followed by a fixed Persian label, for example 3 gives "3 دوره آموزشی".
        holder.tv_count_course.setText(listinfo.get(position).getProductCount() + " دوره آموزشی");
        holder.tv_name.setText(listinfo.get(position).getFullName());
        holder.tv_desc.setRichText(listinfo.get(position).getDescription());
        holder.tv_desc.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int clickedImagePosition) {
                // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
                ArrayList<String> imgarray=new ArrayList<>();
                for (int i=0;i<imageUrls.size();i++){
                    imgarray.add(imageUrls.get(i));
                }
                Intent intent;
                intent= new Intent(continst, Act_ShowPic_adpter.class);
                // The viewer gets the URL count, the tapped index and the URL list.
                intent.putExtra("img_count",imageUrls.size());
                intent.putExtra("img_position",clickedImagePosition);
                intent.putStringArrayListExtra("img_url",imgarray);
                continst.startActivity(intent);
            }
        });
        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(continst, Act_Teachers_Single.class);
                // Reads the uuid using the position captured when this row was bound.
                intent.putExtra("m_uuid",listinfo.get(position).getUuid());
                continst.startActivity(intent);
            }
        });

        // URL is the base from ClsSharedPreference followed by the teacher's relative image path,
        // so base "X/" and image "a.jpg" load "X/a.jpg". The placeholder shows until the load
        // completes, and the result is cropped to a circle.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+ listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_img);
    }

    @Override
    public Adapter_Teachers_list.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teachers, parent, false);
        return new Adapter_Teachers_list.ItemViewHolder(view);
    }

    public void setData(List<Obj_Teacher> list) {
        listinfo = list;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        public ImageView iv_img;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_count_course)
        public TextView tv_count_course;
        @BindView(R.id.tv_desc)
        public RichText tv_desc;
        @BindView(R.id.cl_root)
        public ConstraintLayout cl_root;

        /**
         * A failed bind is logged and then raised again with its original cause.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // ButterKnife fills the @BindView fields through
                // Adapter_Teachers_list$ItemViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }catch (Exception e){
                e.printStackTrace();
                throw new RuntimeException(e);
            }

        }
    }
    /**
     * Makes the image square, a quarter of Global.getSizeScreen with integer division; for example
     * 1080 gives 270 by 270.
     */
    public void setsize(ItemViewHolder holder){
        ViewGroup.LayoutParams layoutParams = holder.iv_img.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(continst) / 4;
        layoutParams.height = Global.getSizeScreen(continst) / 4;
        holder.iv_img.setLayoutParams(layoutParams);
    }

}
