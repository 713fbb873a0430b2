/*
 * Runs the wallet screen's three network calls (wallet history, online charge and logout) through
 * RxJava and reports each outcome to a view callback. Each call first shows a wait indicator and
 * runs the Retrofit request on the io scheduler. The Response is delivered on the Android main
 * thread, where its HTTP status picks the callback. A 401 from history or charge is sent to
 * unauthorizedView.SetLogOut, while logout reports every failure to its own callbacks. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class WalletPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;
    public WalletView walletView;
    public UnauthorizedView unauthorizedView;
    public WalletPresenter(RetrofitApiInterface retrofitApiInterface, WalletView walletView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.walletView = walletView;
        this.unauthorizedView = unauthorizedView;
        // One composite holds every in-flight subscription; once it is disposed, RxJava disposes
        // anything added to it later, so the presenter cannot start working requests after
        // onDestroy.
        disposable = new CompositeDisposable();
    }


    public void GetListHistoryWallet(String token, String user_id, int is_mobile, int paging) {
        walletView.showwaitList();
        // subscribeOn decides where the request runs no matter where it sits in the chain, while
        // observeOn moves onNext, onError and onComplete to the main thread so they may touch
        // views.
        retrofitApiInterface.history_wallet(token, user_id, is_mobile, paging).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_History_Wallet>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_History_Wallet> response) {

                // Retrofit's body() is null for codes outside 200–299, so OnServerFailureList
                // usually receives null; a 201, which is not 200, also lands in that branch but
                // carries its parsed body.
                if (response.code() == 200) {
                    walletView.RessponseListHistoryWallet(response.body());
                }
                else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }
                else {
                    walletView.OnServerFailureList(response.body());
                }
                // The list wait indicator is removed after every response, including a 401 that
                // already went to SetLogOut.
                walletView.RemoveWaitList();
            }

            @Override
            public void onError(Throwable e) {

                // onError covers network and parsing failures; there is no HTTP code, only the
                // exception message, which can be null.
                walletView.RemoveWaitList();
                walletView.OnFailureList(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
    public void Logout(String token, String user_id, String email, String app_version, int is_mobile) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, user_id, email, app_version, is_mobile).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                // Unlike the other two calls, logout removes its wait indicator before
                // dispatching, and it treats 201 as success, so a 200 reply goes to
                // onServerFailure_logout.
                unauthorizedView.removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                }
                else if (response.code() == 401) {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
                else {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void onDestroy() {
        // Cancels every request still in flight and stops their callbacks from reaching the view.
        disposable.dispose();
    }

    public void Charge(String token, String user_id, String price, String card_holder, int gateway, String mobile, String details, int offcode) {
        walletView.showWait();
        // The argument between details and offcode is always the empty string here, so callers of
        // Charge cannot set it.
        retrofitApiInterface.submit_payment_online(token, user_id, price, card_holder, gateway, mobile, details, "", offcode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> response) {
                if (response.code() == 200) {
                    walletView.Response(response.body());
                }
                else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }
                else {
                    walletView.onServerFailure(response.body());
                }
                walletView.removeWait();
            }

            @Override
            public void onError(Throwable e) {
                walletView.removeWait();
                walletView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
