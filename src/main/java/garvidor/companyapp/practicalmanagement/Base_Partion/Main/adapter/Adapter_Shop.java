/*
 * Shows a list of Obj_Data products in a RecyclerView, with each row's size and content chosen by
 * the mode string passed at construction. setData must supply the list before the RecyclerView
 * counts or binds rows, because getItemCount and onBindViewHolder read listinfo directly. In
 * "offline" mode a row only sizes its card and loads its image. In any other mode it also fills
 * title, category and price, shows the discount views when a discount percent is set, and opens
 * Act_ShopProductSingle on tap. Images come through Glide from the file URL in ClsSharedPreference
 * joined with the item's image path.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter;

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Shop extends RecyclerView.Adapter<Adapter_Shop.ViewHolder> {
    public Context continst;
    public ClsSharedPreference sharedPreference;
    public List<Obj_Data> listinfo;
    /**
     * price is overwritten on every bind and only carries the current item's price into the switch
     * below.
     */
    public String mode, price;
    public Number_Formater_Aln formatter;

    /**
     * mode is compared with equals during binding, so a null mode throws there.
     */
    public Adapter_Shop(Context ctx, String mode) {
        continst = ctx;
        this.mode = mode;
        formatter = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(continst);

    }

    /**
     * Returns the same list object that setData stored, or null before setData.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_shop_main, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Shop.ViewHolder holder, int position) {
        if (mode.equals("offline")) {

            ViewGroup.LayoutParams params = holder.cl_Item.getLayoutParams();
            // Width is two fifths of Global.getSizeScreen, with integer division applied first.
            // For example, 1080 / 5 = 216, and 216 * 2 = 432 px. A size of 1084 also gives 432.
            params.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params);
            // This branch fills no text views and sets no click listener, so offline rows show
            // only the image.
            Glide.with(continst).
                    load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()

                    .into(holder.iv_train);
        } else {
            ViewGroup.LayoutParams params = holder.iv_train.getLayoutParams();
            // The image height is a quarter of the same size value. For example, 1080 gives 270
            // px.
            params.height = Global.getSizeScreen(continst) / 4;
            holder.iv_train.setLayoutParams(params);
            // Only "main" narrows the card to two fifths. Other non-offline modes keep the card
            // width from the layout.
            if (mode.equals("main")) {
                ViewGroup.LayoutParams paramsX = holder.cl_Item.getLayoutParams();
                paramsX.width = Global.getSizeScreen(continst) / 5 * 2;
                holder.cl_Item.setLayoutParams(paramsX);
            }

            holder.tv_title.setText(listinfo.get(position).getTitle());
            holder.tv_category.setText(listinfo.get(position).getCategory_title());
            price = listinfo.get(position).getPrice();
            // A positive discount percent shows the struck-through original price next to the
            // discounted price. Zero or a negative value falls to the plain price branch.
            if (listinfo.get(position).getDiscount_percent() > 0) {
                holder.tv_takhfif.setVisibility(View.VISIBLE);
                holder.tv_price_discount.setVisibility(View.VISIBLE);
                holder.iv_discount.setVisibility(View.VISIBLE);
                holder.tv_price_discount.setText(formatter.replaceEngToArb(formatter.GetMoneyFormat(listinfo.get(position).getPrice()))+" تومان");
                // setPaintFlags replaces the view's paint flags with strike-through alone. The
                // flag is left set on recycled holders, but the view is hidden in the other
                // branch.
                holder.tv_price_discount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                holder.tv_price.setText(formatter.replaceEngToArb(formatter.GetMoneyFormat(listinfo.get(position).getDiscount_price()))+" تومان");
                holder.tv_takhfif.setText(listinfo.get(position).getDiscount_percent() + "%");
            } else {
                holder.tv_takhfif.setVisibility(View.GONE);
                holder.tv_price_discount.setVisibility(View.GONE);
                holder.iv_discount.setVisibility(View.GONE);
                // The switch compares the raw price string. Exactly "0" shows a fixed label
                // instead of an amount, while text such as "0.0" or "00" is formatted as money. A
                // null price throws here.
                switch (price) {
                    case "0":
                        holder.tv_price.setText("رایگان");

                        break;
                    default:

                        holder.tv_price.setText(formatter.replaceEngToArb(formatter.GetMoneyFormat(listinfo.get(position).getPrice()))+" تومان");
                        break;
                }
            }

            Glide.with(continst).
                    load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_train);
            // The listener captures the position from bind time. If items move without a rebind, a
            // tap opens the product at that earlier index.
            holder.cl_Item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent act_info = new Intent(continst, Act_ShopProductSingle.class);
                    act_info.putExtra("product_uuid", listinfo.get(position).getUuid());
                    continst.startActivity(act_info);
                    // startActivity returns before the new screen is created, so this finishes the
                    // product screen already held in the static field, not the one just launched.
                    if (Act_ShopProductSingle.act_shopProductSingle != null) {
                        Act_ShopProductSingle.act_shopProductSingle.finish();
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData was never called or was given null.
        return listinfo.size();
    }

    /**
     * Only stores the reference and does not notify the adapter, so rows redraw only when the
     * caller notifies the adapter or attaches it afterwards.
     */
    public void setData(List<Obj_Data> data) {
        listinfo = data;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_clickable)
        public ConstraintLayout cl_Item_click;
        @BindView(R.id.iv_train)
        public ImageView iv_train;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.tv_price_discount)
        public TextView tv_price_discount;
        @BindView(R.id.tv_category)
        public TextView tv_category;
        @BindView(R.id.tv_takhfif)
        public TextView tv_takhfif;
        @BindView(R.id.iv_discount)
        public ImageView iv_discount;
        @BindView(R.id.cl_Item)
        public ConstraintLayout cl_Item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through Adapter_Shop$ViewHolder_ViewBinding, which throws
            // if any of the nine ids is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }


}
