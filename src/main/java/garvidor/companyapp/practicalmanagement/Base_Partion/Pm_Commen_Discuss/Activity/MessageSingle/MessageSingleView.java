/*
 * Implemented by Act_Message_Single. showWait comes first, then removeWait, then at most one of
 * Response, onFailure or onServerFailure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;

/**
 * Callbacks of MessageSinglePresenter, on the main thread.
 */
public interface MessageSingleView {
    void showWait();

    void removeWait();

    void Response(Ser_Message_Detail response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message_Detail response);
}
