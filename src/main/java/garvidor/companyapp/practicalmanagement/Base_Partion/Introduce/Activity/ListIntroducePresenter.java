/*
 * Runs the list and logout requests through Retrofit's Rx interface, doing the network work on an
 * io thread and delivering results on the Android main thread. Each request maps the HTTP status
 * to one callback on the view. Every subscription goes into one CompositeDisposable, so onDestroy
 * cancels whatever is still pending.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class ListIntroducePresenter {

    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives the list results, while unauthorizedView receives the 401 signal and all logout
     * results; Act_Introduce_List passes itself as both.
     */
    public ListIntroduceView actFavoriteView;
    public UnauthorizedView unauthorizedView;

    public CompositeDisposable disposable;

    public ListIntroducePresenter(RetrofitApiInterface retrofitApiInterface, ListIntroduceView actFavoriteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_Introduce_list(String api_token, String uuid, String product_uuid, int type){
        // The wait state is shown before subscribing, and every outcome path calls removeWait
        // first.
        actFavoriteView.showWait();
        retrofitApiInterface.list_introduce(api_token, uuid, product_uuid, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Introduce_List>>() {
                    @Override
                    public void onSubscribe(Disposable disposables) {
                        // Registers the subscription so that onDestroy can cancel the request.
                        disposable.add(disposables);
                    }

                    @Override
                    public void onNext(Response<Ser_Introduce_List> value) {
                        actFavoriteView.removeWait();
                        // Only 200 counts as success and 401 ends the session. Every other status,
                        // including other 2xx codes, goes to onServerFailure, and because
                        // Retrofit's body() is null for non-2xx responses, onServerFailure then
                        // receives null.
                        if (value.code() == 200) {
                            actFavoriteView.Get_Introduce_list(value.body());
                        }

                        else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }

                        else {
                            actFavoriteView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        actFavoriteView.removeWait();
                        actFavoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String api_token, String uuid, String deviceid, String macaddress, int type){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(api_token, uuid, deviceid, macaddress, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable disposables) {
                        disposable.add(disposables);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Logout succeeds only on status 201; a 401 and every other status, 200
                        // included, call onServerFailure_logout.
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        }

                        else if (value.code() == 401) {
                            unauthorizedView.onServerFailure_logout(value.body());
                        }

                        else {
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
        // Once disposed, the composite disposes any later subscription at once, so this presenter
        // cannot run further requests.
        disposable.dispose();
    }
}
