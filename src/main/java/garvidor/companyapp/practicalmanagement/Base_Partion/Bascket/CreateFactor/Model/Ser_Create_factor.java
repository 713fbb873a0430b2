/*
 * Maps a JSON object with the keys data and status: Gson fills data as an Obj_DatumOrderList and
 * status as a flag.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;

public class Ser_Create_factor {
    @Expose
    @SerializedName("data")
    public Obj_DatumOrderList data;
    @Expose
    @SerializedName("status")
    public Boolean status;

    public Obj_DatumOrderList getData() {
        return data;
    }

    public void setData(Obj_DatumOrderList data) {
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
