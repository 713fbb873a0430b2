package garvidor.companyapp.practicalmanagement.Component;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as Robolectric runs it in the tests (it picks Test + the manifest's application class). After each test it
 * waits until Glide's loader threads are idle: the tests don't wait for images, and one that came in late would lay
 * out a screen of the test before while the next test's application is not yet there. What they handed to the main
 * thread by then is dropped with the test.
 */
public class TestGlobal extends Global implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 5000;
        int idleChecks = 0;
        while (idleChecks < 2 && System.currentTimeMillis() < end) {
            idleChecks = glideLoading() ? 0 : idleChecks + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether one of Glide's threads is fetching or decoding; an idle one waits for work. */
    private static boolean glideLoading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            if (thread.getName().startsWith("glide-") && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }
}
