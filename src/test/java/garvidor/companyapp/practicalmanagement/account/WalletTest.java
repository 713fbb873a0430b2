/*
 * Drives Act_WalletCharge with a fresh logged-in user. Before each test, the charge limits are
 * copied from the server's general settings into preferences. The history test seeds paid wallet
 * payments, pages through them, then submits a charge that opens the bank page without changing
 * the balance. The limits test checks that amounts outside the limits are refused without reaching
 * the server, and a blocked user is sent to Splash.
 */
package garvidor.companyapp.practicalmanagement.account;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.BasketRoutes;
import stubserver.Json;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Charging the wallet through the bank page, and its history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AccountTestBase {
    State.User user;
    BasketRoutes.Bank bank;

    @Before
    public void login() {
        user = TestSupport.login(context);
        // This is the same bank area that paid() writes to and that paymentsOf reads.
        bank = state.area(BasketRoutes.Bank.class);
        // the limits home stores from the settings
        pref.setwalletmin(Json.str(state.object("settings").getAsJsonObject("general"), "walletChargeMinimum"));
        pref.setwalletMax(Json.str(state.object("settings").getAsJsonObject("general"), "walletChargeMaximum"));
    }

    /**
     * Counts this user's payments under the bank's lock, the lock paid() takes when it adds one.
     */
    int paymentsOf(State.User u) {
        int n = 0;
        synchronized (bank) {
            for (BasketRoutes.Payment p : bank.payments) if (p.userUuid.equals(u.uuid)) n++;
        }
        return n;
    }

    @Test
    public void showsHistoryAndChargesThroughTheBankPage() {
        // Thirteen paid type-2 payments with no product: 10 on the first page and 3 on page 2; the
        // balance is read after seeding, so it already includes them.
        for (int i = 0; i < 13; i++) paid(user, 2, "", 30000);
        long balance = user.wallet;

        Act_WalletCharge act = open(Act_WalletCharge.class);
        RecyclerView rv = act.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // the history scrolls with the screen: scrolled to its end, the screen asks for page 2
        act.findViewById(R.id.sv_main).scrollBy(0, 100000);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 13);

        ((EditText) act.findViewById(R.id.edt_price)).setText("20000");
        click(act.findViewById(R.id.tv_submit));
        // No type is passed, because the bank page is an ACTION_VIEW intent for a URL, not an
        // activity class.
        Intent bankPage = started(act, null);
        assertEquals(Intent.ACTION_VIEW, bankPage.getAction());
        assertTrue(bankPage.getDataString().startsWith(TestSupport.server().baseUrl() + "bank/"));
        // The charge screen finishes itself once it has opened the bank page.
        assertTrue(act.isFinishing());
        // The last payment is the one just requested: 20000, not yet paid, and the wallet keeps
        // its balance until the bank marks it paid.
        BasketRoutes.Payment asked = bank.payments.get(bank.payments.size() - 1);
        assertEquals(20000, asked.amount);
        assertFalse(asked.paid);
        assertEquals(balance, user.wallet);
    }

    @Test
    public void chargeOutsideTheLimitsIsRefused() {
        Act_WalletCharge act = open(Act_WalletCharge.class);
        EditText price = act.findViewById(R.id.edt_price);
        // 5000 brings back the minimum toast, so it lies below the stored minimum.
        price.setText("5000");
        click(act.findViewById(R.id.tv_submit));
        assertTrue(toast().startsWith("حداقل مبلغ"));
        // the field keeps nine digits, so its longest amount is an int above the maximum
        price.setText("99999999999");
        assertEquals("999999999", text(price));
        click(act.findViewById(R.id.tv_submit));
        assertTrue(toast().startsWith("حداکثر مبلغ"));
        // Neither refusal sent a request, so the bank holds no payment for this user.
        assertEquals(0, paymentsOf(user));
    }

    @Test
    public void blockedUserIsLoggedOut() {
        // The user is blocked on the server before opening, so the screen's first request sends it
        // to Splash and logs it out.
        state.blockUser(user.uuid, true);
        Act_WalletCharge act = open(Act_WalletCharge.class);
        started(act, Splash.class);
        assertFalse(pref.isLoggedIn());
    }
}
