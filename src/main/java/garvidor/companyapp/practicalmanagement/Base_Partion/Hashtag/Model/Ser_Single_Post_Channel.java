/*
 * Response wrapper that Gson fills from a JSON object whose "data" key holds one Obj_Message; the
 * Expose mark matters only when Gson is built to require it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

public class Ser_Single_Post_Channel {

    @SerializedName("data")
    @Expose
    public Obj_Message data;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }
}
