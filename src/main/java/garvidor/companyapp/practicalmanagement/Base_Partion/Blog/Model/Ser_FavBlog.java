/*
 * Gson model of a favourite-blog list response, with the blog entries read from the JSON key
 * "data" and the paging details from "meta".
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_blog;

public class Ser_FavBlog {

    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;
    @SerializedName("data")
    @Expose
    public List<Obj_blog> data = null;

    public List<Obj_blog> getData() {
        return data;
    }

    public void setData(List<Obj_blog> data) {
        this.data = data;
    }


    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
