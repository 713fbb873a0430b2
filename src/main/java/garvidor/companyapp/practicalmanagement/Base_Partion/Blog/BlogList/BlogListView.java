package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogList;

import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_blog;

/**
 * What BlogListPresenter reports to the blog list screen.
 */
public interface BlogListView {
    void showWait();

    void removeWait();

    void Response(Ser_blog ser_blog);

    /**
     * The body of a non-200 reply, which can be null.
     */
    void onServerFailure(Ser_blog ser_blog);

    void onFailure(String message);
}
