/*
 * Gson model for a response whose "data" array holds Obj_Provinces entries.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Provinces_City {


    /**
     * list_data stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Provinces> list_data = null;

    public List<Obj_Provinces> getList_data() {
        return list_data;
    }

    public void setList_data(List<Obj_Provinces> list_data) {
        this.list_data = list_data;
    }
}
