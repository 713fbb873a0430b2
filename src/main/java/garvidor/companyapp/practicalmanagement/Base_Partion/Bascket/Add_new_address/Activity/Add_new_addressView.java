package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;

/**
 * Callbacks of Add_new_addressPresenter, run on the main thread: the province list, the city list
 * of a province, and saving the address, each with its own wait and failure calls.
 */
public interface Add_new_addressView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response_provinces(Ser_Provinces_City response);

    void onServerFailure_provinces(Ser_Provinces_City response);

    void Response_cities(Ser_Provinces_City response);

    void onServerFailure_cities(Ser_Provinces_City response);

    void showWait_submit();

    void removeWait_submit();

    void onFailure_submit(String appErrorMessage);

    void Response_submit(Ser_Status_Change response);

    void onServerFailure_submit(Ser_Status_Change response);
}
