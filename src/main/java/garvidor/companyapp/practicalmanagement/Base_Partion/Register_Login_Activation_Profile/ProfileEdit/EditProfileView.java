package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

/**
 * Callbacks from EditProfilePresenter, always delivered on the main thread. showWait and
 * removeWait bracket each edit request.
 */
public interface EditProfileView {
    /**
     * handle success
     */

    void Response(Ser_User_Update responseObject);

    /**
     * handle failure
     *
     * @param appErrorMessage error message
     */
    void onFailure(String appErrorMessage);


    /**
     * Gets the body of a reply with an unexpected status code, which may be null.
     */
    void onServerFailure(Ser_User_Update responseObject);

    /**
     * Show progress bar
     */
    void showWait();

    /**
     * Remove progress bar
     */
    void removeWait();

}
