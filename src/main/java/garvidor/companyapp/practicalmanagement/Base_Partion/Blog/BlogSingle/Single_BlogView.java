package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle;

import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * What Single_blogPresenter reports to the blog post screen: the post itself, and the favourite
 * toggle with its own wait and failure callbacks.
 */
public interface Single_BlogView {
    void showWait();

    void removeWait();

    void Response(Ser_Single_blog ser_single_blog);

    /**
     * The body of a non-200 reply, which can be null.
     */
    void onServerFailure(Ser_Single_blog ser_single_blog);

    void onFailure(String message);

    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store ser_favorite_store);

    void onServerFailureFav(Ser_Favorite_Store ser_favorite_store);

    void onFailureFav(String message);
}
