/*
 * Shows favourite trainings in a RecyclerView with an image, a title and a price label. Tapping a
 * row opens one of two training screens, chosen from a stored preference. setData must supply a
 * list before the count is read. The click handler reads both the list and the preference when the
 * row is tapped, not when it is bound.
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
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Train_Fav extends RecyclerView.Adapter<Adapter_Train_Fav.ViewHolder> {
    public Context continst;
    public List<Obj_Data> listinfo;
    /**
     * Holds the price of the row being bound and is overwritten on every bind.
     */
    public String price;
    public ClsSharedPreference sharedPreference;
    /**
     * Replaced with a new instance on every bind.
     */
    public Number_Formater_Aln number_formater_aln;

    public Adapter_Train_Fav(Context continst)
    {
        this.continst = continst;
        // Gives the base file URL for images and the flag that picks the training screen.
        sharedPreference = new ClsSharedPreference(continst);
    }


    public List<Obj_Data> getData() {return listinfo;}

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has given a list.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_Train_Fav.ViewHolder holder, final int position)
    {

        number_formater_aln = new Number_Formater_Aln();

        ViewGroup.LayoutParams params=holder.iv_train.getLayoutParams();
        // A quarter and a third of Global.getSizeScreen. For example, 720 gives a 180 by 240
        // image.
        params.height = Global.getSizeScreen(continst) /4;
        params.width = Global.getSizeScreen(continst) /3;
        holder.iv_train.setLayoutParams(params);

        holder.tv_title.setText(listinfo.get(position).getTitle());

        price=listinfo.get(position).getPrice();
        // Reset first because a recycled holder may still be hidden from an earlier -1 or -3 row.
        holder.tv_price.setVisibility(View.VISIBLE);
        // Exact string match, so "00" or "0.0" is shown as money. A null price throws
        // NullPointerException at this switch.
        switch (price)
        {
            // -1 and -3 hide the label. -2 shows the paid text and 0 shows the free text.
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
                // Other values are money formatted, have their digits converted, and end with the
                // toman suffix.
                holder.tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice()))+" تومان");
                break;
        }

        // Joins the base URL and image path directly. The placeholder stays until loading ends,
        // and Glide caches the result on disk.
        GlideRequestHelper.apply(15,
                Glide
                        .with(continst)
                        .load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                        .placeholder(R.drawable.ic_placholder_large)
                        .transition(DrawableTransitionOptions.withCrossFade()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_train);


        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                // Read on each tap, so a change to the preference affects rows that are already on
                // screen without a rebind.
                if (sharedPreference.get_Percent_Active())
                    i=new Intent(continst, Act_Training_Single_Percent.class);
                else
                    i=new Intent(continst, Act_Training_Single.class);

                // Both screens get the item's own uuid as product_uuid.
                i.putExtra("product_uuid",listinfo.get(position).getUuid());
                continst.startActivity(i);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_train_fav, viewGroup, false);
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
        @BindView(R.id.iv_train)
        public ImageView iv_train;
        @BindView(R.id.rl_Item)
        public RelativeLayout rl_Item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
