package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;

/**
 * Slides of one home strip (slider, ad, banner or special offer) under "data".
 */
public class Ser_Sliders {
    @SerializedName("data")
    @Expose
    public List<Obj_Slider> data = null;

    public List<Obj_Slider> getData() {
        return data;
    }

    public void setData(List<Obj_Slider> data) {
        this.data = data;
    }
}
