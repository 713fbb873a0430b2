/*
 * Gson model for a reply whose JSON holds a single "data" object with a status flag, an API token,
 * a message and a uuid. Fields are matched by their @SerializedName keys, so renaming a Java field
 * leaves the JSON mapping unchanged, but editing a key string breaks it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Check_Code {
    @Expose
    @SerializedName("data")
    private Ser_User_Check_Code.data data;

    public Ser_User_Check_Code.data getData() {
        return data;
    }

    public void setData(Ser_User_Check_Code.data data) {
        this.data = data;
    }

    public class data {

        /**
         * A primitive boolean, so it stays false when the "status" key is absent from the JSON.
         */
        @Expose
        @SerializedName("status")
        private boolean status;
        @Expose
        @SerializedName("api_token")
        private String api_token;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("uuid")
        private String uuid;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getApi_token() {
            return api_token;
        }

        public void setApi_token(String api_token) {
            this.api_token = api_token;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String get_uuid() {
            return uuid;
        }

        public void set_uuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
