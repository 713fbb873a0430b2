/*
 * Shows a list of attribute choices for one product, each row drawn either as a round color swatch
 * or as a text label, and tracks which row is selected. setData must supply the list before the
 * adapter is used, because getItemCount and binding read listinfo directly. On bind, each row is
 * sized from the screen, drawn, and marked selected when its position equals row_index. A tap
 * updates row_index, reports the position and title to the OnclickListener, and rebinds every row
 * so the highlight moves. The uuid of the highlighted row is kept in selectedUuid for
 * return_selected_id_size.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Single_attributes extends RecyclerView.Adapter<Adapter_Single_attributes.ItemViewHolder> {

    public List<Obj_Data> listinfo;
    public Context continst;
    /**
     * Position of the highlighted row; it starts at 0, so the first row shows as selected before
     * any tap.
     */
    public int row_index;
    public OnclickListener listener;
    /**
     * Is 1 until position 0 has been bound once and 2 afterwards, so the first-bind default of
     * selectedUuid is taken only once.
     */
    public int firstSelectDone = 1;
    public String selectedUuid;

    public Adapter_Single_attributes(Context context) {
        this.continst = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_attributes, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view, listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        setsize(holder);

        // A description starting with '#' is a color swatch, otherwise it is shown as text
        if (listinfo.get(position).getDescription().charAt(0) == '#') {
            // Swatch case: an 18dp oval filled with the description's color, which must be a
            // string Color.parseColor accepts, such as #FF0000. Exactly "#FFFFFF" or "#ffffff"
            // also gets a 1px gray stroke so the white dot has an edge; a mixed-case "#FFffFF"
            // gets none.
            GradientDrawable drawable = new GradientDrawable();
            if(listinfo.get(position).getDescription().equals("#FFFFFF") || listinfo.get(position).getDescription().equals("#ffffff")){
                drawable.setStroke(1,continst.getResources().getColor(R.color.gray_e2e2e2));
            }
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(listinfo.get(position).getDescription()));
            ViewGroup.LayoutParams params1 = holder.tv_title.getLayoutParams();
            params1.height = Global.converDpToPixel(18,continst);
            params1.width = Global.converDpToPixel(18,continst);
            holder.tv_title.setLayoutParams(params1);
            holder.tv_title.setBackground(drawable);
        } else {
            holder.tv_title.setText(listinfo.get(position).getDescription());
        }


        if(position == 0 && firstSelectDone == 1){
            selectedUuid=listinfo.get(position).getUuid();
            firstSelectDone =2;
        }

        holder.rooot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind; notifyDataSetChanged rebinds every
                // row, so each listener is replaced with one holding the current position.
                row_index = position;
                listener.OnclickListener(row_index,getData().get(position).getTitle());
                notifyDataSetChanged();
            }
        });
        // Selection is re-evaluated on every bind because holders are recycled, and the else
        // branch clears a highlight left over from another position. Binding the selected row also
        // refreshes selectedUuid, so after a tap it follows the tapped row.
        if (row_index == position) {
            holder.rooot.setSelected(true);
            selectedUuid=listinfo.get(position).getUuid();
        } else {
            holder.rooot.setSelected(false);
        }
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.rooot)
        public RelativeLayout rooot;

        /**
         * A binding failure, such as a missing or mistyped view id, is rethrown unchecked so
         * holder creation fails at once.
         */
        public ItemViewHolder(View itemView, Adapter_Single_attributes.OnclickListener mClickListener) {
            super(itemView);
            try{
                ButterKnife.bind(this, itemView);

            }catch (Exception e){
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Makes each row a square of one ninth of Global.getSizeScreen; for a value of 1080 that is
     * 120 by 120 pixels, with integer division dropping any remainder.
     */
    public void setsize(ItemViewHolder itemholder) {
        ViewGroup.LayoutParams params = itemholder.rooot.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 9;
        params.height = Global.getSizeScreen(continst) / 9;
        itemholder.rooot.setLayoutParams(params);

    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }


    /**
     * Empties the same list object that was handed to setData, so the caller's list is emptied
     * too; the adapter is not notified.
     */
    public void clear() {
        listinfo.clear();
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        void OnclickListener(int position,String title);
    }
    /**
     * Returns the uuid of the highlighted row as of the last bind, or null if no row has been
     * bound yet.
     */
    public String return_selected_id_size(){
        return selectedUuid;
    }
}
