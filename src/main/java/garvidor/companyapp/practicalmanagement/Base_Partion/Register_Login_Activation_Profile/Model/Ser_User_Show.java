/*
 * Gson model for a user reply: the user object under "data" and an integer "max_upload_size" sent
 * alongside it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;

public class Ser_User_Show {
    /**
     * A primitive int, so it stays 0 if the key is missing from the reply.
     */
    @Expose
    @SerializedName("max_upload_size")
    private int max_upload_size;
    @Expose
    @SerializedName("data")
    private Obj_User data;

    public Obj_User getData() {
        return data;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setData(Obj_User data) {
        this.data = data;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }
}
