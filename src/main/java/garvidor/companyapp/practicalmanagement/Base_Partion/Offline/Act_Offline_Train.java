/*
 * Shows the signed-in user's offline training records in a vertical list, and sends a user without
 * a session to the login screen. onCreate asks for external storage read and write permission when
 * either is missing, checks the login state, and then calls initi. initi builds the adapter, loads
 * the rows for the stored user uuid from the local database and attaches them. onResume repeats
 * the load, so the list is read again each time the screen comes back to the front. The
 * empty-state text is shown only when the query returns no rows.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter.Adapter_Offline_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

public class Act_Offline_Train extends AppCompatActivity {
    /**
     * Rows currently handed to the adapter; each load puts a new list from the query here instead
     * of filling the old one.
     */
    public List<Obj_Data> list_Info;
    public Adapter_Offline_Train adapter;
    public LinearLayoutManager mLayoutManager;
    public Context contInst;
    /**
     * Opened just before each query and closed right after it, in both initi and onResume.
     */
    public DbAdapter dbInst;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public ClsSharedPreference sharedPreference;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its font handling to the
        // views this activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the scale animations replace the default closing transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        String[] PERMISSIONS =
                {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
        // The permission prompt does not block, so the screen goes on loading without waiting for
        // the answer; request code 1 tags that request.
        if (!hasPermissions(Act_Offline_Train.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(Act_Offline_Train.this, PERMISSIONS, 1);
        }

        // The return keeps dbInst and initi from being set up in an activity that is already
        // finishing and has no user.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
            return;
        }
        tv_title.setText(R.string.list_offline_train);
        dbInst = new DbAdapter(contInst);
        tvNoitem.setText(R.string.no_item);
        initi();
    }

    public void initi() {
        /**
         * configure data
         */
        adapter = new Adapter_Offline_Train(contInst, Global.getSizeScreen(contInst));
        list_Info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        dbInst.open();
        // Rows are filtered by the uuid saved in shared preferences for the current user.
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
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
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Returns true below API 23, or when context or permissions is null, because no check is made
     * then. Otherwise it returns false at the first permission not granted. For example, with read
     * granted and write denied, the loop returns false on write.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        dbInst.open();
        list_Info.clear();
        // Reloads from the database so that rows changed while this screen was in the background
        // appear; the cleared list is replaced by the query result.
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }
}
