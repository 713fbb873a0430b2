package garvidor.companyapp.practicalmanagement.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop and basket tests: a logged-in user on the stand-in, screens, rows, dialogs, the basket table. */
abstract class ShopTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    final State state = TestSupport.server().state();
    final ClsSharedPreference pref = new ClsSharedPreference(context);
    State.User user;

    @Before
    public void login() throws Exception {
        user = TestSupport.login(context);
        pref.setcount_paket(0);
        // Butterknife lets one click through per main-looper turn (a static flag a posted runnable
        // sets again); a test that ended right after a click leaves it off for the next one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static Intent intent(Context context, Class<?> type, String... extras) {
        Intent intent = new Intent(context, type);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    <T extends Activity> ActivityController<T> controller(Class<T> type, String... extras) {
        return Robolectric.buildActivity(type, intent(context, type, extras)).setup();
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        return controller(type, extras).get();
    }

    /** Opens the screen an earlier one started, with the intent it used. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out on a phone-sized screen and gives the row at that position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The screen the activity started last, checked to be of that type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Taps a view between turns of the main looper, so Butterknife's click debouncing (one click per
     * looper turn, shared by all views) lets every tap through.
     */
    static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses OK on the Dialog_Custom shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((Dialog_Custom) dialog).tv_ok);
    }

    static String money(String amount) {
        Number_Formater_Aln f = new Number_Formater_Aln();
        return f.replaceEngToArb(f.GetMoneyFormat(amount)) + " تومان";
    }

    List<Obj_BascketList_Offline> basket() {
        DbAdapter db = new DbAdapter(context);
        db.open();
        List<Obj_BascketList_Offline> rows = db.SELECT_ITEM_BASCKETLIST();
        db.close();
        return rows;
    }

    /** A basket row as the product page stores it. */
    void putInBasket(String productUuid, String title, String price, int count, String attributesJson) {
        Obj_BascketList_Offline item = new Obj_BascketList_Offline();
        item.setItem_uuid(java.util.UUID.randomUUID().toString());
        item.setUuid(productUuid);
        item.setUser_uuid(user.uuid);
        item.setApi_token(pref.get_api_token());
        item.setTitle(title);
        item.setDescription("");
        item.setCount(count);
        item.setImage_path("images/shop/x.jpg");
        item.setPrice(price);
        item.setAttributes(attributesJson);
        DbAdapter db = new DbAdapter(context).createDatabase();
        db.open();
        db.INSERT_To_BascketList(item);
        db.close();
    }
}
