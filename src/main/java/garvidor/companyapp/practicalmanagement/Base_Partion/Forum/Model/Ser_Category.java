/*
 * Gson maps a category list response onto this type: the "meta" key fills meta and the "data" key
 * fills the Obj_Category list. data starts as null, so callers must check it before iterating when
 * the key is absent.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

public class Ser_Category {


    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;
    @SerializedName("data")
    @Expose
    public List<Obj_Category> data = null;

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public List<Obj_Category> getData() {
        return data;
    }

    public void setData(List<Obj_Category> data) {
        this.data = data;
    }

}
