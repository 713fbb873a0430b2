/*
 * Feeds a RecyclerView with search results, one card per Obj_Search showing title, parent title,
 * price and a remote image, and opens a detail screen when the card is tapped. The caller builds
 * the adapter with a screen kind and hands it a list through setData; the RecyclerView then drives
 * getItemCount, onCreateViewHolder and onBindViewHolder. Taps are routed by the item's own type
 * string and, for plain products, by the screen kind given at construction, while the shared
 * preferences object supplies the image base URL and the flag choosing between two training
 * screens.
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
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

/*
 * type = 2   course
 * type = 1   train
 */

public class Adapter_Search extends RecyclerView.Adapter<Adapter_Search.ViewHolder> {
    /**
     * Held by reference and read on every count and bind; it stays null until setData runs, so the
     * list must be set before the adapter is queried.
     */
    public List<Obj_Search> listinfo;
    public Context continst;
    /**
     * Scratch slot reused by every bind; it only holds the current row's price while the switch
     * below runs.
     */
    public String price;
    public ClsSharedPreference sharedPreference;

    public FrameLayout.LayoutParams layoutParams;
    public Number_Formater_Aln number_formater_aln;
    public int type;

    public Adapter_Search(Context continst, int type) {
        this.continst = continst;
        this.type = type;
        number_formater_aln = new Number_Formater_Aln();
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


        price = listinfo.get(position).getPrice();
        // Reset to visible first because a recycled holder may still be hidden from an earlier row
        // whose price was "-1".
        holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
        // The raw price string picks the display: "0" shows a fixed label instead of an amount,
        // "-1" hides the view, and anything else goes through GetMoneyFormat, then
        // replaceEngToArb, and gets a space and the currency word appended.
        switch (price) {
            case "0":
                holder.tv_price_item_trains_allTrains.setText("رایگان");
                break;
            case "-1":
                holder.tv_price_item_trains_allTrains.setVisibility(View.INVISIBLE);
                // falls through: the formatted price is still set

            default:
                holder.tv_price_item_trains_allTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " " + "تومان");
                break;
        }

        // The image URL is the stored file base URL with the item's image path appended; the
        // placeholder shows until loading ends, corners are optionally rounded by 15 px, and both
        // source and transformed results are disk cached.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().optionalTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).
                dontAnimate().into(holder.iv_train);
        // The card image is sized from Global.getSizeScreen: if it returns 1080, width is
        // (int)(1080 / 2.5) = 432 and height is 1080 / 4 = 270.
        int width = (int) (Global.getSizeScreen(continst) / 2.5);
        int height = Global.getSizeScreen(continst) / 4;

        layoutParams = new FrameLayout.LayoutParams(width, height);
        holder.iv_train.setLayoutParams(layoutParams);


        // Routing by item type: "shopProduct" opens the shop product screen, "product" opens the
        // course screen when the adapter kind is 2 or a training screen when it is 1, and any
        // other combination does nothing; each opened screen gets the item uuid as "product_uuid".
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(listinfo.get(position).getType().equals("shopProduct")){
                    intent = new Intent(continst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid()
                    );
                    continst.startActivity(intent);

                }else if(listinfo.get(position).getType().equals("product")){
                    switch (type) {
                        case 2:
                            intent = new Intent(continst, Act_Course_Single.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            continst.startActivity(intent);
                            break;
                        case 1:
                            // The percent flag in shared preferences decides which of the two
                            // training screens opens for the same uuid.
                            if (sharedPreference.get_Percent_Active()) {
                                intent = new Intent(continst, Act_Training_Single_Percent.class);
                            } else {
                                intent = new Intent(continst, Act_Training_Single.class);
                            }
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            continst.startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's own size attributes resolve, but attaching is left
        // to the RecyclerView.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_trains_alltrains, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh after calling it.
     */
    public void setData(List<Obj_Search> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_AllTrains)
        public ImageView iv_train;

        @BindView(R.id.tv_title_item_trains_allTrains)
        public TextView tv_title;

        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        public TextView tv_category;

        @BindView(R.id.tv_price_item_trains_allTrains)
        public TextView tv_price_item_trains_allTrains;
        @BindView(R.id.click_item)
        public RelativeLayout click_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
