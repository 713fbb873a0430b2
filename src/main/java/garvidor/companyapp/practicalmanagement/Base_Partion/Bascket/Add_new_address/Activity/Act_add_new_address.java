/*
 * Collects a province, a city, a street address and a postal code and sends them through the
 * presenter, which answers through the view callbacks below. onCreate loads the province list.
 * Response_provinces fills the province spinner; the spinner then reports a selection, which loads
 * that province's cities, and Response_cities fills the city spinner. When editing,
 * wantedProvinceId and wantedCityId steer the two selections to the stored address once each list
 * arrives. Both spinners hold a prompt at index 0 ahead of the server's items, so spinner
 * positions index straight into provinces and cities. A 401 on any request ends in SetLogOut.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Cities;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Provinces;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Adds a delivery address, or edits one when started with "type"="edit" and the address's
 * postal_code, address, city_id, provinceId and communication_uuid. Province, city, address and
 * postal code are all required. The first row of each spinner is a prompt, not a choice.
 */
public class Act_add_new_address extends AppCompatActivity implements Add_new_addressView, UnauthorizedView {
    /**
     * Set by the component's inject_new_address in onCreate; null until then.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public Spinner sp_province;
    public Spinner sp_city;
    public EditText et_address;
    public EditText et_postal_code;
    public TextView tv_title;
    public TextView tv_submit;
    public AVLoadingIndicatorView AVLoading;
    public View rlMain;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public Add_new_addressPresenter presenter;
    /**
     * Both lists are replaced, not changed in place, whenever a list arrives; once filled, index 0
     * is the prompt.
     */
    public List<Obj_Provinces> provinces = new ArrayList<>();
    public List<Obj_Provinces> cities = new ArrayList<>();
    public boolean edit;
    /**
     * Stays empty for a new address; for an edit it holds the communication_uuid extra and is sent
     * with the changed fields.
     */
    public String communication_uuid = "";
    /**
     * The province and city to select once their lists arrive (the edited address's); 0 = none.
     */
    public int wantedProvinceId;
    public int wantedCityId;
    /**
     * The province whose cities the city spinner holds (or is loading); 0 = none.
     */
    public int citiesOfProvince;
    /**
     * Set by SetLogOut so that a second 401 does not start another logout.
     */
    public boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        contInst = this;
        sp_province = findViewById(R.id.sp_province);
        sp_city = findViewById(R.id.sp_city);
        et_address = findViewById(R.id.et_address);
        et_postal_code = findViewById(R.id.et_postal_code);
        tv_title = findViewById(R.id.tv_title);
        tv_submit = findViewById(R.id.tv_submit);
        AVLoading = findViewById(R.id.AVLoading);
        rlMain = findViewById(R.id.rlMain);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both retry buttons only reload the provinces.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> loadProvinces());
        findViewById(R.id.tvRetry).setOnClickListener(v -> loadProvinces());
        tv_submit.setOnClickListener(v -> submit());

        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_new_address(this);
        presenter = new Add_new_addressPresenter(retrofitApiInterface, this, this);

        Intent intent = getIntent();
        // Comparing against the literal also covers a missing extra, which counts as adding a new
        // address.
        edit = "edit".equals(intent.getStringExtra("type"));
        if (edit) {
            communication_uuid = intent.getStringExtra("communication_uuid");
            et_address.setText(intent.getStringExtra("address"));
            et_postal_code.setText(intent.getStringExtra("postal_code"));
            wantedProvinceId = intent.getIntExtra("provinceId", 0);
            // An id is 0 when its extra is missing, and positionOf maps 0 to the prompt.
            wantedCityId = intent.getIntExtra("city_id", 0);
        }
        tv_title.setText(edit ? R.string.edit_address : R.string.add_address);

        // Gives the city spinner only its prompt until a province is chosen.
        setCities(new ArrayList<>());
        sp_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner may report the same province again (a new layout): its cities and
                // the city picked in them stay.
                int province_id = position > 0 ? provinces.get(position).getId() : 0;
                if (province_id == citiesOfProvince) return;
                // Recorded before the request, so a repeat report of the same province while its
                // cities load does not fetch them again.
                citiesOfProvince = province_id;
                // Example: picking the prompt after province 5 sets citiesOfProvince to 0 and
                // leaves the city spinner with only its prompt.
                if (province_id > 0) {
                    presenter.getCities(province_id);
                } else {
                    setCities(new ArrayList<>());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadProvinces();
    }

    public void loadProvinces() {
        // Without a connection no request is made; the no-connection panel's button calls this
        // again.
        if (Global.NetworkConnection()) {
            presenter.getProvinces();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the name-only first row that stands for no choice.
     */
    private static Obj_Provinces prompt(String name) {
        Obj_Provinces item = new Obj_Provinces();
        item.setName(name);
        return item;
    }

    private static int positionOf(List<Obj_Provinces> list, int id) {
        // Starts at 1 so the prompt at index 0 is never matched; returns 0, the prompt, when id is
        // 0 or is not in the list.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getId() == id) return i;
        }
        return 0;
    }

    private void setCities(List<Obj_Provinces> list) {
        cities = new ArrayList<>();
        cities.add(prompt("انتخاب شهر"));
        cities.addAll(list);
        sp_city.setAdapter(new Adapter_Cities(contInst, R.layout.spinner_cities_provinces, cities));
        // Example: editing an address in city 12 selects the row whose id is 12 once the cities
        // arrive; a new address selects the prompt.
        sp_city.setSelection(positionOf(cities, wantedCityId));
    }

    /**
     * Saves the address once every field is filled in.
     */
    public void submit() {
        String address = et_address.getText().toString().trim();
        String postal_code = et_postal_code.getText().toString().trim();
        // Position 0 is the prompt and -1 means nothing selected, so the <= 0 test rejects both.
        int province = sp_province.getSelectedItemPosition();
        int city = sp_city.getSelectedItemPosition();
        if (province <= 0 || city <= 0 || address.isEmpty() || postal_code.isEmpty()) {
            Toast.makeText(contInst, "لطفا همه موارد را تکمیل نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            // The city id comes from cities at the spinner's position; the two line up because the
            // spinner's adapter is built on that same list. For a new address communication_uuid
            // is empty.
            presenter.set_address(sharedPreference.get_api_token(), sharedPreference.get_uuid(), communication_uuid,
                    address, postal_code, cities.get(city).getId(), 0);
        }
    }

    @Override
    public void Response_provinces(Ser_Provinces_City response) {
        provinces = new ArrayList<>();
        provinces.add(prompt("انتخاب استان"));
        provinces.addAll(response.getList_data());
        sp_province.setAdapter(new Adapter_Provinces(contInst, R.layout.spinner_cities_provinces, provinces));
        // This selection makes the spinner report the province, which loads its cities.
        sp_province.setSelection(positionOf(provinces, wantedProvinceId));
    }

    @Override
    public void Response_cities(Ser_Provinces_City response) {
        // Must run before wantedCityId is cleared, because setCities selects by it.
        setCities(response.getList_data());
        // The edited address's city is picked once; later province changes start unpicked.
        wantedCityId = 0;
    }

    @Override
    public void onServerFailure_provinces(Ser_Provinces_City response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry panel's button reloads the provinces.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_cities(Ser_Provinces_City response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Clearing it means a later report of that province requests its cities again instead of
        // being skipped.
        citiesOfProvince = 0;
        // The city spinner falls back to its prompt alone, so submit reports the form as
        // incomplete until cities load.
        setCities(new ArrayList<>());
    }

    @Override
    public void showWait() {
        // A new request hides the no-connection and retry panels while it runs.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_submit() {
        // The submit button is made invisible rather than gone, so the layout does not shift and
        // the button cannot be tapped again while the request runs.
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_submit() {
        AVLoading.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_submit(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response_submit(Ser_Status_Change response) {
        // When status is false the screen stays open with the entered values, so the user can send
        // them again.
        if (response.isStatus()) {
            Toast.makeText(contInst, "آدرس ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(contInst, "مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_submit(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Once only: more than one of this screen's requests may answer 401.
        if (loggingOut) return;
        loggingOut = true;
        // The logout request is sent, but the local session is cleared right away without waiting
        // for its answer.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TASK together with NEW_TASK drops every screen of the task, so Back cannot return
        // to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        loggedOut();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        loggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        loggedOut();
    }

    private void loggedOut() {
        if (loggingOut) return;
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
