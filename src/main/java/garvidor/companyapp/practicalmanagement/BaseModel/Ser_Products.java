/*
 * Gson reply holding one page: data has the page's Obj_Data items in reply order, and meta's
 * per_page lets a caller tell a full page from the last one, for example 10 items with per_page 10
 * against 7. Either field stays null when its key is missing.
 */
package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of items under "data" with its paging block under "meta".
 */
public class Ser_Products {
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data = null;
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
