/*
 * Lists the course entries stored in the local database for one training, given by the
 * uuid_training extra, and for the logged-in user's uuid. onCreate binds the views and sends users
 * who are not logged in to the login screen. It then builds the adapter and loads the first list.
 * onResume runs the same query each time the screen comes back, so the first start queries twice.
 * A message view replaces the list when the query returns nothing.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter.Adapter_Offline_Course;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Offline_Course extends AppCompatActivity {
    public Adapter_Offline_Course adapter;
    public List<Obj_Data> list_Info;
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbInst;
    public String uuid_training, train_name;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its custom fonts to the views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    public void initi() {

        adapter = new Adapter_Offline_Course(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        list_Info = new ArrayList<>();
        rvList.setHasFixedSize(false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The database is opened only around the single query and closed right after it.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        adapter.setData(list_Info);
        rvList.setAdapter(adapter);

    }


    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        finish();
        // Called right after finish so the scale animations replace the default exit transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        uuid_training = getIntent().getStringExtra("uuid_training");
        train_name = getIntent().getStringExtra("train_name");
        sharedPreference = new ClsSharedPreference(contInst);
        // Calling finish inside onCreate makes Android skip onStart and onResume, so onResume
        // never runs while dbInst and list_Info are still unset.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
            return;
        }
        dbInst = new DbAdapter(contInst);
        // Concatenating with an empty string turns a missing train_name extra into the text null
        // instead of throwing.
        tv_title.setText("" + train_name);
        tvNoitem.setText("فصلی یافت نشد");
        initi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the list object the adapter currently holds before the query returns a new one.
        list_Info.clear();
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        tvNoitem.setVisibility(list_Info.size() == 0 ? View.VISIBLE : View.GONE);

        adapter.setData(list_Info);
        // Setting the adapter again makes the RecyclerView discard its old row views and bind
        // every row afresh from the new list.
        rvList.setAdapter(adapter);

    }
}
