/*
 * Gson parses a reply whose single about-us object sits under data into this wrapper; getData
 * returns null if the key is absent.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The about-us page under "data".
 */
public class Ser_AboutUs {
    @SerializedName("data")
    @Expose
    public Obj_AboutUs data;

    public Obj_AboutUs getData() {
        return data;
    }

    public void setData(Obj_AboutUs data) {
        this.data = data;
    }
}
