/*
 * Runs two network calls, loading a page of orders and logging the user out, and routes each
 * result to a view callback. Each call shows a wait indicator, runs on the io scheduler and
 * delivers on the Android main thread. It then removes the indicator before exactly one outcome
 * callback. Order-list results go to OrderListView, while a 401 on the list and every logout
 * outcome go to UnauthorizedView, and every subscription joins one shared CompositeDisposable.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class OrderListPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public OrderListView orderListView;
    public UnauthorizedView unauthorizedView;
    /**
     * Receives the Disposable of every request started by Logout and getInfo, so they can all be
     * cancelled through this one container.
     */
    public CompositeDisposable disposable;
    public Context context;


    public OrderListPresenter(Context context, RetrofitApiInterface retrofitApiInterface,
                              OrderListView orderListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.orderListView = orderListView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    /**
     * Success here is 201, not 200 as in getInfo. A 401 (the session is already gone)
     * goes to onServerFailure_logout like any other code.
     */
    public void Logout(String med_uuid, String publicKey, String device_token, String lang, int device_type) {
        unauthorizedView.showWait_logout();
        // subscribeOn takes effect wherever it sits in the chain, so the request runs on the io
        // scheduler while onNext and onError run on the main thread, where the view callbacks may
        // touch the UI.
        retrofitApiInterface.logout(med_uuid
                , publicKey, device_token, lang, device_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Retrofit returns a null body() for codes outside 200-299, so
                        // onServerFailure_logout receives null for those. A 200 or another 2xx
                        // reply still carries its body into that failure callback.
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.onServerFailure_logout(value.body());
                        else
                            unauthorizedView.onServerFailure_logout(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // onError covers failures with no HTTP response, such as a lost connection
                        // or a body that cannot be parsed. getMessage() may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The public key comes first and med_uuid second, the reverse of Logout; both pass unchanged
     * to get_order_list along with the paging values.
     */
    public void getInfo( String publickey,String med_uuid, int page, int lastPage) {
        orderListView.showWait();
        retrofitApiInterface.get_order_list(publickey,med_uuid, page, lastPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllOrderList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllOrderList> value) {
                        orderListView.removeWait();
                        // Only 200 counts as success. A 401 skips every OrderListView outcome
                        // callback and calls UnauthorizedView.SetLogOut instead; other codes reach
                        // onServerFailure, with the null body Retrofit gives non-2xx replies.
                        if (value.code() == 200)
                            orderListView.Get_OrderList_List(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            orderListView.onServerFailure(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {

                        orderListView.removeWait();
                        orderListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
