/*
 * Robolectric tests of a training's reminders, which are stored only in the local database.
 * Act_ReminderList is opened with a training's uuid and name, and Act_AddReminder is reached from
 * it to add or edit a reminder. Every result is read back straight from the database by training
 * uuid. The SpinnerAsOnDevice shadow and the reset of Butterknife's click flag keep the screens
 * acting as they do on a device. click() idles the main looper after each Butterknife click so the
 * next click is not swallowed.
 */
package garvidor.companyapp.practicalmanagement.offline;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.practicalmanagement.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** Reminders of a training: listed from its page, added with a time, edited, deleted; local records only. */
@RunWith(RobolectricTestRunner.class)
// The custom shadow of a framework class needs a sandbox of its own (a shared one keeps the default spinner
// shadow for objects made by other tests); instrumenting one more package gives it one.
@Config(shadows = ReminderTest.SpinnerAsOnDevice.class,
        instrumentedPackages = "garvidor.companyapp.practicalmanagement.Offline_Reminder.model")
public class ReminderTest {
    /**
     * Robolectric's spinner calls its listener straight from setSelection with no view; on a
     * device the listener runs after layout with the selected row's view, which the screen paints.
     */
    @Implements(AbsSpinner.class)
    public static class SpinnerAsOnDevice extends ShadowAbsSpinner {
        /**
         * Robolectric injects the spinner instance this shadow belongs to.
         */
        @RealObject
        AbsSpinner real;

        @Implementation
        @Override
        protected void setSelection(int position) {
            // Calls the framework's own setSelection instead of Robolectric's version, so the
            // selection listener fires after layout with a row view, as on a device.
            reflector(Direct.class, real).setSelection(position);
        }

