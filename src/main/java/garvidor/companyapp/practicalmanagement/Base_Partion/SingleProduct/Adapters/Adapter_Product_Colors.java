/*
 * Shows product color swatches and tracks which one is selected. Each bind paints an oval filled
 * with the item's hex code, outlines white in gray, sizes the swatch box to a ninth of
 * Global.getSizeScreen, and marks the row at row_index as selected. A click stores its position in
 * row_index and rebinds every row. That moves the selection and updates selectedId, which is read
 * through return_selected_id_color.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Obj_Color;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Product_Colors extends RecyclerView.Adapter<Adapter_Product_Colors.ItemViewHolder> {
    public List<Obj_Color> listinfo;
    public Context continst;
    /**
     * Starts at 0, so the first swatch appears selected before any click.
     */
    public int row_index;
    public String selectedId;
    /**
     * Starts at 1 and becomes 2 after position 0 is first bound, so the early selectedId
     * assignment runs once per adapter.
     */
    public int bindState = 1;

    public Adapter_Product_Colors(Context cont) {
        this.continst = cont;
    }

    /**
     * setData keeps the caller's list rather than a copy, so this empties the caller's list too.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Color> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Color> listinfo_) {
        listinfo = listinfo_;
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.rooot.getLayoutParams();
        // Integer division: a getSizeScreen value of 1000 gives a 111 by 111 box.
        lp.width = Global.getSizeScreen(continst) / 9;
        lp.height = Global.getSizeScreen(continst) / 9;
        holder.rooot.setLayoutParams(lp);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
       if (position == 0 && bindState == 1) {
            selectedId = listinfo.get(position).getId();
            bindState++;
        }
        Obj_Color item = listinfo.get(position);
        GradientDrawable shape = new GradientDrawable();
        // Only the exact strings #FFFFFF and #ffffff get the 1-pixel gray stroke; a mixed-case
        // white such as #FfFfFf is filled without it.
        if (listinfo.get(position).getCode().equals("#FFFFFF") || listinfo.get(position).getCode().equals("#ffffff"))
            shape.setStroke(1, continst.getResources().getColor(R.color.gray_e2e2e2));
        shape.setShape(GradientDrawable.OVAL);
        // Color.parseColor throws IllegalArgumentException for a code it cannot parse.
        shape.setColor(Color.parseColor(listinfo.get(position).getCode()));
        holder.iv_color.setBackground(shape);

        holder.tv_title.setText(listinfo.get(position).getName());

        // The row matching row_index also becomes the reported selectedId, overriding the value
        // set for position 0.
        if (row_index==position) {
            holder.rooot.setSelected(true);
            selectedId = listinfo.get(position).getId();
        } else {
            holder.rooot.setSelected(false);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time; notifyDataSetChanged rebinds all rows, so
                // the old selection clears and the new one is set.
                row_index = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    public String return_selected_id_color() {
        return selectedId;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_color)
        public ImageView iv_color;
        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.rooot)
        public RelativeLayout rooot;

        @BindView(R.id.root)
        public RelativeLayout root;

        public ItemViewHolder(View view) {
            super(view);
            // A binding failure is logged and then raised again with its original cause.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }
}
