/*
 * Callbacks the presenter invokes on the main thread, in three groups: loading delivery
 * information, deleting an address and submitting the basket.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;

public interface CompeleteInfoView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_List(Ser_delivery_information response);

    /**
     * Receives Response.body(), which Retrofit leaves null for non-2xx codes, so implementations
     * must accept null; the same holds for onServerFailure_delete and onServerFailure_final.
     */
    void onServerFailure(Ser_delivery_information response);


    void showWait_delete();

    void removeWait_delete();

    void onFailure_delete(String appErrorMessage);

    void Response_delete(Ser_Status_Change response);

    void onServerFailure_delete(Ser_Status_Change response);


    void showWait_final();

    void removeWait_final();

    void onFailure_final(String appErrorMessage);

    void Response_final(Ser_Status_Change response);

    void onServerFailure_final(Ser_Status_Change response);

}
