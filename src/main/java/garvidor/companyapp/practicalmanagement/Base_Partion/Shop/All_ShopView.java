package garvidor.companyapp.practicalmanagement.Base_Partion.Shop;

import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;

/**
 * Callbacks from All_ShopPresenter, always run on the main thread. The list and category sets are
 * independent, each with its own wait show/remove pair.
 */
public interface All_ShopView {
    void showWait();

    void removeWait();
    void Get_List_Files(Ser_AllTrainsProducts_Model body);//Return Success connection with server to get list of files

    void onFailure(String appErrorMessage);//Return fail connection with server or internet to get list of files

    void onServerFailure(Ser_AllTrainsProducts_Model body);//Return message from server

    void showWaitcategory();

    void removeWaitcategory();

    void Responsecategory(Ser_AllTrainsProducts_Model body);//Return Success connection with server to get list of category

    void onFailurecategory(String appErrorMessage);//Return fail connection with server or internet to get list of category

    void onServerFailurecategory(Ser_AllTrainsProducts_Model body);//Return message from server

}
