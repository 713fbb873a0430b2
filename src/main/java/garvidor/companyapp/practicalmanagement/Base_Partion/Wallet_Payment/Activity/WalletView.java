/*
 * Callbacks that WalletPresenter invokes on the main thread: the first five serve the charge
 * request and the last five serve the history list, each group with success, network failure,
 * server failure, hide wait and show wait; server failure methods can receive a null body.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

public interface WalletView {

    void Response(Ser_Submit_Payment response);
    void onFailure(String msg);
    void onServerFailure(Ser_Submit_Payment response);
    void removeWait();
    void showWait();

    void RessponseListHistoryWallet(Ser_History_Wallet response);
    void OnFailureList(String msg);
    void OnServerFailureList(Ser_History_Wallet response);
    void RemoveWaitList();
    void showwaitList();

}
