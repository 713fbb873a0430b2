/*
 * Callbacks through which All_TrainPresenter reports the file list and the category list. Each
 * list has its own wait, success, server-failure and error methods, and all of them are invoked on
 * the main thread.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;

public interface All_TrainView {
    void showWait();

    void removeWait();





    void onFailure(String appErrorMessage);

    void Get_List_Files(Ser_Products_Single data);

    void onServerFailure(Ser_Products_Single body);




    void showWaitcategory();

    void removeWaitcategory();

    void onFailurecategory(String appErrorMessage);

    void Responsecategory(Ser_Category body);

    void onServerFailurecategory(Ser_Category body);


}
