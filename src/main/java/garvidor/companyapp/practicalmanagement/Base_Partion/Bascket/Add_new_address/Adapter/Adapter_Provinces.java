/*
 * Array adapter with the same behaviour as Adapter_Cities: it shows Obj_Provinces items by name
 * and uses one layout for the collapsed item and each drop-down row. It stores the raw list passed
 * in, so the list must hold Obj_Provinces elements. Each row is inflated afresh, and the first row
 * hides its view1.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Provinces extends ArrayAdapter<String> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    private final List<Obj_Provinces> items;

    /**
     * The same list backs both the superclass's item count and the items field read in
     * createItemView.
     */
    public Adapter_Provinces(@NonNull Context context, int resource, @NonNull List objects) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = objects;
        this.mResource = resource;
    }

    /**
     * Always inflates a new view and ignores convertView. That is why setting view1 to GONE for
     * position 0 needs no matching reset for the other rows.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = mInflater.inflate(mResource, parent, false);
        TextView txtCitiesProvinces = (TextView) view.findViewById(R.id.txtCitiesProvinces);
        View view1 = view.findViewById(R.id.view1);


        txtCitiesProvinces.setText(items.get(position).getName());
        // Only the first row drops view1, so the order of this step and setText does not matter.
        if (position==0){view1.setVisibility(View.GONE);}
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }
}