        /**
         * Reflector interface over AbsSpinner; the Direct mark sends the call to the real method
         * rather than back into this shadow, which would recurse.
         */
        @ForType(AbsSpinner.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void setSelection(int position);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A Butterknife click turns clicks off until the main looper runs again; a test that ended
     * right after one may have left them off.
     */
    @Before
    public void user() throws Exception {
        // The flag is a static field, so null is passed as the instance when it is set.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ClsSharedPreference pref = new ClsSharedPreference(context);
        pref.set_uuid("user-1");
        pref.set_api_token("token-1");
        // Only creates the tables; these tests open and close their own DbAdapter each time they
        // read or write.
        new DbAdapter(context).createDatabase();
    }

    /** The list as the training page opens it. */
    private ActivityController<Act_ReminderList> list() {
        // Every reminder in these tests belongs to train-1, the same uuid stored() queries.
        Intent intent = new Intent(context, Act_ReminderList.class).putExtra("tarin_uuid", "train-1").putExtra("train_name", "دوره استخدام");
        // The controller is returned rather than the activity, so a test can pause and resume the
        // list.
        return Robolectric.buildActivity(Act_ReminderList.class, intent).setup();
    }

    /** A click on a Butterknife-bound view, then the main looper turns clicks on again. */
    private static void click(View view) {
        view.performClick();
        // Running the main looper lets Butterknife turn clicks back on, so a later click in the
        // same test is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Obj_reminder> stored() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        // Reads fresh from the database on each call, so it sees what the screens saved and not
        // any cached list.
        List<Obj_reminder> list = db.SELECT_Reminder_By_TrainUuid("train-1");
        db.close();
        return list;
    }

    private static Act_AddReminder opened(Act_ReminderList from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the list screen actually started the add/edit screen.
        assertEquals(Act_AddReminder.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Act_AddReminder.class, intent).setup().get();
    }

    @Test
    public void aReminderIsAddedWithItsTimeDaySoundThenDeleted() {
        ActivityController<Act_ReminderList> controller = list();
        Act_ReminderList screen = controller.get();
        // tv_noItem is a static field on the activity class; with an empty database the
        // empty-state label shows.
        assertEquals(View.VISIBLE, Act_ReminderList.tv_noItem.getVisibility());
        click(screen.tv_add_conversation);

        Act_AddReminder add = opened(screen);
        add.et_title.setText("مرور درس");
        add.et_description.setText("فصل اول را مرور کن");
        // Opens the time picker. Confirming 9:05 writes the time with an unpadded hour, as "9:05".
        click(add.tv_change_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("9:05", add.tv_time_reminder.getText().toString());
        // Position 7 is saved as day 7 with repeat "day" and shown in the list under the every-day
        // label. Idling lets the posted spinner listener run.
        add.spinnerDay.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing sound off is saved as sound 0.
        click(add.findViewById(R.id.tv_sound_off));
        click(add.tv_submit);
        assertTrue(add.isFinishing());

        Obj_reminder saved = stored().get(0);
        assertEquals("مرور درس", saved.getTitle());
        assertEquals("9:05", saved.getTime());
        assertEquals(7, saved.getDay());
        assertEquals("day", saved.getRepeat());
        assertEquals(0, saved.getSound());
        assertEquals("دوره استخدام", saved.getName_train());

        // Pausing and resuming makes the list reload from the database; the new reminder only
        // appears after that.
        controller.pause().resume();
        RecyclerView.ViewHolder row = OfflineTest.row(screen.rvList, 0);
        assertEquals("هرروز", ((TextView) row.itemView.findViewById(R.id.tv_day_reminder)).getText().toString());
        // Delete asks first; only the OK button of the Dialog_Custom removes the record, after
        // which the empty label returns.
        row.itemView.findViewById(R.id.iv_delete).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, Act_ReminderList.tv_noItem.getVisibility());
    }

    @Test
    public void aShortTitleOrNoTimeIsRefused() {
        Act_ReminderList screen = list().get();
        click(screen.tv_add_conversation);
        Act_AddReminder add = opened(screen);
        add.et_title.setText("ab");
        add.et_description.setText("متن کامل");
        // A two-letter title is refused with the title message before the time is looked at.
        click(add.tv_submit);
        assertEquals("لطفا عنوان خود را وارد نمایید", ShadowToast.getTextOfLatestToast());

        add.et_title.setText("عنوان");
        // With a longer title, the unset time is refused next; the screen stays open and nothing
        // is stored.
        click(add.tv_submit);
        assertEquals(" زمان یادآوری را چك كنيد", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void editingChangesTheSameReminder() {
        // Seeded straight into the database with day 2 and sound 0, so the edit screen must show
        // both from the stored record.
        Obj_reminder r = new Obj_reminder();
        r.setTitle("قدیمی");
        r.setContent("متن قدیمی");
        r.setTime("8:30");
        r.setDay(2);
        r.setRepeat("week");
        r.setSound(0);
        r.setId_train("train-1");
        r.setName_train("دوره استخدام");
        DbAdapter db = new DbAdapter(context);
        db.open();
        db.INSERT_Reminder(r);
        db.close();
        // The id the database assigned; editing must keep it.
        int id = stored().get(0).getId_reminder();

        Act_ReminderList screen = list().get();
        OfflineTest.row(screen.rvList, 0).itemView.findViewById(R.id.iv_edit).performClick();
        Act_AddReminder edit = opened(screen);
        assertEquals("قدیمی", edit.et_title.getText().toString());
        // The day spinner opens on the stored day's position.
        assertEquals(2, edit.spinnerDay.getSelectedItemPosition());
        assertTrue(edit.rb_sound_off.isChecked());
        edit.et_title.setText("تازه");
        // Sound on is saved as 1; the time is not touched, so 8:30 must survive the edit.
        click(edit.findViewById(R.id.tv_sound_on));
        click(edit.tv_submit);

        List<Obj_reminder> list = stored();
        // The edit updates the record in place: still one row, with the same id.
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).getId_reminder());
        assertEquals("تازه", list.get(0).getTitle());
        assertEquals("8:30", list.get(0).getTime());
        assertEquals(1, list.get(0).getSound());
    }
}
