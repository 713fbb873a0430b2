/*
 * Gson model for an image upload reply: a status flag, the stored file's path and uuid, and an
 * error code string.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Upload_Image {
    /**
     * Key matching is case-sensitive, so the reply must spell "Error_code" with a capital E for
     * this field to be filled; otherwise it stays null.
     */
    @Expose
    @SerializedName("Error_code")
    private String Error_code;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("file_uuid")
    private String file_uuid;

    public String getError_code() {
        return Error_code;
    }

    public String getPath() {
        return path;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError_code(String error_code) {
        Error_code = error_code;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }
}
