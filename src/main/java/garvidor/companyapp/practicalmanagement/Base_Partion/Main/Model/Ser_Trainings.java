package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;

/**
 * The items of a home strip (trainings or shop products) under "data".
 */
public class Ser_Trainings {
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data = null;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }
}
