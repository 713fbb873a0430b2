/*
 * Holds a delivery-information response as Gson maps it. It has a status flag, the Obj_Address
 * entries found under "communications" and the Obj_DeliveryWay entries found under
 * "delivery_ways", each with a plain getter and setter.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_delivery_information {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("communications")
    @Expose
    public List<Obj_Address> communications = null;
    @SerializedName("delivery_ways")
    @Expose
    public List<Obj_DeliveryWay> deliveryWays = null;

    public List<Obj_Address> getCommunications() {
        return communications;
    }

    public void setCommunications(List<Obj_Address> communications) {
        this.communications = communications;
    }

    public List<Obj_DeliveryWay> getDeliveryWays() {
        return deliveryWays;
    }

    public void setDeliveryWays(List<Obj_DeliveryWay> deliveryWays) {
        this.deliveryWays = deliveryWays;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
