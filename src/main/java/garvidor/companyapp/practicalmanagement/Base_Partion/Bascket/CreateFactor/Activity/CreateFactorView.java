package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;

/**
 * Callbacks of CreateFactorPresenter, run on the main thread: the invoice, the discount code, the
 * order check and the bank payment, each with its own wait and failure calls.
 */
public interface CreateFactorView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response_factor(Ser_Create_factor response);

    void onServerFailure(Ser_Create_factor response);

    void showWait_discount();

    void removeWait_discount();

    void onFailure_discount(String appErrorMessage);

    void Response_discount(Ser_Status_Change response);

    void onServerFailure_discount(Ser_Status_Change response);

    void showWait_pay();

    void removeWait_pay();

    void onFailure_pay(String appErrorMessage);

    void Response_check(Ser_Check_BascketList response);

    void onServerFailure_check(Ser_Check_BascketList response);

    void Response_payment(Ser_Submit_Payment response);

    void onServerFailure_payment(Ser_Submit_Payment response);
}
