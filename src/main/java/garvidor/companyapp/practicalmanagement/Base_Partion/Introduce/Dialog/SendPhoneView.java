package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog;

import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Check;

/**
 * Callbacks of SendPhonePresenter, on the main thread; showWait and removeWait bracket each call.
 */
public interface SendPhoneView {
    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure_check(Ser_Introduce_Check body);

    void onServerFailure_add(Ser_Introduce_Add body);

    void Response_check(Ser_Introduce_Check body);

    void Response_add(Ser_Introduce_Add body);
}
