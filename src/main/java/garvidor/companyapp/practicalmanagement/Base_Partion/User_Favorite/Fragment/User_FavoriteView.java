package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;

/**
 * Callbacks of User_Favorite_Presenter to one favourites tab; called on the main thread.
 */
public interface User_FavoriteView {
    void showWait();

    void removeWait();

    void Response(Ser_Products ser_products);

    void onServerFailure(Ser_Products ser_products);

    void onFailure(String strErrorMessage);
}
