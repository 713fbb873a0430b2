/*
 * Gson fills this plain holder from one JSON object, matching each field to the key in its
 * @SerializedName. The fields are public, and every getter and setter reads or writes its field
 * directly, with no checks or conversion.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shop product as Adapter_ShopProduct shows it.
 */
public class Obj_Datum {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("category_title")
    @Expose
    public String category_title;
    /**
     * The price is kept as the text the reply gives, so any number formatting or arithmetic is up
     * to the caller.
     */
    @SerializedName("price")
    @Expose
    public String price;
    /**
     * This is a primitive, so when the reply has no discount_percent key it keeps the int default
     * of 0 rather than becoming null.
     */
    @SerializedName("discount_percent")
    @Expose
    public int discount_percent;
    @SerializedName("image")
    @Expose
    public String image;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
