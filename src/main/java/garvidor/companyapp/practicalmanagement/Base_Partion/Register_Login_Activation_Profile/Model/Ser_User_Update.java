/*
 * Gson model for an update reply with two booleans, "status" and "reagent_code". Each stays false
 * when its key is absent, because both fields are primitives.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Update {
    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("reagent_code")
    private boolean reagent_code;

    public boolean isStatus() {
        return status;
    }


    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isReagent_code() {
        return reagent_code;
    }

    public void setReagent_code(boolean reagent_code) {
        this.reagent_code = reagent_code;
    }
}
