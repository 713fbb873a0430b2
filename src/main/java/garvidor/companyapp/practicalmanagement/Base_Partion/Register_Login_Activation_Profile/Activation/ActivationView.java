/*
 * Declares the callbacks an activation screen implements: paired show/remove wait hooks for the
 * activation request and the show-info request, handlers that receive the returned check-code or
 * user-info model, and failure hooks that take either a message string or the returned model.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Activation;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

public interface ActivationView {


    void ShowWaitActivation();

    void RemoveWaitActivation();

    void CheckCode(Ser_User_Check_Code ser_login);

    void IncorrectPhone();

    void IncorrectCode();

    void onBlockedUser();

    void LimitedDevice();

    void LimitedIP(Ser_User_Check_Code ser_login);

    void GetInfo(Ser_User_Show ser_user_show);

    void OnFailureShowInfo(String message);

    void OnServerFailurShowInfo(Ser_User_Show ser_User_show);

    void expireCode();

    void OnServerFailureActivation(Ser_User_Check_Code ser_User_check_code);

    void OnFailureActivation(String message);

    void ShowWaitShowInfo();

    void RemoveWaitShowInfo();
}
