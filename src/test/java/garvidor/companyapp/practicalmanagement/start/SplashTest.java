/*
 * Drives the Splash activity under Robolectric against the stub server that StartBase resets
 * around each test. It checks where Splash goes next after a normal start, an early exit, no
 * network, a failed config call, a failed sort-config call, and sort-config answers of 401 and
 * 409. Each test sets any fault on the server state before startSplash, because setup() already
 * sends the calls. It then lets the calls and the delay run through afterSplash or waitFor.
 * Finally it reads the next started activity, the static Splash fields and the shared preferences.
 */
package garvidor.companyapp.practicalmanagement.start;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.StartRoutes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash loads the config and the sort config and opens Act_Main; no network, failures, 401 and 409. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends StartBase {

    @Test
    public void startLoadsConfigThenSortConfigOnTheConfigsAddressAndOpensMain() {
        // The components built before the config answer point nowhere: only the rebuilt ones reach the server.
        Global.BASE_URL = "http://127.0.0.1:9/api/";
        // The two link extras given to Splash are expected to reach the Act_Main intent unchanged.
        Splash splash = startSplash(splashIntent().putExtra("value_link", "product-planner").putExtra("type_link", "shopproduct"));
        Intent next = afterSplash(splash);

        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertEquals("product-planner", next.getStringExtra("value_link"));
        assertEquals("shopproduct", next.getStringExtra("type_link"));
        assertTrue(splash.isFinishing());
        // BASE_URL matching the server shows that Splash replaced the unreachable address set
        // above with the one from the config answer.
        assertEquals(server.baseUrl(), Global.BASE_URL);
        // The counts are what the server catalogue's settings and sort_configs hold; StartBase
        // puts both back after each test, so they stay fixed.
        assertEquals(23, Splash.CONFIGS.size());
        // The preference is set from the config answer here; the failed-config test shows it going
        // false.
        assertTrue(new ClsSharedPreference(app).get_Percent_Active());
        assertEquals(11, Splash.ser_sortConfigs.getData().size());
    }

    @Test
    public void leavingDuringTheDelayOpensNoMainScreen() {
        // Built through the controller rather than startSplash, so the same activity can later be
        // paused, stopped and destroyed.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, splashIntent()).setup();
        // Once the sort config has arrived, the only work left pending is the delayed start of the
        // next screen.
        waitFor(() -> Splash.ser_sortConfigs != null);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idling the full SPLASH_TIME_OUT runs any start that was still posted, so a null next
        // activity proves the exit cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_TIME_OUT));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkOpensTheOfflineTrainings() {
        // Null active network info makes the device look offline, so Splash skips the server and
        // goes to the offline trainings.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = startSplash(splashIntent());

        assertEquals("train", started(Act_Offline_Train.class).getStringExtra("type"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedConfigCallTurnsEveryFeatureOffAndGoesOn() {
        // Setting it true first means the false read at the end can only come from the failed
        // call.
        new ClsSharedPreference(app).set_Percent_Active(true);
        // A 500 on the config endpoint; restoreServer turns it off again with failConfig(0).
        server.failConfig(500);
        Intent next = afterSplash(startSplash(splashIntent()));

        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertEquals(23, Splash.CONFIGS.size());
        // The list still holds the same number of entries, but each one is switched off.
        for (Obj_Configs config : Splash.CONFIGS) {
            assertEquals(0, config.getStatus());
        }
        assertFalse(new ClsSharedPreference(app).get_Percent_Active());
    }

    @Test
    public void failedSortConfigShowsRetryAndRetryStartsOver() {
        // Only the sort config fails, so afterSplash returns null: the retry panel shows and no
        // screen is started.
        server.state().area(StartRoutes.Faults.class).sortConfigCode = 500;
        Splash splash = startSplash(splashIntent());
        assertNull(afterSplash(splash));
        assertEquals(View.VISIBLE, splash.rlRetry.getVisibility());

        // With the fault cleared, the retry button runs the calls again and this time reaches
        // Act_Main.
        server.state().area(StartRoutes.Faults.class).sortConfigCode = 0;
        splash.findViewById(R.id.btn_tryConnect).performClick();
        assertEquals(Act_Main.class.getName(), afterSplash(splash).getComponent().getClassName());
    }

    @Test
    public void blockedAccountWipesLocalDataAndLogsOutFromTheDialog() throws IOException {
        // Logging in gives the user a server session, which assertLoggedOut later waits to see
        // removed.
        State.User user = TestSupport.login(app);
        File download = seedLocalData();
        // A 401 on the sort config is the blocked-account case.
        server.state().area(StartRoutes.Faults.class).sortConfigCode = 401;
        startSplash(splashIntent());
        // The wipe is checked as soon as the dialog appears and before OK is pressed, so it must
        // not depend on the user's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertLocalDataWiped(download);

        Dialog_Custom dialog = (Dialog_Custom) ShadowDialog.getLatestDialog();
        assertEquals("حساب کاربری شما مسدود شده است", dialog.tv_message.getText().toString());
        // Pressing OK logs out; assertLoggedOut waits for the server session and the local login
        // to be gone, then expects Splash on a new, cleared task.
        dialog.tv_ok.performClick();
        assertLoggedOut(user);
    }

    @Test
    public void logoutAnsweredUnauthorizedStillLogsOutHereOnce() {
        // No user is logged in here; only storage permission is granted, so the wipe can run
        // without seeded data.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.state().area(StartRoutes.Faults.class).sortConfigCode = 401;
        startSplash(splashIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tv_ok.performClick();
        // Waits until some activity has been started; started() then takes it and checks it is
        // Splash with the new-task and clear-task flags.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(Splash.class).getFlags());
    }

    @Test
    public void removedDeviceWipesLocalDataAndLogsOut() throws IOException {
        State.User user = TestSupport.login(app);
        File download = seedLocalData();
        // A 409 is the removed-device case: unlike 401 there is no dialog, and logout, wipe and
        // toast happen straight away.
        server.state().area(StartRoutes.Faults.class).sortConfigCode = 409;
        startSplash(splashIntent());
        assertLoggedOut(user);
        assertLocalDataWiped(download);
        assertTrue(ShadowToast.showedToast("دستگاه شما حذف شده است"));
    }
}
