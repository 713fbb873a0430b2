/*
 * Gson wrapper for a response that pairs a list of parent categories with a list of data items and
 * a meta object. It only stores what Gson fills in.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

public class Ser_AllTrainsProducts_Model {

    public List<Obj_Data> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public List<Obj_TrainsCategory_Model> getParents() {
        return parents;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setParents(List<Obj_TrainsCategory_Model> parents) {
        this.parents = parents;
    }

    /**
     * Both lists default to null, so a missing key gives null rather than an empty list; check
     * before iterating.
     */
    @SerializedName("parents")
    @Expose
    public List<Obj_TrainsCategory_Model> parents = null;
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data = null;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

}
