/*
 * Walks the login chain on the stub server: Act_Login asks for an SMS code, Act_Activation checks
 * it, and a new user then goes to Act_Register while a known one goes straight to Splash. The test
 * reads the code that was sent from the server's accounts area by country code and phone, so it
 * types exactly what the server expects. Each screen is started from the intent the one before it
 * fired, and refusals are checked both by their toast and by what the server or the preferences
 * keep.
 */
package garvidor.companyapp.practicalmanagement.account;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in by SMS code, activation and registration, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    /** Act_Login asks a code for the phone and opens Act_Activation with it. */
    Intent requestCode(String phone) {
        // The phone is typed without a country code, and the next intent carries it as "mobile"
        // together with "+98" as "code".
        Act_Login login = open(Act_Login.class);
        login.spinner.setSelection(0); // +98 IR
        login.ed_phone.setText(phone);
        click(login.tv_submit);
        Intent next = started(login, Act_Activation.class);
        assertEquals(phone, next.getStringExtra("mobile"));
        assertEquals("+98", next.getStringExtra("code"));
        return next;
    }

    @Test
    public void newUserActivatesAndRegisters() {
        String phone = phone();
        Intent activation = requestCode(phone);
        Act_Activation act = controller(Act_Activation.class, activation).get();
        // The code is looked up with "98", without the plus sign.
        act.et_code.setText(accounts.code("98", phone));
        click(act.tv_submit);
        Intent register = started(act, Act_Register.class);
        // Activation has stored the new user's uuid and token in preferences, and that uuid leads
        // back to the server's user.
        State.User user = state.user(pref.get_uuid());
        assertEquals(phone, user.mobile);
        assertTrue(pref.isLoggedIn());

        Act_Register reg = controller(Act_Register.class, register).get();
        reg.et_name.setText("مریم");
        reg.et_family.setText("کریمی");
        click(reg.radio_woman);
        click(reg.tv_submit);
        started(reg, Splash.class);
        assertEquals("مریم", user.name);
        assertEquals("کریمی", user.family);
        // Choosing radio_woman is stored as gender 1.
        assertEquals(1, user.gender);
        assertEquals("مریم", pref.getName());
    }

    @Test
    public void knownUserGoesStraightToSplash() {
        State.User known = state.addUser("0" + phone(), "نگار", "احمدی");
        // The stored mobile is typed without its leading "0", and the code is then read with the
        // stored mobile, "0" included.
        Intent activation = requestCode(known.mobile.substring(1));
        Act_Activation act = controller(Act_Activation.class, activation).get();
        act.et_code.setText(accounts.code("98", known.mobile));
        click(act.tv_submit);
        started(act, Splash.class);
        assertEquals(known.uuid, pref.get_uuid());
        assertEquals("نگار", pref.getName());
    }

    @Test
    public void shortPhoneShortOrWrongCodeAreRefused() {
        Act_Login login = open(Act_Login.class);
        // Four digits are refused on the screen itself: a toast appears and no code was ever asked
        // for, so code() is null.
        login.ed_phone.setText("1234");
        click(login.tv_submit);
        assertEquals("لطفا شماره تماس وارد شده را بررسی نمایید", toast());
        assertNull(accounts.code("98", "1234"));

        String phone = phone();
        Act_Activation act = controller(Act_Activation.class, requestCode(phone)).get();
        // A two-digit code is refused locally, which is why the toast is there without any wait.
        act.et_code.setText("12");
        click(act.tv_submit);
        assertEquals("کد فعال سازی را به درستی وارد نمایید", toast());
        String code = accounts.code("98", phone);
        // Picks a five-digit code that surely differs from the real one; the server refuses it, so
        // the test waits for the toast and the user is still not logged in.
        act.et_code.setText(code.equals("55555") ? "55556" : "55555");
        click(act.tv_submit);
        TestSupport.waitUntil(() -> "کد وارد شده صحیح نمی باشد".equals(toast()));
        assertFalse(pref.isLoggedIn());
    }

    @Test
    public void emptyNameOrUnknownReagentCodeIsRefused() {
        // TestSupport.login gives an already logged-in user, so Act_Register opens directly for
        // it.
        State.User user = TestSupport.login(context);
        Act_Register reg = open(Act_Register.class);
        reg.et_family.setText("کریمی");
        // With the name empty, the screen refuses before any request.
        click(reg.tv_submit);
        assertEquals("لطفا نام خود را بررسی کنید", toast());

        reg.et_name.setText("مریم");
        // The server refuses the unknown reagent code, and the user's name stays the one
        // TestSupport gave, so nothing was saved.
        reg.et_reagent_code.setText("NOSUCH");
        click(reg.tv_submit);
        TestSupport.waitUntil(() -> "کد معرف وارد شده صحیح نیست".equals(toast()));
        assertEquals("علی", user.name);
    }
}
