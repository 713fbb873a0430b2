/*
 * Shows favourite courses in a RecyclerView. Each row gets a course image sized from the screen, a
 * title, a file count and a price label, and tapping the row opens the course screen. setData must
 * supply a list before the RecyclerView asks for the count, because getItemCount reads listinfo
 * directly. Each bind reads the Obj_Data at the row's position. The click handler reads the list
 * again at click time using that captured position, so swapping the list without a rebind changes
 * which item a row opens.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.util.glide.request.GlideRequestHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Course_Fav extends RecyclerView.Adapter<Adapter_Course_Fav.ViewHolder> {
    /**
     * Used to inflate rows, measure the screen, give Glide its context and start the course
     * activity.
     */
    public Context continst;
    public List<Obj_Data> listinfo;
    /**
     * Holds the price of the row being bound and is overwritten on every bind, so it carries
     * nothing from one row to the next.
     */
    public String price;
    public ClsSharedPreference sharedPreference;
    /**
     * Replaced with a new instance on every bind.
     */
    public Number_Formater_Aln number_formater_aln;

    public Adapter_Course_Fav(Context continst)
    {
        this.continst = continst;
        // Gives the base file URL that goes in front of each item's image path.
        sharedPreference = new ClsSharedPreference(continst);
    }


    public List<Obj_Data> getData() {return listinfo;}

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has given a list.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Course_Fav.ViewHolder holder, final int position)
    {

        number_formater_aln = new Number_Formater_Aln();

        ViewGroup.LayoutParams params=holder.iv_course.getLayoutParams();
        // Height is a quarter and width a third of Global.getSizeScreen. For example, 1080 gives a
        // 270 by 360 image.
        params.height = Global.getSizeScreen(continst) /4;
        params.width = Global.getSizeScreen(continst) /3;
        holder.iv_course.setLayoutParams(params);

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Puts the Persian word for file after the child count, so a count of 12 shows as "12
        // فایل".
        holder.tv_file_count.setText(listinfo.get(position).getCount_children()+" فایل");

        price=listinfo.get(position).getPrice();
        // Visibility is reset first because a recycled holder may still be hidden from an earlier
        // row priced -1 or -3. Without this reset, the label would stay gone for a normal price.
        holder.tv_price.setVisibility(View.VISIBLE);
        // The switch compares exact strings, so "0.0" or " 0" goes to the default branch. A null
        // price throws NullPointerException at this switch.
        switch (price)
        {
            // -1 and -3 both hide the label. -2 shows the paid text and 0 shows the free text.
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                break;

            case "-2":
                holder.tv_price.setText("پرداخت شده");
                break;

            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                break;

            case "0":
                holder.tv_price.setText("رایگان");
                break;

            default:
                // Any other value is formatted by GetMoneyFormat, has its digits converted by
                // replaceEngToArb, and ends with the toman suffix.
                holder.tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice()))+" تومان");
                break;
        }

        // The preference base URL and the image path are joined with no separator, so any slash
        // must already be in one of them. The placeholder shows until loading ends, and
        // DiskCacheStrategy.ALL keeps results in Glide's disk cache.
        GlideRequestHelper.apply(15,
                Glide
                        .with(continst)
                        .load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                        .placeholder(R.drawable.ic_placholder_large)
                        .transition(DrawableTransitionOptions.withCrossFade()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_course);


        // Sends the item's uuid as product_uuid. The listener is set again on every bind, so a
        // recycled row never keeps its old target.
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(continst, Act_Course_Single.class);
                i.putExtra("product_uuid",listinfo.get(position).getUuid());
                continst.startActivity(i);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_course_fav, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setData(List<Obj_Data> listinfo)
    {
        this.listinfo=listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.iv_course)
        public ImageView iv_course;
        @BindView(R.id.tv_file_count)
        public TextView tv_file_count;
        @BindView(R.id.rl_Item)
        public RelativeLayout rl_Item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
