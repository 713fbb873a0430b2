/*
 * Gson model of the single-order response, holding the order object under "data" and a flag under
 * "status". status is a Boolean, so it stays null when the key is absent. @Expose only has an
 * effect when Gson is built to require it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;

public class Obj_OrderSingle {
    @SerializedName("data")
    @Expose
    public Obj_DatumOrderList data;
    @SerializedName("status")
    @Expose
    public Boolean status;

    public Obj_DatumOrderList getData() {
        return data;
    }

    public void setData(Obj_DatumOrderList data) {
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
