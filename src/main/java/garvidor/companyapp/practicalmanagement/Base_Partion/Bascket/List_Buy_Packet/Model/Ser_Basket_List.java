/*
 * Gson fills data with one Obj_Basket_List per item and meta with the paging fields; the accessors
 * only read and write them.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * One page of basket items (v1/basket/list) and the paging meta.
 */
public class Ser_Basket_List {
    /**
     * Stays null when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_Basket_List> data = null;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public List<Obj_Basket_List> getData() {
        return data;
    }

    public void setData(List<Obj_Basket_List> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
