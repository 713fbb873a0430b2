/*
 * Callbacks that MessagePreseter uses to show the loading state and deliver a message page or its
 * failure to the screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

public interface MessageView {
    void showWait();
    void removeWait();
    void Response(Ser_Message response);
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message msg);
}
