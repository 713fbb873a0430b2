package support.session.logout.helper;

import android.app.Activity;
import android.content.Intent;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;

/**
 * Local side of a logout: the same steps the SetLogOut bodies write inline (Frg_Hashtag_File,
 * Act_FavProduct). The server logout request is the caller's business and is not waited for.
 */
public class LogoutHelper {

    /**
     * Clears the stored session, starts the given screen (Splash) with the given intent flags and
     * closes the calling activity. Callers pass NEW_TASK | CLEAR_TASK | FROM_BACKGROUND, so the
     * screens of the ended session leave the back stack.
     */
    public static void logoutAndStart(ClsSharedPreference sharedPreference, Activity activity, Class<?> cls, int flags) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, cls);
        intent.setFlags(flags);
        activity.startActivity(intent);
        activity.finish();
    }
}
