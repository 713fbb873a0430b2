/*
 * Declares the logout and failure callbacks a view supplies, each given the Activity or Context to
 * act on.
 */
package garvidor.companyapp.practicalmanagement.Srtuctures;

import android.app.Activity;
import android.content.Context;

public interface DefaultStaticMethodsView {
    void SetLogOut(Activity activity);
    void onFailure(Context context);
    void onServerFailure(Context context);
}
