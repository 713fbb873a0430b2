/*
 * Lets the user pick a text size and delete downloaded files, and applies the stored size to each
 * screen. The three radio buttons only set font_size in memory. tv_submit writes that value to the
 * setting preferences with commit and recreates this screen. Every later screen creation passes
 * through FONT_SIZE_CALLBACKS to applyFontSize, which reads the preference back through
 * getFontSize. The delete actions all go through ask_delete, which shows a confirm dialog and runs
 * the given Runnable on ok; each Runnable empties download folders with deleteDirectory and
 * removes rows of the files table through DbAdapter.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import butterknife.ButterKnife;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;

import garvidor.companyapp.practicalmanagement.R;

/**
 * App settings: the text size (small, medium, large) and deleting downloaded files by kind. The
 * chosen size is kept in the setting preferences and applied to every screen as it is created
 * (FONT_SIZE_CALLBACKS, registered by Global).
 */
public class Act_Setting extends AppCompatActivity {

    /**
     * Preference key shared by tv_submit, which writes it, and getFontSize, which reads it.
     */
    public static final String KEY_FONT_SIZE = "font_size";
    /**
     * FONT_SMALL, FONT_MEDIUM and FONT_LARGE are also indexes into FONT_SCALES, so their values
     * must stay 0, 1 and 2 in the array's order.
     */
    public static final int FONT_SMALL = 0;
    public static final int FONT_MEDIUM = 1;
    public static final int FONT_LARGE = 2;
    /**
     * Multipliers on the system font scale. With the system at 1.0, large gives 1.15; with the
     * system at 1.3, small gives 1.3 × 0.85 = 1.105.
     */
    public static final float[] FONT_SCALES = {0.85f, 1f, 1.15f};

    // file types of the files table
    public static final int TYPE_VIDEO = 1;
    /**
     * Passed to DbAdapter.DELETE_FILES_BY_TYPE, so each must equal the type number stored in that
     * table's rows.
     */
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_PDF = 3;

    public TextView tv_title;
    public RadioButton rb_small;
    public RadioButton rb_medium;
    public RadioButton rb_large;

    public Context continst;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    public Dialog_Custom dialog_delete;
    public int font_size;

