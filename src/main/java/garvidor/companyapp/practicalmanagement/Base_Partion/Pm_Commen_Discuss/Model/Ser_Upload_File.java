/*
 * Gson maps the keys uuid, path and message onto the public fields, and the accessors pass them
 * through unchanged; a key the reply lacks stays null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to an upload (v1/upload): the stored file's uuid, sent on as file_uuid with the message.
 */
public class Ser_Upload_File {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("path")
    @Expose
    public String path;
    /**
     * Null when the reply has no message key, so a caller must check before showing it.
     */
    @SerializedName("message")
    @Expose
    public String message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
