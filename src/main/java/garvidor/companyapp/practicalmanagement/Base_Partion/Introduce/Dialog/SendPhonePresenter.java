/*
 * Runs the phone lookup, the access grant and the logout as Retrofit observables on the io
 * scheduler and delivers each reply on the Android main thread. Check and Add surround the call
 * with showWait/removeWait on the SendPhoneView and route the reply by HTTP code. Logout reports
 * only to the UnauthorizedView. All subscriptions go into one CompositeDisposable, so a single
 * onDestroy call from the activity cancels every request in flight.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Looks up a phone (introduce_check) and gives its user access to a training (introduce_add).
 * 200 is success, 401 logs out; any other code is a server failure.
 */
public class SendPhonePresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public SendPhoneView sendPhoneView;
    public UnauthorizedView unauthorizedView;
    /**
     * Holds every request's subscription. Once it is disposed, RxJava disposes anything added
     * afterwards, so a request made after onDestroy is cancelled as soon as it subscribes.
     */
    public CompositeDisposable disposable;

    public SendPhonePresenter(RetrofitApiInterface retrofitApiInterface, SendPhoneView sendPhoneView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sendPhoneView = sendPhoneView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Check(String api_token, String uuid, String country_code, String mobile, int device_os) {
        // Called before subscribing so the wait shows at once; every reply and error path below
        // calls removeWait.
        sendPhoneView.showWait();
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) lets the
        // callbacks below touch views; the order of the two operators does not change that.
        retrofitApiInterface.introduce_check(api_token, uuid, country_code, mobile, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Check>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the request, so no callback runs
                        // on a destroyed activity.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Check> response) {
                        sendPhoneView.removeWait();
                        // Only 200 counts as success; a 201 or any other code still goes to
                        // onServerFailure_check. For codes outside 2xx, Retrofit's body() is null,
                        // so the failure callback receives null.
                        if (response.code() == 200) {
                            sendPhoneView.Response_check(response.body());
                        } else if (response.code() == 401) {
                            // A 401 hands over to the activity's logout; removeWait has already
                            // run, so the button is back.
                            unauthorizedView.SetLogOut();
                        } else {
                            sendPhoneView.onServerFailure_check(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and failures to parse the reply end here; the view gets
                        // the exception message, which may be null.
                        sendPhoneView.removeWait();
                        sendPhoneView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Add(String api_token, String uuid, String country_code, String mobile, String product_uuid, int device_os) {
        // Routed the same way as Check: 200 is success, 401 logs out, anything else is a server
        // failure.
        sendPhoneView.showWait();
        retrofitApiInterface.introduce_add(api_token, uuid, country_code, mobile, product_uuid, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_Add>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_Add> response) {
                        sendPhoneView.removeWait();
                        if (response.code() == 200) {
                            sendPhoneView.Response_add(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sendPhoneView.onServerFailure_add(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendPhoneView.removeWait();
                        sendPhoneView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout counts 201 as success; every outcome goes to unauthorizedView.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Unlike Check and Add, a 401 here does not call SetLogOut, so a refused
                        // logout does not start another one; 401 and all other codes go to
                        // onServerFailure_logout.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(response.body());
                        } else {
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
        // Cancels the lookup, grant and logout still in flight; any request started afterwards is
        // cancelled at once.
        disposable.dispose();
    }
}
