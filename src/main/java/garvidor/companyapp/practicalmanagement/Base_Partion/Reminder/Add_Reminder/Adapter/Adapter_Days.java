/*
 * Feeds a list of strings into a spinner-style ArrayAdapter, building each row from the given
 * layout resource for both the closed spinner and its drop-down. getView and getDropDownView both
 * go through one row builder, which sets the text, shades odd rows gray and hides view1 on the
 * first row.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import garvidor.companyapp.practicalmanagement.R;

public class Adapter_Days extends ArrayAdapter<String> {

    public final List<String> items;
    public final LayoutInflater Inflater;
    public final Context context;
    public final int Resource;

    public Adapter_Days(@NonNull Context context, int resource, @NonNull List<String> items) {
        super(context, resource, items);
        Inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        Resource = resource;
    }

    /**
     * Inflates a new row from Resource on every call. The layout must contain txtCitiesProvinces,
     * cl_parent and view1, or the lookups return null and the calls below fail. Rows alternate:
     * positions 1, 3 and 5 get gray, while 0, 2 and 4 keep the layout's own background.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = Inflater.inflate(Resource, parent, false);

        TextView city_name = view.findViewById(R.id.txtCitiesProvinces);
        ConstraintLayout cl_parent =  view.findViewById(R.id.cl_parent);
            if(position%2 != 0)
                 cl_parent.setBackgroundColor(context.getResources().getColor(R.color.gray_dddddd));

        city_name.setTextSize(14);
        View view1 = view.findViewById(R.id.view1);
        // Only the first row hides view1; every later row shows it.
        if(position==0){
           view1.setVisibility(View.GONE);
        }
        city_name.setText(items.get(position));
        return view;
    }

    /**
     * The drop-down uses the same builder as the closed view, so both look alike.
     */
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
