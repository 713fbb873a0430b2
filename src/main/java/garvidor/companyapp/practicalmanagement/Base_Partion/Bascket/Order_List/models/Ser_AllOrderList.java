/*
 * Top-level response for the order list: Gson puts the "meta" object in meta and turns each
 * element of the "data" array into an order record, in array order.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

public class Ser_AllOrderList {

    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;
    /**
     * Null when the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_DatumOrderList> data = null;

    public List<Obj_DatumOrderList> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setData(List<Obj_DatumOrderList> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

}
