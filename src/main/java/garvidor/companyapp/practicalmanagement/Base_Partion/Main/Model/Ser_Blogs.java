/*
 * Gson parses a reply holding a JSON array of blog entries into this wrapper, turning each element
 * into an Obj_blog; data stays null if the array is missing.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The blog posts of the home strip under "data".
 */
public class Ser_Blogs {
    @SerializedName("data")
    @Expose
    public List<Obj_blog> data = null;

    public List<Obj_blog> getData() {
        return data;
    }

    public void setData(List<Obj_blog> data) {
        this.data = data;
    }
}
