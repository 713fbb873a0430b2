/*
 * Callbacks DiscussSinglePresenter uses to show or clear loading and to deliver a fetched message,
 * a server error body or a failure message.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;

public interface DiscussSingleView {
    void showWait();
    void removeWait();
    void onFailure(String message);
    void Response(Ser_Message_Deatil_Disscuss response);
    void onServerFailure(Ser_Message_Deatil_Disscuss response);
}
