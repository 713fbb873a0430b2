/*
 * Gson-mapped reply to a search request: the JSON keys meta, status and data fill the three public
 * fields. data holds the list of Obj_Search results, and the getters and setters read and write
 * the same fields directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

public class Ser_Search {

    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public List<Obj_Search> data = null;

    public Ser_Search() {
    }

    public List<Obj_Search> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<Obj_Search> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
