/*
 * Gives the content tests shared state and helpers: the application context, the test server's
 * State and a ClsSharedPreference pointed at the server's file URL. open builds an activity
 * through its full setup. row forces a layout so RecyclerView rows exist. click and started run
 * the main looper so posted work runs around a tap. Tests combine these with TestSupport.waitUntil
 * for results that arrive from the server.
 */
package garvidor.companyapp.practicalmanagement.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the content tests: the stand-in, screens started by intent, rows, taps, dialogs. */
abstract class ContentTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared with the running server, so changes made here are what the app's calls see.
     */
    final State state = TestSupport.server().state();
    final ClsSharedPreference pref = new ClsSharedPreference(context);

    ContentTestBase() {
        // Set before any screen opens, so file URLs the app builds point at the test server.
        pref.set_file_url(state.fileUrl());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the screen has issued its
        // first requests when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    <T extends Activity> T open(Class<T> type, Object... extras) {
        // Extras come as key, value pairs; the i + 1 bound skips an odd trailing key.
        Intent intent = new Intent(context, type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            // Integer values go in as int extras and anything else is cast to String, so
            // open(X.class, "file_name", "clip", "type", 2) puts one string and one int, while any
            // other value type throws ClassCastException.
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return open(type, intent);
    }

    /** Lays the list out on a phone-sized screen and gives the row at that position. */
    static View row(RecyclerView rv, int position) {
        // A 1080 by 6000 pixel layout is tall enough for every row of these short lists to be
        // bound; a row left off screen would have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A null holder means the position does not exist or was not laid out.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView rv) {
        // Gives -1 while there is no list or adapter, so a wait for a count such as 0 cannot pass
        // before the adapter is set.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps once the main looper ran, so Butterknife's debouncing lets the tap through. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling again runs what the tap posted, such as a started activity or a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, checked to be of that type. */
    static Intent started(Activity from, Class<?> type) {
        // Runs pending main-thread work first, so a start posted through a handler is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the intent, so a second call sees the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses OK on the Dialog_Custom shown last. */
    static void confirm() {
        // Throws ClassCastException if the last dialog is not a Dialog_Custom.
        click(((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok);
    }
}
