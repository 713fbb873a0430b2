package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's notification settings (v1/user-push-setting/list): one group per kind of
 * notification, each with its switches.
 */
public class Ser_Push {
    @SerializedName("data")
    @Expose
    public List<Obj_Push> data = null;

    public List<Obj_Push> getData() {
        return data;
    }

    public void setData(List<Obj_Push> data) {
        this.data = data;
    }
}
