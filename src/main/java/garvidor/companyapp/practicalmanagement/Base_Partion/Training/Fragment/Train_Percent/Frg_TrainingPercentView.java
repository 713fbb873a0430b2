/*
 * The presenter first calls a show-wait method, then the matching remove-wait method, and then
 * hands the result to one success or failure callback, except that a 401 goes to the logout view
 * instead. OnCreateFrags receives the finished tab pages on the main thread.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_TrainingPercentPresenter: the training request, the favourite request and the
 * pages of the learning-status tabs.
 */
public interface Frg_TrainingPercentView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single status);

    void Response(Ser_Products_Single status);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store status);

    void Favorite_Store(Ser_Favorite_Store body);

    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);
}
