/*
 * Callbacks the presenter calls on its view: toggling the wait panel, passing back the raw tab
 * response, and delivering the built pager models.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;

public interface UserFavoriteView {
    void OnCreateFrags(List<UserFavoriteViewPagerModel> pagerModelList);
    void Response(Ser_Products ser_productsList);
    void showWait();
    void removeWait();
}
