package garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the wallet history or of the payments list: when (date and time as text), for what
 * (product title), the bank's tracking code (authority), the amount in toman as a number string,
 * and the type: 0 reward for an invited user, 1 wallet charge, 2 paid from the wallet, 3 paid
 * online.
 */
public class Obj_History_Wallet {
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("product")
    @Expose
    public String product;
    @SerializedName("authority")
    @Expose
    public String authority;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("type")
    @Expose
    public int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
