/*
 * Callbacks that GetCategoryPresenter uses to report the category request: wait toggles, parsed
 * success, thrown error, and any reply other than 200 or 401.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;

public interface GetCategoryView {
     void showWait();

    void removeWait();

    void Response(Ser_Category body);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Category body);
}
