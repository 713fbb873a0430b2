package app.common.view.handler;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Failure callbacks of Act_User_Favorite, doing what other screens write inline in onFailure and
 * onServerFailure: a toast, then the retry panel over the current state.
 */
public class ResponseHandler {

    /**
     * Network failure: the "errorserver" toast and the retry panel.
     */
    public static void handle(Act_User_Favorite activity, Context context) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        activity.rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The server answered with an unexpected code: the "error_server_Failure" toast and the retry
     * panel.
     */
    public static void handleServerFailure(Act_User_Favorite activity, Context context) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        activity.rlRetry.setVisibility(View.VISIBLE);
    }
}
