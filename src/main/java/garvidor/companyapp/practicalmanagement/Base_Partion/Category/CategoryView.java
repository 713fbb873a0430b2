/*
 * Callbacks for the category presenter: showWait before each request, then removeWait and one
 * result callback.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Category;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;

public interface CategoryView {
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Category response);
    void Response(Ser_Category response);
    void showWait();
    void removeWait();
}
