/*
 * Gson-mapped holder for a titled group: the JSON keys title and data fill a title string and a
 * list of Obj_Data items. The list stays null when the payload has no data key.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;

public class Obj_Attributes {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data = null;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
