/*
 * Runs the two network calls of the learning screen and turns each HTTP reply into a callback on
 * the view interfaces. Get_Education_List and Logout each call the matching wait method first.
 * They run the Retrofit request on the io scheduler and deliver on the main thread. They clear the
 * wait before picking a callback by status code. Every subscription goes into one
 * CompositeDisposable, and onDestroy disposes it so no callback reaches a destroyed screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity;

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

public class All_LearningPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public All_LearningView all_trainView;
    /**
     * Shared by both requests. After dispose, any later subscription added to it is disposed at
     * once.
     */
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;

    public All_LearningPresenter(RetrofitApiInterface retrofitApiInterface, All_LearningView all_trainView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_trainView = all_trainView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * Maps the reply by status code: 200 calls Response, 401 calls SetLogOut, and any other code
     * calls onServerFailure.
     */
    public void Get_Education_List(int page, int type) {
        all_trainView.showWait();
        retrofitApiInterface.get_education_list(page, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered here so onDestroy can cancel a request still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> value) {
                        all_trainView.removeWait();
                        if (value.code() == 200) {
                            all_trainView.Response(value.body());
                        } else if (value.code()==401){
                            // A 401 starts the logout path instead of reporting a server failure.
                            // removeWait has already run.
                            unauthorizedView.SetLogOut();
                        } else {
                            // In Retrofit, body() is null for a non-2xx reply, so onServerFailure
                            // receives null in those cases.
                            all_trainView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_trainView.removeWait();
                        // Reached for network or conversion errors, not for HTTP error codes,
                        // which arrive in onNext.
                        all_trainView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * For logout, success is 201. A 401 and every other code both call onServerFailure_logout.
     */
    public void Logout(String uuid, String apiToken, String device_id, String device_ip, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,apiToken,device_id,device_ip,type)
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
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code()==401){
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
    /**
     * Cancels every request added so far. The presenter should not be reused after this call.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
