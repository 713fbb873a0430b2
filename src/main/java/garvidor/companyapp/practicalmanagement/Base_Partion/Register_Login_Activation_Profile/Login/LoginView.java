/*
 * Callbacks the login presenter calls: one for each reply status it handles, one for transport
 * errors, and a pair that shows and hides a wait indicator around each request.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;

public interface LoginView {

    void ShowWait();

    void RemoveWait();

    void IncorrectPhone();

    void OnFailure(String message);

    void OnServerFailure(Ser_Status_Change ser_status_changeResponse);

    void Response(Ser_Status_Change ser_status_changeResponse);

    void onBlockedUser();

    void onBlockedDevice();

    void limitedUser();
    void failure_Sending_Sms();
}
