/*
 * Holds one order record as Gson fills it from a JSON object: each field is matched to the JSON
 * key named in its @SerializedName, and @Expose keeps it in play when Gson is set to use only
 * exposed fields. Amounts and dates stay as the raw JSON strings, status and type are boxed
 * Integers, and the nested address, basket meta, user and basket list arrive as their own model
 * objects. The getters and setters only read and write the public fields, so both routes see the
 * same state.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;

public class Obj_DatumOrderList {

    @SerializedName("address")
    @Expose
    public Obj_Address address;
    @SerializedName("baskets_meta")
    @Expose
    public Obj_BasketMeta basketsMeta;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    /**
     * Discount, shipping cost, tax and total are strings, so a caller must parse or format them
     * before doing any arithmetic.
     */
    @SerializedName("discount")
    @Expose
    public String discount;
    @SerializedName("factor_number")
    @Expose
    public String factorNumber;
    @SerializedName("shipping_cost")
    @Expose
    public String shippingCost;
    /**
     * Boxed, so a JSON object without "status" leaves it null, and unboxing it, for example in a
     * switch, would throw.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("tax")
    @Expose
    public String tax;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("total")
    @Expose
    public String total;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("user")
    @Expose
    public Obj_User user;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * Stays null when the JSON has no "baskets" key, so code that iterates it needs a null check;
     * when the key is present, Gson builds the basket objects in JSON array order.
     */
    @SerializedName("baskets")
    @Expose
    public List<Obj_Basket_List> baskets = null;

    public Obj_Address getAddress() {
        return address;
    }

    public List<Obj_Basket_List> getBaskets() {
        return baskets;
    }

    public Obj_BasketMeta getBasketsMeta() {
        return basketsMeta;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getTime() {
        return time;
    }

    public String getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public Obj_User getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddress(Obj_Address address) {
        this.address = address;
    }

    public void setBaskets(List<Obj_Basket_List> baskets) {
        this.baskets = baskets;
    }

    public void setBasketsMeta(Obj_BasketMeta basketsMeta) {
        this.basketsMeta = basketsMeta;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFactorNumber(String factorNumber) {
        this.factorNumber = factorNumber;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


}
