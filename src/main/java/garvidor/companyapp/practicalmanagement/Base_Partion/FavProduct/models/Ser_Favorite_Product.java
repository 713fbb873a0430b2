/*
 * Gson maps a paged list reply onto this class: the items under "data" are read as the shared
 * Obj_Data type, and the paging details under "meta" as Obj_Meta. The accessors only read and
 * write those two fields.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * The user's bookmarked shop products, one page of them, and the paging meta.
 */
public class Ser_Favorite_Product {
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data;
    /**
     * Stays null when the reply has no "meta" key, so paging code must check it before reading
     * per-page or page counts.
     */
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

}
