/*
 * Gson reads the keys uuid and address into the two public text fields, which stay null when a key
 * is missing; the getters and setters only read and write those fields.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery address an order carries.
 */
public class Obj_Address {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("address")
    @Expose
    public String address;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
