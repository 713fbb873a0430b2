/*
 * Drives the screen's four server calls: loading delivery information, deleting an address,
 * submitting the basket and logging out. Each method first shows a wait state on its view. It then
 * sends a request through RetrofitApiInterface and handles the Response on the Android main
 * thread, where it clears the wait state and routes by HTTP status code to a success callback, to
 * SetLogOut when the session is rejected, or to a server-failure callback. A thrown error goes to
 * a failure callback with its message. All subscriptions collect in one CompositeDisposable that
 * onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class CompeleteInfoPresenter {
    /**
     * Holds every in-flight subscription. Once onDestroy disposes it, any later add disposes the
     * new subscription at once, so calls made after onDestroy deliver no callbacks.
     */
    public CompositeDisposable disposable;
    public CompeleteInfoView compeleteInfoView;
    public RetrofitApiInterface retrofitApiInterface;
    public UnauthorizedView unauthorizedView;
    public Context context;

    /**
     * The CompositeDisposable is created only here, so after onDestroy this instance cannot run
     * further calls and a new presenter is needed.
     */
    public CompeleteInfoPresenter(Context context, RetrofitApiInterface retrofitApiInterface, CompeleteInfoView CompeleteInfoView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.compeleteInfoView = CompeleteInfoView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    /**
     * Logout counts only HTTP 201 as success; any other code, 401 included (the session is already
     * gone), goes to the server-failure callback.
     */
    public void Logout(String language_id, String user_uuid, String token,String uuid,int user_id) {
        // The indicator is shown before the request so that it covers the whole round trip; onNext
        // and onError both remove it.
        unauthorizedView.showWait_logout();
        // subscribeOn runs the request on the io scheduler wherever it sits in the chain, while
        // observeOn moves every callback below it to the main thread so the view can be touched.
        retrofitApiInterface.logout(language_id, user_uuid, token,uuid,user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the request before it reaches a
                        // destroyed view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.onServerFailure_logout(value.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network and parsing errors arrive here instead of onNext, carrying only
                        // the exception message, which may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * A 200 is success. A 401 ends the session through unauthorizedView rather than through the
     * delete callbacks, and any other code passes the body to onServerFailure_delete.
     */
    public void delete_address(String language_id,String user_uuid,String token,int address_id) {
        compeleteInfoView.showWait_delete();
        retrofitApiInterface.get_Delete_Address(language_id,user_uuid,token,address_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        // Clearing the wait state before branching removes it for every status
                        // code, including the 401 path.
                        compeleteInfoView.removeWait_delete();
                        if (value.code() == 200) {
                            compeleteInfoView.Response_delete(value.body());
                        } else if (value.code()==401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            compeleteInfoView.onServerFailure_delete(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        compeleteInfoView.removeWait_delete();
                        compeleteInfoView.onFailure_delete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits the basket with the chosen address uuid, delivery date value and payment mode. It
     * drives the same showWait, removeWait and onFailure as getInfo. Only 200 reaches
     * Response_final, status 203 is the code that calls SetLogOut here, and every other code goes
     * to onServerFailure_final.
     */
    public void final_bascket(String language_id, String user_uuid, String token, String user_communication_uuid, int date_delivery, int payment_mode) {
        compeleteInfoView.showWait();
        retrofitApiInterface.final_basket(language_id, user_uuid, token, user_communication_uuid, date_delivery, payment_mode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        compeleteInfoView.removeWait();
                        if (value.code() == 200) {
                            compeleteInfoView.Response_final(value.body());
                        } else if (value.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            compeleteInfoView.onServerFailure_final(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        compeleteInfoView.removeWait();
                        compeleteInfoView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends no token; a 200 body goes to Get_List, 401 calls SetLogOut, and any other code goes to
     * onServerFailure.
     */
    public void getInfo(String language_id,String user_uuid,int user_id) {
        compeleteInfoView.showWait();
        retrofitApiInterface.get_delivery_information(language_id,user_uuid,user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_delivery_information>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_delivery_information> value) {
                        compeleteInfoView.removeWait();
                        if (value.code() == 200) {
                            compeleteInfoView.Get_List(value.body());
                        } else if (value.code()==401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            compeleteInfoView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        compeleteInfoView.removeWait();
                        compeleteInfoView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Cancels every outstanding request so that no callback reaches the view afterwards, and
     * leaves this presenter unable to start new ones.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
