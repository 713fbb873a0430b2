/*
 * Screen for adding or editing a reminder. It reads any existing values from the launching intent,
 * fills the form through edite when a title was passed, and lets the user pick a weekday or every
 * day in the spinner, a time through the time picker dialog, and sound on or off. On submit it
 * validates the form and builds an Obj_reminder. It then either inserts that reminder or updates
 * the row with the passed id through DbAdapter, and closes. Whether the title extra is present is
 * the one switch between adding and editing, checked in both onCreate and tv_submit.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder.Adapter.Adapter_Days;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomEditText;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.practicalmanagement.R;

public class Act_AddReminder extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener{
    public Context contInst;
    public boolean changetime;

    @BindView(R.id.et_title)    public CustomEditText et_title;
    @BindView(R.id.et_description)    public CustomEditText et_description;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.tv_time_reminder) public CustomTextView tv_time_reminder;
    @BindView(R.id.tv_change_time) public CustomTextView tv_change_time;
    @BindView(R.id.tv_submit) public CustomTextView tv_submit;
    @BindView(R.id.rb_sound_off) public RadioButton rb_sound_off;
    @BindView(R.id.rb_Sound_on) public RadioButton rb_Sound_on;
    @BindView(R.id.spinnerDay)    public Spinner spinnerDay;
    /**
     * Sound flag stored with the reminder, 1 for on and 0 for off; tv_submit overwrites it from
     * the radio buttons, and it stays 1 if neither is checked.
     */
    public int sound = 1;

    public ClsSharedPreference sharedPreference;
    public String time , hour ,  title , content ,train_uuid ,train_name;
    /**
     * Both fall back to 0 when the intent lacks the extra, so a missing day selects the first
     * spinner entry and a missing sound selects off.
     */
    public Integer   selected_day , get_sound ;
    /**
     * Row id used only by the update path; it defaults to 0 when absent.
     */
    public Integer id_reminder;
    public int day ;

    public DbAdapter dbAdapter;
    public Adapter_Days adapter_days;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to the views this
        // activity inflates.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        contInst = this;

        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        selected_day = getIntent().getIntExtra("day" , 0);
        time = getIntent().getStringExtra("time");
        id_reminder = getIntent().getIntExtra("id" , 0);
        get_sound = getIntent().getIntExtra("sound" , 0);

        tv_title.setText("افزودن یادآوری");
        et_title.setMaxWidth(Global.getSizeScreen(this));

        train_uuid = getIntent().getStringExtra("tarin_uuid");
        train_name = getIntent().getStringExtra("train_name");

        // The order matters because the spinner position is saved as the reminder day: index 0 is
        // the first weekday entry and index 7 is the every-day entry that tv_submit checks.
        List<String> list = new ArrayList<>();
        list.add("شنبه");
        list.add("یکشنبه");
        list.add("دوشنبه");
        list.add("سه شنبه");
        list.add("چهارشنبه");
        list.add("پنج شنبه");
        list.add("جمعه");
        list.add("هر روز");

        adapter_days = new Adapter_Days(Act_AddReminder.this, R.layout.spinner_cities_provinces, list);
        spinnerDay.setAdapter(adapter_days);

        spinnerDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l){
                parent.getItemAtPosition(i).toString();
               // Each selected item view gets a white background.
               view.setBackgroundColor(getResources().getColor(R.color.white));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){}
        });

        // an incoming title means an existing reminder is being edited
        if (title != null){
            edite();
        }
    }

    private void edite() {
        tv_change_time.setText("تغییر زمان");
        et_title.setText(title);
        et_description.setText(content);
        tv_time_reminder.setText(time);
        tv_submit.setText(getResources().getString(R.string.edite));
        // Selecting by index relies on the saved day being a spinner position from 0 to 7.
        spinnerDay.setSelection(selected_day);
        if (get_sound == 0){
           rb_sound_off.setChecked(true);
        } else {
            rb_Sound_on.setChecked(true);
        }
    }

    /**
     * Checks run in the order title, description, time; only the first failing check shows a
     * toast, and the method returns true only when all three pass.
     */
    private boolean validate(){
        boolean state = false;
        // Each text field needs at least 3 characters, so "ab" fails and "abc" passes; the length
        // check already covers the empty case.
        if (!et_title.getText().toString().isEmpty() && et_title.getText().toString().length() >= 3){
            if (!et_description.getText().toString().isEmpty() && et_description.getText().toString().length() >= 3){

                // The time passes unless the field still shows this fixed prompt text, so a time
                // loaded by edite or set by onTimeSet counts as chosen.
                if (!tv_time_reminder.getText().toString().equals("زمان دریافت یادآوری را انتخاب نمایید")){
                    state = true;
                } else {
                    Toast.makeText(contInst, " زمان یادآوری را چك كنيد", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(contInst, "لطفا متن یادآور وارد نمایید", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(contInst, "لطفا عنوان خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        }
        return state;
    }

    @OnClick(R.id.iv_back)
   public void back() {
        finish();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Minutes are zero-padded but hours are not: 9 and 5 give "9:05", and 14 and 30 give
        // "14:30". This text is what tv_submit stores as the time.
        if (minute < 10){
            hour = hourOfDay + ":" + "0" + minute;
        } else {
            hour = hourOfDay + ":" + minute;
        }

        tv_time_reminder.setText("" + hour);

        changetime = true;
    }

    @OnClick(R.id.tv_change_time)
    public void tv_change_time(){

        // The picker opens at the current hour and minute in 24-hour mode, not at a time already
        // shown in the form.
        Date date = Calendar.getInstance().getTime();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                Act_AddReminder.this,
                date.getHours(),
                date.getMinutes(),
                true
        );
        tpd.show(getFragmentManager(), "Datepickerdialog");

    }

    @OnClick(R.id.tv_sound_off)
    public void tv_sound_off() {
        rb_sound_off.setChecked(true);
    }

    @OnClick(R.id.tv_sound_on)
    public void tv_sound_on() {
        rb_Sound_on.setChecked(true);
    }

    @OnClick(R.id.tv_submit)
   public void tv_submit(){

        // If neither radio button is checked, sound keeps its previous value.
        if (rb_Sound_on.isChecked()){
            sound = 1;
        } else if (rb_sound_off.isChecked()){
            sound = 0;
        }

        day = spinnerDay.getSelectedItemPosition();
        if (validate()){

            Obj_reminder objReminder = new Obj_reminder();
            objReminder.setTitle(et_title.getText().toString());
            objReminder.setContent(et_description.getText().toString());
            // position 7 is the "every day" entry
            objReminder.setRepeat(day == 7 ? "day": "week");
            objReminder.setTime(tv_time_reminder.getText().toString());
            objReminder.setDay(day);
            objReminder.setId_user(sharedPreference.get_uuid());
            objReminder.setSound(sound);
            objReminder.setId_train(train_uuid);
            objReminder.setName_train(train_name);
            // Every save, including an edit, resets status and day_push to 0.
            objReminder.setStatus(0);
            objReminder.setDay_push(0);

            // The database is opened only for the single insert or update and is closed right
            // after it.
            dbAdapter.open();

            // This is the same switch as in onCreate: with no title extra a new row is inserted,
            // otherwise the row with id_reminder is overwritten.
            if (title == null){
                dbAdapter.INSERT_Reminder( objReminder);
                Toast.makeText(contInst, "اعلان شما ثبت شد.", Toast.LENGTH_SHORT).show();
            } else {
                dbAdapter.UPDATE_Reminder(objReminder , id_reminder);
                Toast.makeText(contInst, "اعلان شما ویرایش شد.", Toast.LENGTH_SHORT).show();
            }
            dbAdapter.close();
            // The activity closes only after a save; a failed validation leaves the form open.
            finish();
        }
    }
}
