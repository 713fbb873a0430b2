package garvidor.companyapp.practicalmanagement;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in on this machine, a logged-in user, and waiting for the app's network calls. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * The server stand-in (one per test sandbox), with the app pointed at it: Splash's bootstrap address through
     * the practicalmanagement.base_url setting, and Global.BASE_URL for screens started without Splash.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call: a Robolectric sandbox of another configuration has its own server.
        System.setProperty("practicalmanagement.base_url", server.baseUrl());
        Global.BASE_URL = server.baseUrl();
        return server;
    }

    /** A new user with a session on the server, stored in the app's preferences as Act_Activation stores it. */
    public static stubserver.State.User login(Context context) {
        stubserver.State state = server().state();
        stubserver.State.User user = state.addUser("0912" + (int) (1000000 + Math.random() * 8999999), "علی", "رضایی");
        stubserver.State.Session session = state.login(user.uuid, Global.getDeviceId_2(), Global.getMacAddr());
        ClsSharedPreference pref = new ClsSharedPreference(context);
        pref.set_uuid(user.uuid);
        pref.set_api_token(session.token);
        pref.set_file_url(state.fileUrl());
        return user;
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads); fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
