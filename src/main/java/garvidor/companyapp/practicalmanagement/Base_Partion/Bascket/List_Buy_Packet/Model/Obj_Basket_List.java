/*
 * Gson maps each JSON key named in @SerializedName onto the public field below it, and builds an
 * Obj_ShopProduct object for the shopProduct key. The getters and setters only read and write
 * those same fields. @Expose has an effect only when the Gson instance is built to skip fields
 * that lack it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of an order: the product as it was bought (title, prices) and how many.
 */
public class Obj_Basket_List {
    /**
     * The item's own id; the product's id is the separate shopProduct.uuid.
     */
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * A JSON int; if the key is missing it stays 0.
     */
    @SerializedName("count")
    @Expose
    public int count;
    /**
     * Null when the reply has no shopProduct object.
     */
    @SerializedName("shopProduct")
    @Expose
    public Obj_ShopProduct shopProduct;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Obj_ShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(Obj_ShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    /**
     * The product of an order item. Prices are whole toman amounts as text; a discount_percent of
     * 0 means the price applies, otherwise discount_price does.
     */
    public static class Obj_ShopProduct {
        @SerializedName("uuid")
        @Expose
        public String uuid;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * Kept as the text the server sends, so any arithmetic must parse it first.
         */
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("discount_price")
        @Expose
        public String discountPrice;
        /**
         * A missing key leaves 0, which reads the same as no discount.
         */
        @SerializedName("discount_percent")
        @Expose
        public int discountPercent;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }

        public void setDiscountPercent(int discountPercent) {
            this.discountPercent = discountPercent;
        }
    }
}
