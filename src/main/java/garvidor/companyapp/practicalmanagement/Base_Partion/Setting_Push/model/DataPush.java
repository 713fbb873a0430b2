package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One switch as it is sent to v1/user-push-setting/edit: its uuid and its status (1 on, 0 off).
 */
public class DataPush {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("status")
    @Expose
    public int status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
