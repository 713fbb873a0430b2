/*
 * Gson model of one delivery address as the delivery screen gets it from the server. Every field
 * is public, with a getter and setter of its own.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's delivery addresses (a "communication"). checked is the row picked on the
 * delivery screen; the server sends it false.
 */
public class Obj_Address {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("address")
    @Expose
    public String address;
    /**
     * Kept as a String, so the digits stay exactly as sent, leading zeros included.
     */
    @SerializedName("postal_code")
    @Expose
    public String postalCode;
    /**
     * Gson leaves an int field at 0 when its key is absent from the JSON.
     */
    @SerializedName("city_id")
    @Expose
    public int cityId;
    @SerializedName("province_id")
    @Expose
    public int provinceId;
    @SerializedName("checked")
    @Expose
    public boolean checked;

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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
