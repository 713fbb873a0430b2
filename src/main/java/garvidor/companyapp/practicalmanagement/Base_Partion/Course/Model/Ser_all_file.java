package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;

/**
 * Reply of product/all-files: every file of one type of a course under "data", unpaged.
 */
public class Ser_all_file {
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }
}
