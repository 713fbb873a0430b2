/*
 * Fetches the user's trainings one page at a time and sends the logout request. Each uses a
 * Retrofit observable subscribed on the io scheduler and observed on the main thread. Each call
 * tells its view to show a wait, hides it on a reply or error, and then routes the reply by its
 * HTTP code. All subscriptions go into one CompositeDisposable that onDestroy disposes, which
 * cancels requests still running.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Presenter for the user's own trainings (product/user-product), paged, and logout. A 401 from
 * either request goes to SetLogOut.
 */
public class MyTrainsPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public MyTrainsView myTrainsView;
    public UnauthorizedView unauthorizedView;
    /**
     * Once disposed, it also disposes at once anything added later, so this presenter cannot be
     * reused after onDestroy.
     */
    public CompositeDisposable disposable;

    public MyTrainsPresenter(RetrofitApiInterface retrofitApiInterface, MyTrainsView myTrainsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myTrainsView = myTrainsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_mytrains_list(String api_token, String uuid, int page, int device_os) {
        // showWait comes before the request, and removeWait runs on both the reply and the error
        // path.
        myTrainsView.showWait();
        retrofitApiInterface.get_mytraining_list(api_token, uuid, page, device_os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        myTrainsView.removeWait();
                        // Only 200 counts as success. Any other code except 401 goes to
                        // onServerFailure, whose body Retrofit leaves null for error codes.
                        if (response.code() == 200) {
                            myTrainsView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            myTrainsView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        myTrainsView.removeWait();
                        // Network or parsing errors arrive here, and the throwable's message may
                        // be null.
                        myTrainsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout counts as done only on 201, while 401 and every other code go to
                        // onServerFailure_logout alike.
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

    /**
     * Must be called when the view goes, so no reply reaches a finished screen.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
