package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's check of a basket or an order: one entry per item, in the order sent, with status
 * 1 when the item can be bought as asked and 0 when not (gone, out of stock, too few left), and
 * a message saying why.
 */
public class Ser_Check_BascketList {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("data")
    @Expose
    public List<Obj_Check> data = null;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Obj_Check> getData() {
        return data;
    }

    public void setData(List<Obj_Check> data) {
        this.data = data;
    }

    /**
     * The check of one item.
     */
    public static class Obj_Check {
        @SerializedName("shopProduct_uuid")
        @Expose
        public String shopProduct_uuid;
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("message")
        @Expose
        public String message;

        public String getShopProduct_uuid() {
            return shopProduct_uuid;
        }

        public void setShopProduct_uuid(String shopProduct_uuid) {
            this.shopProduct_uuid = shopProduct_uuid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
