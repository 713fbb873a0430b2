/*
 * Gson parses a paged tag reply into this wrapper: the array becomes Obj_Carets items and meta an
 * Obj_Meta, so one response gives both the list and its paging data.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * A page of tags under "data" with its paging block under "meta".
 */
public class Ser_Carets {
    /**
     * Null when the reply has no data array; an empty array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_Carets> data = null;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public List<Obj_Carets> getData() {
        return data;
    }

    public void setData(List<Obj_Carets> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
