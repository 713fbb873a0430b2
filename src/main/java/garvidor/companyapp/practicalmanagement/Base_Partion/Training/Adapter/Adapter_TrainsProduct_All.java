/*
 * Lists training courses or shop products in a RecyclerView, one card per Obj_Data item in
 * listinfo. The caller supplies the list through setData before the adapter is used. Each bind
 * loads the item's image through Glide from the file URL stored in ClsSharedPreference and sizes
 * it from the screen size. It then fills the title and a price label and sets a card click that
 * opens a detail screen. The constructor's type picks both the subtitle and the screen opened:
 * "train" leads to a training screen, anything else to the shop product screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.Viewholder> {
    /**
     * Stays null until setData is called; getItemCount, clear and every bind read it directly, so
     * they throw before then.
     */
    public List<Obj_Data> listinfo;
    public Context context;
    public ClsSharedPreference sharedPreference;
    public String type, price;
    public Number_Formater_Aln number_formater_aln;

    public Adapter_TrainsProduct_All(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Empties the same list object passed to setData, so the caller's list empties too; no change
     * notification is sent here.
     */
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
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        number_formater_aln = new Number_Formater_Aln();

        // The URL is the stored file URL directly followed by the item's image path, with nothing
        // inserted between them. All loaded data is cached on disk, and the placeholder shows
        // until loading ends.
        RequestBuilder glideRequest = Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate();

        glideRequest.into(holder.ivItemTrainsAllTrains);

        double screenWidth = Global.getSizeScreen(context);
        int screenheight = Global.getSizeScreen(context);

        // Example: if getSizeScreen returns 1080, the image becomes 1080 / 2.5 = 432 pixels wide
        // and 1080 / 4 = 270 pixels tall; the width is a double, so the fraction is kept until the
        // cast.
        screenWidth = screenWidth / 2.5;

        int imageHeight = screenheight / 4;

        holder.ivItemTrainsAllTrains.setLayoutParams(new FrameLayout.LayoutParams((int) screenWidth, imageHeight));

        holder.tvTitleItemTrainsAllTrains.setText(listinfo.get(position).getTitle());

        price = listinfo.get(position).getPrice();

        // Cleared first because rows are reused: only the discounted branch fills it again, so
        // other rows would otherwise show a previous row's old price.
        holder.tv_discountPrice.setText("");
        // The price is matched as an exact string, so only "0", "-1", "-2" and "-3" take the
        // special cases and "0.0" goes to default; a null price throws NullPointerException here.
        switch (price) {
            case "0":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("رایگان");
                break;

            case "-1":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.GONE);
                break;

            case "-2":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("پرداخت شده");
                break;

            case "-3":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.GONE);
                break;

            default:
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                // With a discount, the main label shows the discount price and the second label
                // shows the full price struck through; each is formatted, converted by
                // replaceEngToArb and given the toman suffix.
                if (listinfo.get(position).getDiscount_percent() > 0) {
                    holder.tvPriceItemTrainsAllTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())) + " تومان");

                    holder.tv_discountPrice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                    holder.tv_discountPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.tvPriceItemTrainsAllTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                }
                break;
        }

        // Any other type, including "Train" with a capital letter, takes the shop branch.
        if (type.equals("train")) {
            holder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getParent_title());

            holder.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // The percent setting is read at click time, not at bind time; both screens
                    // receive the item's uuid under the key product_uuid.
                    if (sharedPreference.get_Percent_Active()) {
                        intent = new Intent(context, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        context.startActivity(intent);
                    } else {
                        intent = new Intent(context, Act_Training_Single.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            holder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getCategory_title());

            holder.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored because every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trains_alltrains, parent, false);
        return new Viewholder(view);
    }

    public void setData(List<Obj_Data> info) {
        // Keeps the caller's list itself and does not notify the adapter, so the caller must
        // refresh it after setting or changing data.
        this.listinfo = info;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_AllTrains)
        public ImageView ivItemTrainsAllTrains;
        @BindView(R.id.tv_title_item_trains_allTrains)
        public TextView tvTitleItemTrainsAllTrains;
        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        public TextView tvTypeItemTrainsAllTrains;
        @BindView(R.id.tv_price_item_trains_allTrains)
        public TextView tvPriceItemTrainsAllTrains;
        @BindView(R.id.cl_item)
        public CardView cl_item;
        @BindView(R.id.tv_discountPrice_item_trains_allTrains)
        public TextView tv_discountPrice;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
