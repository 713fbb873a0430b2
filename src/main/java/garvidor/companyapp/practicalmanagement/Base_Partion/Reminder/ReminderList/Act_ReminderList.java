/*
 * Shows the reminders stored for one train id in a vertical RecyclerView, with a button that opens
 * the add screen. onCreate binds the views, reads the id and name from the launching Intent and
 * sets fixed labels. onResume then reloads the list from the local database through createAdapter,
 * so rows changed on the add screen appear when the user returns. The list adapter shares the
 * loaded list and the static empty-message view.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Adapter.Adapter_Reminder_list;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.practicalmanagement.R;

public class Act_ReminderList extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.cl_add_conversation)
    public ConstraintLayout cl_add_conversation;
    @BindView(R.id.tv_add_conversation)
    public CustomTextView tv_add_conversation;
    public Context contInst;
    public LinearLayoutManager layoutManager;
    public Adapter_Reminder_list adapter_reminder_list;
    public DbAdapter dbAdapter;
    public ClsSharedPreference sharedPreference;
    /**
     * Static so the list adapter can show the empty message after deleting the last row; it holds
     * this activity's view from onCreate until onDestroy.
     */
    public static TextView tv_noItem;
    public String train_uuid,train_name;
    public List<Obj_reminder> listinfo;



    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }


    @OnClick(R.id.tv_add_conversation)
    public void cl_add_conversation(){
        Intent mainIntent = new Intent(this, Act_AddReminder.class);
        // The key is spelled "tarin_uuid", and it must match the key read in onCreate and the one
        // the list adapter sends for edits.
        mainIntent.putExtra("tarin_uuid",train_uuid);
        mainIntent.putExtra("train_name",train_name);
        startActivity(mainIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load as well as the reload after
        // returning from the add or edit screen.
        createAdapter();
    }

    @Override
    public void onDestroy() {
        // Clears the static only while it still holds this activity's view. This keeps a newer
        // instance's reference, set in its own onCreate, from being wiped.
        if (tv_noItem == findViewById(R.id.tvNoitem))
            tv_noItem = null;
        super.onDestroy();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context so the Calligraphy library can apply its fonts to views inflated by
        // this activity.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        // Must be set here, before onResume, because createAdapter writes to it on the first load.
        tv_noItem = findViewById(R.id.tvNoitem);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);

        train_uuid = getIntent().getStringExtra("tarin_uuid");
        train_name = getIntent().getStringExtra("train_name");

        tv_title.setText("یادآوری");
        cl_add_conversation.setVisibility(View.VISIBLE);
        tv_add_conversation.setText("افزودن یادآوری");

    }


    public void createAdapter() {
        listinfo = new ArrayList<>();
        // The database is opened only for this query and closed right after.
        dbAdapter.open();
        listinfo.addAll(dbAdapter.SELECT_Reminder_By_TrainUuid(train_uuid));
        dbAdapter.close();
        // An empty result shows the not-found message and a non-empty one hides it, so the message
        // tracks each reload.
        if (listinfo.size() == 0) {
            tv_noItem.setVisibility(View.VISIBLE);
            tv_noItem.setText("یادآوری یافت نشد");
        } else
            tv_noItem.setVisibility(View.GONE);

        // Builds a new adapter on every reload. The adapter keeps this same listinfo object, so
        // rows it deletes also leave this activity's list.
        adapter_reminder_list = new Adapter_Reminder_list(contInst);
        layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setNestedScrollingEnabled(true);
        // The data must be set before setAdapter, because getItemCount reads the list and would
        // fail on a null one.
        adapter_reminder_list.setData(listinfo);

        rvList.setAdapter(adapter_reminder_list);
    }
}
