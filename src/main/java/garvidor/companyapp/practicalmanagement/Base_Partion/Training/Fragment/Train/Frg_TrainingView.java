/*
 * Callbacks for the training screen's presenter: one group for the course list request and one for
 * the favorite request, each with its own wait, failure, server-failure and success methods.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;

public interface Frg_TrainingView {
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
}
