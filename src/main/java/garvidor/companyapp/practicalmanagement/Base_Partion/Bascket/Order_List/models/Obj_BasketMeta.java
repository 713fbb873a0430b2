package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of an order's items (baskets): how many items one page holds.
 */
public class Obj_BasketMeta {
    @SerializedName("per_page")
    @Expose
    public int perPage;

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

}
