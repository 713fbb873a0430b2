/*
 * Runs two network calls, one fetching a single order and one logging out, and routes each result
 * to a view callback. Each call shows a wait indicator first, performs the request on the io
 * scheduler and delivers the result on the main thread, where the indicator is removed before any
 * result is handled. Every subscription goes into one shared CompositeDisposable, and onDestroy
 * disposes it so pending responses no longer reach the views. A 401 from the order fetch is sent
 * to unauthorizedView.SetLogOut instead of the order view's error callback.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class SingleOrderPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public SingleOrderView     singleOrderView;
    public UnauthorizedView    unauthorizedView;
    public Context                       context;
    /**
     * Shared by both calls. Once disposed, RxJava disposes any subscription added later
     * immediately, so the presenter cannot be reused after onDestroy.
     */
    public CompositeDisposable disposable;

    public SingleOrderPresenter(Context context , RetrofitApiInterface retrofitApiInterface , SingleOrderView singleOrderView , UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleOrderView      = singleOrderView;
        this.unauthorizedView     = unauthorizedView;
        this.context              = context;
        disposable                = new CompositeDisposable();
    }

    public void Logout(String token, String uuid, String accept, String acceptLocallanguage, int versionCode){
        unauthorizedView.showWait_logout();
        // subscribeOn applies to the request wherever it sits in the chain, and observeOn moves
        // every callback below it onto the main thread, so the view methods are always called on
        // the UI thread.
        retrofitApiInterface.logout(token, uuid, accept, acceptLocallanguage, versionCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> data_logout) {
                // The indicator is removed before branching, so every response code clears it.
                unauthorizedView.removeWait_logout();
                // Only 201 counts as a successful logout. A 401 and every other code end up in
                // onServerFailure_logout with body(), which Retrofit leaves null for non-2xx
                // responses.
                if (data_logout.code() == 201) {
                    unauthorizedView.Responce_logout(data_logout.body());
                } else if (data_logout.code() == 401) {
                    unauthorizedView.onServerFailure_logout(data_logout.body());
                } else {
                    unauthorizedView.onServerFailure_logout(data_logout.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                // Reached on transport or parsing errors rather than HTTP error codes. getMessage
                // may be null here.
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The argument order differs from Logout: uuid comes first here, then the token.
     */
    public void getInfo(String uuid, String userToken, String accept, int versionCode) {
        singleOrderView.showWait();
        retrofitApiInterface.get_orderSingle(uuid, userToken, accept, versionCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Obj_OrderSingle>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Obj_OrderSingle> objBasketCheckOutResponse) {
                singleOrderView.removeWait();
                // Success here means exactly 200, unlike the 201 that Logout expects.
                if (objBasketCheckOutResponse.code() == 200) {
                    singleOrderView.get_OrderSingle(objBasketCheckOutResponse.body());
                } else if (objBasketCheckOutResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // For non-2xx codes Retrofit returns a null body(), so onServerFailure usually
                    // receives null.
                    singleOrderView.onServerFailure(objBasketCheckOutResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                singleOrderView.removeWait();
                singleOrderView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void onDestroy() {
        // Cancels any in-flight request so no callback reaches a destroyed view.
        disposable.dispose();
    }
}
