/*
 * Shows a list of product entries as cards. setData supplies the list, onCreateViewHolder inflates
 * a card layout whose views the ViewHolder binds, and onBindViewHolder fills each card with title,
 * category, price and image, then makes the card open the single-product screen. Prices arrive as
 * strings from the model. When the discount percent is positive, the original amount is shown
 * struck through next to a computed discounted amount. The displayMode "main" additionally fixes
 * each card's width. setData keeps the caller's list by reference.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models.Obj_Datum;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_ShopProduct extends RecyclerView.Adapter<Adapter_ShopProduct.ViewHolder> {

    /**
     * Stays null until setData is called, and getItemCount dereferences it, so setData must run
     * before the RecyclerView asks for items.
     */
    public List<Obj_Datum> listinfo;
    public Context continst;
    public Number_Formater_Aln numberFormatter;
    public ClsSharedPreference sharedPreference;
    /**
     * Overwritten on every bind with the current row's price, so it only holds the value of the
     * most recently bound row.
     */
    public String price;
    public String displayMode;

    public Adapter_ShopProduct(Context activity, String displayMode) {
        this.continst = activity;
        this.displayMode = displayMode;
        numberFormatter = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(activity);
    }

    public List<Obj_Datum> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Image height is a quarter of Global.getSizeScreen; for example 1080 gives 270 pixels. It
        // is set on every bind because holders are reused.
        ViewGroup.LayoutParams params = holder.iv_train.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 4;
        holder.iv_train.setLayoutParams(params);

        // displayMode must not be null. Integer division runs before the multiply, so for 1080 the
        // width is 1080 / 5 = 216, times 2 = 432. Other modes keep the layout's width.
        if (displayMode.equals("main")) {
            ViewGroup.LayoutParams params2 = holder.cl_Item.getLayoutParams();
            params2.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params2);
        }
        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_category.setText(listinfo.get(position).getCategory_title());

        price = listinfo.get(position).getPrice();
        // Visibility is set in both branches because a recycled holder may still show the discount
        // views from a previous row.
        if (listinfo.get(position).getDiscount_percent() > 0) {
            holder.tv_takhfif.setVisibility(View.VISIBLE);
            holder.tv_price_discount.setVisibility(View.VISIBLE);
            holder.iv_discount.setVisibility(View.VISIBLE);

            holder.tv_price_discount.setText(numberFormatter.GetMoneyFormat(listinfo.get(position).getPrice()) + " تومان");
            holder.tv_price_discount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Example: price "19999" with 15 percent off gives 19999 * 85 / 100 = 16999.15,
            // rounded to 16999. The price must parse as a number, or parseDouble throws
            // NumberFormatException.
            long discountedPrice = Math.round(Double.parseDouble(price) * (100 - listinfo.get(position).getDiscount_percent()) / 100);
            holder.tv_price.setText(numberFormatter.GetMoneyFormat(discountedPrice + "") + " تومان");
            holder.tv_takhfif.setText(listinfo.get(position).getDiscount_percent() + "%");
        } else {
            holder.tv_takhfif.setVisibility(View.GONE);
            holder.tv_price_discount.setVisibility(View.GONE);
            holder.iv_discount.setVisibility(View.GONE);

            // Only the exact string "0" gets the fixed text label instead of a formatted amount; a
            // value such as "0.0" still goes through the money formatter.
            switch (price) {
                case "0":
                    holder.tv_price.setText("رایگان");
                    break;
                default:
                    holder.tv_price.setText(numberFormatter.GetMoneyFormat(listinfo.get(position).getPrice()) + " تومان");
                    break;
            }

        }

        // The image address is the stored file base URL followed by the item's image path. Glide
        // shows the placeholder while loading, crops to fill, rounds corners by 15 pixels and
        // caches both source and transformed results on disk.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_train);

        // The listener reads listinfo at click time using the bound position, so it sends the uuid
        // of whatever item sits at that index when the card is tapped.
        holder.cl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent obj = new Intent(continst, Act_ShopProductSingle.class);
                obj.putExtra("product_uuid", listinfo.get(position).getUuid());
                continst.startActivity(obj);
            }
        });


    }

    @NonNull
    @Override
    public Adapter_ShopProduct.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but the view is not attached because RecyclerView
        // adds it itself.
        View view = LayoutInflater.
                from(continst).
                inflate(R.layout.item_shop_main, viewGroup, false);
        return new Adapter_ShopProduct.ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_train)
        public ImageView iv_train;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_takhfif)
        public TextView tv_takhfif;
        @BindView(R.id.iv_discount)
        public ImageView iv_discount;
        @BindView(R.id.tv_category)
        public TextView tv_category;
        @BindView(R.id.tv_price_discount)
        public TextView tv_price_discount;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.cl_Item)
        public ConstraintLayout cl_Item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<Obj_Datum> listinfo) {
        this.listinfo = listinfo;
    }


}
