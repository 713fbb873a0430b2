/*
 * Gson-mapped wrapper for a response whose data key carries one Obj_Data object, read and replaced
 * through a plain getter and setter.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;

public class Ser_Single_Shop_Product_Single {
    @SerializedName("data")
    @Expose
   public   Obj_Data data;

    public Obj_Data getData() {
        return data;
    }

    public void setData(Obj_Data data) {
        this.data = data;
    }
}
