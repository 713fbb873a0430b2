/*
 * Callbacks the register screen provides so RegisterPresenter can show or hide the wait state and
 * report success, a rejected et_reagent_code, a server error or a request failure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Register;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

public interface RegisterView {
    public void ShowWaitRegister();
    public void RemoveWaitRegister();
    public void Register(Ser_User_Update ser_register);
    public void OnFailureRegister(String t);
    public void OnServerFailureRegister(Ser_User_Update body);
    public void OnFailureReagentCode(Ser_User_Update ser_register);
}
