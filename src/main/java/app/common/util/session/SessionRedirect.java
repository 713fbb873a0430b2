package app.common.util.session;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;

/**
 * Local side of a logout, as the SetLogOut bodies write it inline, plus the plain row inflation
 * adapters write inline with LayoutInflater.
 */
public class SessionRedirect {

    /**
     * Clears the stored session, starts the given screen (Splash) with the given intent flags and
     * closes the calling activity. The server logout request is the caller's and is not waited
     * for.
     */
    public static void redirectToLogin(ClsSharedPreference sharedPreference, Activity activity, Class<?> cls, int flags) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, cls);
        intent.setFlags(flags);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Inflates the layout with the context of the given view group, as
     * LayoutInflater.from(context).inflate(layout, root, attachToRoot).
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
