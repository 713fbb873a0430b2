/*
 * A payment preview read by Gson from the keys percent, percent_text and product_price. All three
 * stay strings, so any arithmetic needs parsing by the caller.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Show_Payment {
    public String getPercent() {
        return percent;
    }

    public String getPercentText() {
        return percentText;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercentText(String percentText) {
        this.percentText = percentText;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Each value is null when its key is absent from the response.
     */
    @SerializedName("percent_text")
    @Expose
    public String percentText;
    @SerializedName("percent")
    @Expose
    public String percent;
    @SerializedName("product_price")
    @Expose
    public String productPrice;

}
