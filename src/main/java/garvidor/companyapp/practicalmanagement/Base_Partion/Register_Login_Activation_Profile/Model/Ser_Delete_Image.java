/*
 * Gson reads the one key status into a boolean; when the reply lacks it the field stays false,
 * which Frg_Profile treats as no deletion and answers with no message.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/user/delete_image: whether the profile photo was removed.
 */
public class Ser_Delete_Image {
    @SerializedName("status")
    @Expose
    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
