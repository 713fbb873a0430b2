/*
 * Feeds a list of Obj_Data records into RecyclerView rows built from item_train_main, choosing
 * each row's look and behaviour by a mode string and an isMain flag fixed at construction. setData
 * must hand over the list before the RecyclerView asks for getItemCount, since the count is read
 * straight from listinfo. onCreateViewHolder inflates a row and binds its views through
 * ButterKnife. onBindViewHolder then loads the image with Glide from the file URL kept in
 * ClsSharedPreference, sizes the row, fills its texts and price, and wires a click that opens a
 * training screen keyed by the record's uuid.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_All_Train extends RecyclerView.Adapter<Adapter_All_Train.ViewHolder> {
    /**
     * Holds the caller's list exactly as passed to setData; getData returns the same reference, so
     * changes made through either side are seen by the adapter.
     */
    public List<Obj_Data> listinfo;
    public Context continst;
    public ClsSharedPreference sharedPreference;
    /**
     * Scratch value overwritten on each bind with the current row's price; it carries nothing
     * between rows.
     */
    public String price;
    public Number_Formater_Aln number_formater_aln;
    /**
     * Compared against "offline" and "main"; any other value takes the full bind without the width
     * change.
     */
    public String mode;
    /**
     * Read only in modes other than "offline", where it decides whether a click may lead to the
     * percent screen.
     */
    public boolean isMain;

    public DbAdapter dbAdapter;

    public Adapter_All_Train(Context c, String mode, boolean isMain) {
        continst = c;
        this.mode = mode;
        this.isMain = isMain;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Requires setData to have run first, because listinfo has no default list.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Offline rows get only the image and the width; title, category, price and click listener
        // stay as the inflated layout has them.
        if (mode.equals("offline")) {

            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().bitmapTransform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(holder.iv_train);

            ViewGroup.LayoutParams params = holder.cl_Item.getLayoutParams();
            // Integer division happens before doubling: a screen size value of 1083 gives 1083 / 5
            // = 216, then 432, roughly two fifths of it.
            params.width = Global.getSizeScreen(continst) / 5 * 2;
            holder.cl_Item.setLayoutParams(params);

        } else {
            // A new formatter is made on every non-offline bind and kept in the field for the
            // default price case.
            number_formater_aln = new Number_Formater_Aln();

            if (mode.equals("main")) {
                ViewGroup.LayoutParams params = holder.cl_Item.getLayoutParams();
                params.width = Global.getSizeScreen(continst) / 5 * 2;
                holder.cl_Item.setLayoutParams(params);
            }

            holder.tv_title.setText((listinfo.get(position).getTitle()));
            holder.tv_category.setText((listinfo.get(position).getParent_title()));

            // "0" is free, "-2" is already paid, "-1" and "-3" hide the price
            price = listinfo.get(position).getPrice();
            // Reset to visible before the switch because a recycled holder may still be invisible
            // from an earlier "-1" or "-3" row.
            holder.tv_price.setVisibility(View.VISIBLE);
            switch (price) {
                case "0":
                    holder.tv_price.setText("رایگان");
                    break;
                case "-1":
                    holder.tv_price.setVisibility(View.INVISIBLE);
                    break;
                case "-2":
                    holder.tv_price.setVisibility(View.VISIBLE);
                    holder.tv_price.setText("پرداخت شده");
                    break;
                case "-3":
                    holder.tv_price.setVisibility(View.INVISIBLE);
                    break;
                // Any other string is taken as an amount, passed through GetMoneyFormat and then
                // replaceEngToArb, with a fixed suffix appended.
                default:
                    holder.tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.
                            GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                    break;
            }

            // Same Glide request as the offline branch: the stored file URL is prefixed to the
            // record's image path, corners are rounded with a 15 pixel radius, and
            // DiskCacheStrategy.ALL is used.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder_large)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().bitmapTransform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .into(holder.iv_train);

            // With isMain set, the percent flag is read when the row is tapped, not when it is
            // bound, so changing the preference changes where rows that are already bound lead.
            if (isMain) {
                // The listener reads listinfo at the position captured when the row was bound.
                holder.cl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sharedPreference.get_Percent_Active()) {
                            // Both target screens receive the record's uuid under the same extra
                            // key, product_uuid.
                            Intent intent = new Intent(continst, Act_Training_Single_Percent.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            continst.startActivity(intent);
                        } else {
                            Intent intent = new Intent (continst, Act_Training_Single.class);
                            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                            continst.startActivity(intent);
                        }
                    }
                });
            } else {
                holder.cl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(continst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    }
                });
            }
        }


    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself, while
        // viewGroup still supplies the layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_train_main,
                viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the reference only; nothing here notifies the RecyclerView, so a caller replacing the
     * data of an attached adapter must do that itself.
     */
    public void setData(List<Obj_Data> newslinfo) {
        listinfo = newslinfo;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; the annotated
     * fields are filled and cleared by Adapter_All_Train$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.tv_category)
        public TextView tv_category;
        @BindView(R.id.iv_train)
        public ImageView iv_train;
        @BindView(R.id.cl_Item)
        public ConstraintLayout cl_Item;
        @BindView(R.id.layout_clickable)
        public ConstraintLayout cl_click;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here, before any onBindViewHolder call, ensures the view fields are set
            // before they are read.
            ButterKnife.bind(this, itemView);
        }
    }
}
