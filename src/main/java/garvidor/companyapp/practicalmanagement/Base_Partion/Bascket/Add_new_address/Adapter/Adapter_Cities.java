/*
 * Array adapter that shows a list of Obj_Provinces items by name, using one layout resource both
 * for the collapsed item and for each drop-down row. The list is passed in raw and read back as
 * Obj_Provinces, so each element must be an Obj_Provinces or the cast in createItemView fails.
 * Each call inflates a fresh row; nothing is reused or cached.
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

public class Adapter_Cities extends ArrayAdapter<String> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;
    private final List<Obj_Provinces> items;

    /**
     * The same list goes to the superclass, which sizes the adapter from it, and to items, which
     * supplies the text.
     */
    public Adapter_Cities(@NonNull Context context, int resource, @NonNull List objects) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = objects;
        this.mResource = resource;
    }

    /**
     * convertView is not used. Every row is inflated new, so hiding view1 for position 0 cannot
     * carry over to another row through reuse.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = mInflater.inflate(mResource, parent, false);
        TextView txtCitiesProvinces = (TextView) view.findViewById(R.id.txtCitiesProvinces);
        View view1 = view.findViewById(R.id.view1);
// The view with id view1 is hidden only on the first row; every other row keeps the layout's
// default visibility.
if (position==0){view1.setVisibility(View.GONE);}
        txtCitiesProvinces.setText(items.get(position).getName());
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
