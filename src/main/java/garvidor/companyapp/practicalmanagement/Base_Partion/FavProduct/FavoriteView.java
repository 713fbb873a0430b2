/*
 * Callbacks that FavoritePresenter invokes on the main thread to show or hide loading and to
 * deliver the favourite list or its failure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct;

import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models.Ser_Favorite_Product;

public interface FavoriteView {
    void showWait();

    void removeWait();

    void Get_favorite_list(Ser_Favorite_Product user_order_head);

    void onFailure(String message);

    void onServerFailure(Ser_Favorite_Product msg);


}
