/*
 * Callback contract that ProfilePresenter calls on the profile screen, in three groups for show,
 * upload and delete. In each group the presenter calls showWait first, then removeWait before one
 * outcome: the success method, onServerFailure with the response body, or onFailure with an
 * exception message. A 401 goes to UnauthorizedView after removeWait instead of to this interface.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

public interface ProfileView {
    void showWait_show();

    void removeWait_show();

    void onFailure_show(String msg);

    void onServerFailure_show(Ser_User_Show msg);

    void GetProfile_show(Ser_User_Show ser_user_show);

    void GetProfile_upload(Ser_User_Upload_Image ser_upload_image);

    void showWait_upload();

    void removeWait_upload();

    void onFailure_upload(String msg);

    void showWait_percent(int percentage);

    void onServerFailure_upload(Ser_User_Upload_Image msg);

    void showWait_delete();

    void removeWait_delete();

    void onFailure_delete(String msg);

    void onServerFailure_delete(Ser_Delete_Image msg);

    void GetProfile_delete(Ser_Delete_Image ser_delete_image);
}
