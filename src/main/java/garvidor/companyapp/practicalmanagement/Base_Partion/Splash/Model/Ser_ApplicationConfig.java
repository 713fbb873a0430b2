package garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of application/config (read by Splash's plain Gson): status 1 = the app may run,
 * apiUrl the address of the API, configs the feature switches, msg the text shown otherwise.
 */
public class Ser_ApplicationConfig {
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("apiUrl")
    @Expose
    public String apiUrl;
    @SerializedName("configs")
    @Expose
    public List<Obj_Configs> configs = null;
    @SerializedName("msg")
    @Expose
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Obj_Configs> configs) {
        this.configs = configs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
