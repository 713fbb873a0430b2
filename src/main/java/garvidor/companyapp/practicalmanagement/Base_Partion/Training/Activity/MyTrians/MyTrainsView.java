package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;

/**
 * Callbacks of MyTrainsPresenter, delivered on the main thread.
 */
public interface MyTrainsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Products body);

    void onServerFailure(Ser_Products body);
}
