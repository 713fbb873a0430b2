/*
 * Declares the callbacks of a logout request: showing and removing a wait state, delivering the
 * Ser_Status_Change response, and reporting failures.
 */
package garvidor.companyapp.practicalmanagement.Srtuctures;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;

public interface UnauthorizedView {
    void SetLogOut();
    void onFailure_logout(String strErrorMessage);
    void onServerFailure_logout(Ser_Status_Change ser_status_change);
    void showWait_logout();
    void removeWait_logout();
    void Responce_logout(Ser_Status_Change ser_status_change);
}
