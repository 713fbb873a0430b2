/*
 * Gson model of the reply to a change of notification settings: a boolean result and the server's
 * text.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of v1/user-push-setting/edit: whether the changes were saved.
 */
public class Ser_Change_Push {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("msg")
    @Expose
    public String msg;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
