package garvidor.companyapp.practicalmanagement.Base_Partion.Fav_File.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Bookmarks a moment of a file (the course page's "favourite file" button): shows the file and the
 * moment, and on save keeps it in the fav_file table for the signed-in user, with the moment in
 * milliseconds as its time and the file's length as its size. The player service plays a
 * bookmarked file from there ("favfile").
 * Extras: time_file, final_time_file (ms, as text), link_file (the decrypted link), name_file,
 * id_file, course_name, id_course, train_name, id_train, type_file, train_img, course_img, img_file.
 */
public class Dialog_FavFile extends AppCompatActivity {
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public TextView tv_name_file, tv_time_file, tv_save, tv_cancel;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fav_file);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        tv_name_file = findViewById(R.id.tv_name_file);
        tv_time_file = findViewById(R.id.tv_time_file);
        tv_save = findViewById(R.id.tv_save);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_name_file.setText("" + getIntent().getStringExtra("name_file"));
        tv_time_file.setText(clock(getIntent().getStringExtra("time_file")) + " از "
                + clock(getIntent().getStringExtra("final_time_file")));
        tv_save.setOnClickListener(v -> save());
        tv_cancel.setOnClickListener(v -> finish());
    }

    /**
     * "m:ss" (or "h:mm:ss") of a time in milliseconds given as text; "0:00" when it is not one.
     */
    public static String clock(String millis) {
        long ms;
        try {
            ms = Long.parseLong(millis);
        } catch (Exception e) {
            ms = 0;
        }
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    public void save() {
        Obj_File file = new Obj_File();
        file.setId(getIntent().getStringExtra("id_file"));
        file.setName(getIntent().getStringExtra("name_file"));
        file.setToken(getIntent().getStringExtra("link_file"));
        file.setTime(getIntent().getStringExtra("time_file"));
        file.setSize(getIntent().getStringExtra("final_time_file"));
        file.setType(getIntent().getIntExtra("type_file", 1));
        file.setName_course(getIntent().getStringExtra("course_name"));
        file.setId_course(getIntent().getStringExtra("id_course"));
        file.setName_train(getIntent().getStringExtra("train_name"));
        file.setId_train(getIntent().getStringExtra("id_train"));
        file.setImg_train(getIntent().getStringExtra("train_img"));
        file.setCourse_img(getIntent().getStringExtra("course_img"));
        file.setImg(getIntent().getStringExtra("img_file"));
        file.setUser_id(sharedPreference.get_uuid());
        file.setStatus(1);
        dbAdapter.open();
        dbAdapter.INSERT_FavFile(file);
        dbAdapter.close();
        Toast.makeText(contInst, "این لحظه به علاقه مندی ها افزوده شد", Toast.LENGTH_SHORT).show();
        finish();
    }
}
