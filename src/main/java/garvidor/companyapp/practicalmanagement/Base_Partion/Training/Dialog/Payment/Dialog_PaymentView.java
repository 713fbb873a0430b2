/*
 * Callbacks the payment presenter drives, in three parallel groups for the online payment, wallet
 * and discount-code requests. Each group gets showWait, then removeWait, then one of failure,
 * server failure or success.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_applyDiscountCode;

public interface Dialog_PaymentView {
    void showWait_payment();
    void removeWait_payment();
    /**
     * Receives Throwable.getMessage(), which can be null.
     */
    void onFailure_payment(String appErrorMessage);
    void onServerFailure_payment(Ser_Submit_Payment status);
    void submit_payment(Ser_Submit_Payment status);

    void showWait_wallet();
    void removeWait_wallet();
    void onFailure_wallet(String appErrorMessage);
    void onServerFailure_wallet(Ser_Submit_Payment status);
    void show_price_wallet(Ser_Submit_Payment status);


    void showWait_OkOff();
    void removeWait_OkOff();
    void onFailure_OkOff(String appErrorMessage);
    void onServerFailure_OkOff(Ser_applyDiscountCode data);
    void submit_payment_OkOff(Ser_applyDiscountCode data);

}
