/*
 * Result of applying a discount code. It holds a status flag, a message, the percent, a
 * reagent_user value, and the old and new prices. Everything except status stays a string as sent.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_applyDiscountCode {
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPercent() {
        return percent;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public String getReagentUser() {
        return reagentUser;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public void setReagentUser(String reagentUser) {
        this.reagentUser = reagentUser;
    }

    /**
     * A primitive boolean, so a response without a status key reads as false, the same as an
     * explicit false.
     */
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("percent")
    @Expose
    public String percent;
    @SerializedName("reagent_user")
    @Expose
    public String reagentUser;
    /**
     * The old and new prices are kept as text; comparing them needs parsing first.
     */
    @SerializedName("price_old")
    @Expose
    public String priceOld;
    @SerializedName("price_new")
    @Expose
    public String priceNew;


}
