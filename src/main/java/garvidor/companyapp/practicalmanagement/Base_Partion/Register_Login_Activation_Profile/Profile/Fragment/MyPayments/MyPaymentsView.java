/*
 * Callbacks a presenter uses to deliver a payment-history page, switch the loading state, and
 * report transport errors or non-success responses.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

public interface MyPaymentsView {
    void GetPayments(Ser_History_Wallet ser_history_wallet);
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_History_Wallet response);
}
