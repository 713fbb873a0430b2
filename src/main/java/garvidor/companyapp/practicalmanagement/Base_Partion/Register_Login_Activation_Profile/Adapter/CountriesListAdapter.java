package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Locale;

/**
 * Spinner of the country codes of R.array.CountryCodes, whose entries read "code,ISO" ("98,IR").
 * Each row shows "+code ISO"; getCountryCode gives the code alone, without "+".
 */
public class CountriesListAdapter extends ArrayAdapter<String> {

    public Context context;
    public String[] values;

    public CountriesListAdapter(Context context, String[] values) {
        super(context, android.R.layout.simple_spinner_item, values);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.context = context;
        this.values = values;
    }

    public String getCountryCode(int position) {
        return values[position].split(",")[0].trim();
    }

    public String getCountryIso(int position) {
        String[] parts = values[position].split(",");
        return parts.length > 1 ? parts[1].trim() : "";
    }

    /**
     * The row of the country the device is in: the SIM's country, else the network's, else the
     * locale's; -1 when none of them is in the list.
     */
    public int getPositionForDeviceCountry() {
        String iso = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
            if (iso == null || iso.isEmpty()) iso = tm.getNetworkCountryIso();
        }
        if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
        if (iso == null || iso.isEmpty()) return -1;
        for (int i = 0; i < values.length; i++) {
            if (getCountryIso(i).equalsIgnoreCase(iso)) return i;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        ((TextView) view).setText("+" + getCountryCode(position) + " " + getCountryIso(position));
        return view;
    }
}
