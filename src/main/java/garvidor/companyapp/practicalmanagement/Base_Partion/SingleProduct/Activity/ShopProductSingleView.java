/*
 * Callbacks the presenter drives for the product screen, in four groups: product load, alert,
 * favorite and basket. Each group has its own show/remove wait pair, a failure callback that takes
 * a message, and success and server-failure callbacks that take the parsed body, so the four
 * requests report independently.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;

public interface ShopProductSingleView {

    void showWait();
    void removeWait();
    /**
     * Receives Throwable.getMessage(), which can be null.
     */
    void onFailure(String meesage);
    void Response(Ser_Single_Shop_Product_Single response);
    void onServerFailure(Ser_Single_Shop_Product_Single response);

    void showWait_alert();
    void removeWait_alert();
    void onFailure_alert(String meesage);
    void Response_alert(Ser_Status_Change response);
    void onServerFailure_alert(Ser_Status_Change response);

    void removeWaitFav();
    void showWaitFav();
    void onFailureFav(String meesage);
    void SetFavorite(Ser_Favorite_Store response);
    void onServerFailureFav(Ser_Favorite_Store response);

    void removeWaitAdd();
    void showWaitAdd();
    void onFailureAdd(String meesage);
    void SetAdd_basket(Ser_Status_Change response);
    void onServerFailureAdd(Ser_Status_Change response);
}
