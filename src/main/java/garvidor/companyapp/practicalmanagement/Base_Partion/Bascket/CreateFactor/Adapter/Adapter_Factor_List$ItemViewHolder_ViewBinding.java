/*
 * Connects Adapter_Factor_List.ItemViewHolder to its row layout. The constructor looks up four
 * CustomTextView children of source by id and stores them in the holder's fields, and unbind later
 * clears them. Utils.findRequiredViewAsType throws if a view is missing or has another type, so
 * the layout ids and these lookups must change together.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Factor_List$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs, and null after that.
     */
    public Adapter_Factor_List.ItemViewHolder target;

    @UiThread
    public Adapter_Factor_List$ItemViewHolder_ViewBinding(Adapter_Factor_List.ItemViewHolder target, View source) {
        this.target = target;

        target.tvTotalPriceFactorList = Utils.findRequiredViewAsType(source, R.id.tv_total_price_factorList, "field 'tvTotalPriceFactorList'", CustomTextView.class);
        target.tvPriceFactorList = Utils.findRequiredViewAsType(source, R.id.tv_price_factorList, "field 'tvPriceFactorList'", CustomTextView.class);
        target.tvCountFactorList = Utils.findRequiredViewAsType(source, R.id.tv_count_factorList, "field 'tvCountFactorList'", CustomTextView.class);
        target.tvProductNameFactorList = Utils.findRequiredViewAsType(source, R.id.tv_productName_factorList, "field 'tvProductNameFactorList'", CustomTextView.class);
        Utils.findRequiredView(source, R.id.v_horizentalLine, "field 'vHorizentalLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Factor_List.ItemViewHolder target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalPriceFactorList = null;
        target.tvPriceFactorList = null;
        target.tvCountFactorList = null;
        target.tvProductNameFactorList = null;
    }
}