    /**
     * Applies the stored text size to each screen while it is created, before its views inflate.
     */
    public static final Application.ActivityLifecycleCallbacks FONT_SIZE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activity.onCreate dispatches this from inside super.onCreate. A subclass that calls
            // super first therefore gets the new scale before its setContentView inflates views.
            applyFontSize(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static int getFontSize(Context context) {
        // Falls back to FONT_MEDIUM when nothing has been saved yet.
        return new ClsSharedPreference(context).setting.getInt(KEY_FONT_SIZE, FONT_MEDIUM);
    }

    /**
     * Scales the screen's text by the stored size, relative to the system's own font scale.
     */
    @SuppressWarnings("deprecation")
    public static void applyFontSize(Activity activity) {
        int size = getFontSize(activity);
        // A stored value outside 0..2 would index past FONT_SCALES, so it is treated as medium
        // instead.
        if (size < FONT_SMALL || size > FONT_LARGE)
            size = FONT_MEDIUM;
        Resources resources = activity.getResources();
        // Works on a copy of the current configuration, which updateConfiguration then installs.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Starts from the system's scale rather than this screen's, so applying twice does not
        // compound: large stays 1.15 and never becomes 1.15 × 1.15.
        configuration.fontScale = Resources.getSystem().getConfiguration().fontScale * FONT_SCALES[size];
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Deletes everything inside path, folders included. The folder itself stays, so later
     * downloads can be written into it again. Returns false if something could not be deleted.
     */
    public static boolean deleteDirectory(File path) {
        boolean deleted = true;
        // A missing folder counts as already empty.
        if (path == null || !path.exists())
            return true;
        File[] files = path.listFiles();
        // listFiles returns null when path is not a folder or cannot be read; such a path is left
        // as it is and reported as done.
        if (files == null)
            return true;
        for (File file : files) {
            // Deleting a folder only succeeds once it is empty, so its contents are removed first.
            if (file.isDirectory()) {
                // &= keeps the result false once any deletion fails, while the loop still tries
                // every remaining entry.
                deleted &= deleteDirectory(file);
                deleted &= file.delete();
            } else {
                deleted &= file.delete();
            }
        }
        return deleted;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        continst = this;
        // Binds the view fields from the layout set above; before setContentView there would be
        // nothing to bind.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        dbAdapter = new DbAdapter(continst);
        tv_title.setText(R.string.setting_title);
        // font_size holds the pending choice; it only reaches the preferences in tv_submit.
        font_size = getFontSize(continst);
        // the radio buttons only show the choice; the rows' texts and the buttons both select it
        rb_small.setOnClickListener(v -> tv_small());
        rb_medium.setOnClickListener(v -> tv_medium());
        rb_large.setOnClickListener(v -> tv_large());
        // Shows the stored size as checked when the screen opens.
        check_font(font_size);
    }

    public void check_font(int size) {
        // Exactly one button ends up checked for 0, 1 or 2; any other size checks none.
        font_size = size;
        rb_small.setChecked(size == FONT_SMALL);
        rb_medium.setChecked(size == FONT_MEDIUM);
        rb_large.setChecked(size == FONT_LARGE);
    }

    public void tv_small() {
        check_font(FONT_SMALL);
    }

    public void tv_medium() {
        check_font(FONT_MEDIUM);
    }

    public void tv_large() {
        check_font(FONT_LARGE);
    }

    /**
     * Stores the chosen size and redraws this screen with it; other screens take it when they
     * are created again.
     */
    public void tv_submit() {
        // No change: only the confirmation shows, and the screen is not recreated.
        if (font_size == getFontSize(continst)) {
            Toast.makeText(continst, R.string.setting_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        sharedPreference.settingEditor.putInt(KEY_FONT_SIZE, font_size);
        // commit writes at once, so the recreated screen's applyFontSize already reads the new
        // size.
        sharedPreference.settingEditor.commit();
        Toast.makeText(continst, R.string.setting_saved, Toast.LENGTH_SHORT).show();
        // recreate runs onCreate again, and FONT_SIZE_CALLBACKS with it, so this screen redraws at
        // the new size.
        recreate();
    }

    public void rl_delete_all() {
        // Empties every download folder, the temporary and delete folders included, then clears
        // the whole files table rather than deleting by type.
        ask_delete(getString(R.string.setting_delete_all_ask), () -> {
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO));
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VOICE));
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_PDF));
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_CHANNEL));
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO_TEMP));
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE(DbAdapter.TABLE_FILES);
            dbAdapter.close();
        });
    }

    public void rl_delete_video() {
        ask_delete(getString(R.string.setting_delete_video_ask), () -> {
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO));
            // The temporary video folder is emptied together with the video folder.
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO_TEMP));
            delete_rows(TYPE_VIDEO);
        });
    }

    public void rl_delete_voice() {
        ask_delete(getString(R.string.setting_delete_voice_ask), () -> {
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VOICE));
            delete_rows(TYPE_VOICE);
        });
    }

    public void rl_delete_pdf() {
        ask_delete(getString(R.string.setting_delete_pdf_ask), () -> {
            deleteDirectory(new File(Global.GET_DIRECTORY_FILE_PDF));
            delete_rows(TYPE_PDF);
        });
    }

    /**
     * Empties only the channel folder; no rows of the files table are removed for it.
     */
    public void rl_delete_channel() {
        ask_delete(getString(R.string.setting_delete_channel_ask), () ->
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_CHANNEL)));
    }

    /**
     * Opens the database for this one delete and closes it again.
     */
    public void delete_rows(int type) {
        dbAdapter.open();
        dbAdapter.DELETE_FILES_BY_TYPE(type);
        dbAdapter.close();
    }

    /**
     * Asks before deleting; on ok runs the deletion and tells that it is done.
     */
    public void ask_delete(String message, Runnable delete) {
        // The dialog is dismissed before the deletion runs. The deletion runs on the click's
        // thread, so the toast appears only after all folders and rows are done.
        dialog_delete = new Dialog_Custom(continst, v -> {
            dialog_delete.dismiss();
            delete.run();
            Toast.makeText(continst, R.string.setting_deleted, Toast.LENGTH_SHORT).show();
        }, v -> dialog_delete.dismiss());
        dialog_delete.setTitle(getString(R.string.setting_delete_title));
        dialog_delete.setMessag(message);
        dialog_delete.setOkText(getString(R.string.setting_delete_ok));
        dialog_delete.show();
    }

    public void Back() {
        finish();
    }
}
