/*
 * Callbacks that FavoriteBlogPresenter uses to report a favorite-list request: loader on and off,
 * the page on status 200, other statuses, and network errors.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog;

import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_FavBlog;

public interface FavoriteBlogView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_favorite_list(Ser_FavBlog ser_favoriteProductResponse);


    void onServerFailure(Ser_FavBlog ser_favoriteProductResponse);
}
