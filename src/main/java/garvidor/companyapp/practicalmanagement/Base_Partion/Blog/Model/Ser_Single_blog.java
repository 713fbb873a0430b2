/*
 * Gson model of a reply that wraps a single obj_data object under the JSON key "data".
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Single_blog {

    @SerializedName("data")
    @Expose
    public obj_data data;

    public obj_data getData() {
        return data;
    }

    public void setData(obj_data data) {
        this.data = data;
    }
}
