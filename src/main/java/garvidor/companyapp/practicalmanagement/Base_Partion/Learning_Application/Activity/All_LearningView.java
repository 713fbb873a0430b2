/*
 * Callbacks from All_LearningPresenter to the list screen: a waiting state around each request,
 * then one result callback.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;

public interface All_LearningView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Products response);
    void Response(Ser_Products body);
}
