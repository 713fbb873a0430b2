/*
 * Base class of the account screen tests. Its fields are set when each test instance is built, so
 * TestSupport.server() has pointed the app at the stub server before any screen starts, and state,
 * accounts and pref read the same server state and preferences that the screens use. Helpers start
 * activities through Robolectric's lifecycle, wait for what an activity starts next, click with
 * the main looper drained on both sides, and write completed payments straight into the bank area.
 */
package garvidor.companyapp.practicalmanagement.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.AccountRoutes;
import stubserver.BasketRoutes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: the stand-in, screens, what they started, toasts and dialogs. */
abstract class AccountTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    final State state = TestSupport.server().state();
    final AccountRoutes.Accounts accounts = state.area(AccountRoutes.Accounts.class);
    final ClsSharedPreference pref = new ClsSharedPreference(context);

    <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // setup() takes the activity from creation through to a resumed, visible screen before the
        // test touches it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(context, type);
        // Extras come as key/value pairs; the i + 1 bound drops a trailing key that has no value.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return controller(type, intent).get();
    }

    /** A payment of the user that the stand-in's bank marks paid, as only test code may. */
    void paid(State.User user, int type, String productUuid, long amount) {
        BasketRoutes.Bank bank = state.area(BasketRoutes.Bank.class);
        BasketRoutes.Payment p = new BasketRoutes.Payment();
        p.userUuid = user.uuid;
        p.type = type;
        p.productUuid = productUuid;
        p.amount = amount;
        // The payment list is changed only under the bank's lock, the same lock
        // WalletTest.paymentsOf takes to read it; markPaid runs after the add, outside the lock.
        synchronized (bank) {
            bank.payments.add(p);
        }
        bank.markPaid(state, p);
    }

    /** Waits for the next screen the activity starts and checks its type (when given). */
    static Intent started(Activity from, Class<?> type) {
        // A one-element array lets the lambda keep the intent it found; each
        // getNextStartedActivity call takes the intent off Robolectric's queue, so the same start
        // is not seen twice.
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Compared by class name, because the intent holds a component name, not a Class.
        if (type != null) assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static void click(View view) {
        // Idling first runs pending main-thread work so the view is current; idling after runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        // The latest dialog has to be a Dialog_Custom, or the cast fails.
        click(((Dialog_Custom) dialog).tv_ok);
    }

    static String phone() {
        // "912" followed by seven digits in 1000000–9999998, giving ten digits with no leading 0;
        // tests add the "0" themselves when they store a user.
        return "912" + (1000000 + (int) (Math.random() * 8999999));
    }
}
