/*
 * Callbacks VotePresenter fires around a vote request: showWait, then removeWait and, except on
 * 401, one outcome method.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;

public interface VoteView {

    void Responce(Ser_Status_Change body);

    void onServerFailure(Ser_Status_Change body);

    void onFailure(String t);

    void showWait();

    void removeWait();


}
