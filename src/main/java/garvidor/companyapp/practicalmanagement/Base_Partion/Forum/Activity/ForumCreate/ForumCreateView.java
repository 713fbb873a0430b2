/*
 * Callbacks ForumCreatePresenter uses: wait indicator on and off, transport error text, non-201
 * server body, and the 201 result.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;

public interface ForumCreateView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message_Store body);

    void Response(Ser_Message_Store message);
}
