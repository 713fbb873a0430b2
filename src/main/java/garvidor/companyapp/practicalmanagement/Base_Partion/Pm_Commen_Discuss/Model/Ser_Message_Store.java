package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to sending a message, answer or topic: the new message's uuid, or the server's reason.
 */
public class Ser_Message_Store {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("message")
    @Expose
    public String message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
