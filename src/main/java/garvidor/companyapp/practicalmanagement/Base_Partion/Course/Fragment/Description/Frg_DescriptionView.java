package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_DescriptionPresenter: the course request and the favourite request, each with
 * its own wait pair and failures.
 */
public interface Frg_DescriptionView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void GetCourse(Ser_Products_Single courseInformation);

    void onServerFailure(Ser_Products_Single courseInformation);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String appErrorMessage);

    void SetFavorite(Ser_Favorite_Store favoriteStore);

    void onServerFailureFav(Ser_Favorite_Store favoriteStore);
}
