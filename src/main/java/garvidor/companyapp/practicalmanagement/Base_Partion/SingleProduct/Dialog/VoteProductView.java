/*
 * Callbacks VoteProductpresenter makes into the vote screen: it turns the spinner on and off
 * around a request, then reports success, a transport failure or a server error.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;

public interface VoteProductView {

    void removeWait();

    void showWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Status_Change msg);

    void Responce(Ser_Status_Change msg);


}
