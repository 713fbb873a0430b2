/*
 * Sends the address screen's province, city and save requests, plus the logout request, through
 * Retrofit. Each request runs on the io scheduler and its answer comes back on the main thread.
 * getProvinces and getCities share list, whose provinces flag decides which Add_new_addressView
 * callbacks get the answer. set_address and Logout each have their own observer. All four add
 * their subscription to one CompositeDisposable, so onDestroy has to be called when the screen
 * goes away, or answers still in flight would reach it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Loads provinces and their cities and saves an address. 200 is success, 401 logs out, other
 * codes go to the server-failure callback and transport errors to onFailure.
 */
public class Add_new_addressPresenter {
    /**
     * The calls return Observables of Response, so an HTTP error code arrives in onNext as a
     * status, and only transport or parse errors reach onError.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public Add_new_addressView addressView;
    public UnauthorizedView unauthorizedView;
    /**
     * Created once in the constructor and disposed only by onDestroy; every request started here
     * registers its subscription in it.
     */
    public CompositeDisposable disposable;

    public Add_new_addressPresenter(RetrofitApiInterface retrofitApiInterface, Add_new_addressView addressView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.addressView = addressView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void getProvinces() {
        addressView.showWait();
        list(retrofitApiInterface.getProvinces(), true);
    }

    public void getCities(int province_id) {
        addressView.showWait();
        list(retrofitApiInterface.getCities(province_id), false);
    }

    /**
     * Shared path for both lists: the answer is observed on the main thread, so the view callbacks
     * can touch widgets. The provinces flag picks the callback pair; e.g. getCities(5) passes
     * false, so a 200 answer goes to Response_cities.
     */
    private void list(Observable<Response<Ser_Provinces_City>> request, boolean provinces) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cut it off before the answer
                        // arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> value) {
                        // The wait is removed before any branch, including 401, so no answer
                        // leaves the spinner showing.
                        addressView.removeWait();
                        if (value.code() == 200) {
                            if (provinces) addressView.Response_provinces(value.body());
                            else addressView.Response_cities(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (provinces) {
                            addressView.onServerFailure_provinces(value.body());
                        } else {
                            addressView.onServerFailure_cities(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message is passed on; the view gets no status code
                        // on this path.
                        addressView.removeWait();
                        addressView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * communication_uuid is the edited address, or "" for a new one.
     */
    public void set_address(String api_token, String uuid, String communication_uuid, String address, String postal_code, int city_id, int device_os) {
        // Saving has its own wait and failure calls, so it does not share the list loads' spinner.
        addressView.showWait_submit();
        retrofitApiInterface.set_address(api_token, uuid, communication_uuid, address, postal_code, city_id, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        addressView.removeWait_submit();
                        // The same 200, 401, other split as the lists, but routed to the submit
                        // callbacks.
                        if (value.code() == 200) {
                            addressView.Response_submit(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            addressView.onServerFailure_submit(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addressView.removeWait_submit();
                        addressView.onFailure_submit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout counts only 201 as success.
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
                    public void onNext(Response<Ser_Status_Change> value) {
                        // The logout wait is removed first on every answer, whatever its code.
                        unauthorizedView.removeWait_logout();
                        // e.g. a 200 answer lands in onServerFailure_logout, the same call that
                        // 401 and any other code get.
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
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Disposes every pending request; RxJava disposes anything later added to a disposed
        // CompositeDisposable at once, so requests started after this never call back.
        disposable.dispose();
    }
}
