package garvidor.companyapp.practicalmanagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server stand-in, launches Splash under Robolectric as
 * Android launches the app, lets it run into the screen it opens (Act_Main, once its sections
 * answered) and prints that screen: its activity and the texts shown on it. Not a test (the test
 * run skips it); run its main().
 */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's environment for main(); not a test class of the test run. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            // Frames as the clock moves, as on a device (Splash's background animation would otherwise be run
            // through to its end at once).
            ShadowChoreographer.setPaused(true);
            StubServer server = TestSupport.server();
            System.out.println("Server stand-in: " + server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, Splash.class);
            Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
            waitFor(() -> Splash.ser_sortConfigs != null || shadowOf(app).peekNextStartedActivity() != null
                    || splash.rlRetry.getVisibility() == View.VISIBLE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Splash.SPLASH_TIME_OUT));
            Activity screen = splash;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            if (screen instanceof Act_Main) {
                Act_Main main = (Act_Main) screen;
                waitFor(() -> main.sections_requested && main.loading == 0);
            }
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            frame();

            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts:");
            print(root);
        }

        /** Lets the clock run, a frame at a time, until the condition holds (at most 20 s). */
        static void waitFor(BooleanSupplier condition) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the app did not get there in 20 s");
                }
                frame();
                Thread.sleep(20);
            }
        }

        static void frame() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        /** The texts of the shown views, in layout order; a closed drawer is not shown. */
        static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString().trim();
                if (!text.isEmpty()) {
                    System.out.println("  " + text.replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (group instanceof DrawerLayout && isClosedDrawer((DrawerLayout) group, child)) {
                        continue;
                    }
                    print(child);
                }
            }
        }

        static boolean isClosedDrawer(DrawerLayout layout, View child) {
            int gravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            return gravity != Gravity.NO_GRAVITY && !layout.isDrawerVisible(child);
        }
    }
}
