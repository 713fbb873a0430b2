/*
 * Runs the two network calls for the my-questions tab and passes the results to its view
 * interfaces. Each call first shows a wait state. It then runs the Retrofit request on the io
 * scheduler, delivers the response on the main thread and sorts it by HTTP code. Every
 * subscription goes into one CompositeDisposable, and onDestroy cancels all of them at once. The
 * presenter is not meant for reuse after that: a disposed CompositeDisposable disposes any later
 * subscription right away.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessageView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Loads a page of the user's own questions (v1/message/discuss/user; product_uuid "" = of every
 * course) and logs out. 200 is success and a 401 ends the session.
 */
public class MyDiscussPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public MessageView messageView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by both calls, so one dispose ends list and logout requests alike.
     */
    public CompositeDisposable disposable;

    public MyDiscussPresenter(RetrofitApiInterface retrofitApiInterface, MessageView messageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_MyDiscuss(String uuid, String api_token, String product_uuid, int page) {
        messageView.showWait();
        // The request runs on the io thread whatever the operator order; results arrive on the
        // main thread, where the view callbacks may touch widgets.
        retrofitApiInterface.get_myquestion(uuid, api_token, product_uuid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // Called before the code check, so the loader is hidden on every outcome,
                        // 401 included.
                        messageView.removeWait();
                        if (response.code() == 200) {
                            messageView.Response(response.body());
                        } else if (response.code() == 401) {
                            // On 401 neither Response nor a failure callback runs; the view ends
                            // the session instead.
                            unauthorizedView.SetLogOut();
                        } else {
                            // Any other code, including 2xx codes other than 200, lands here. For
                            // non-2xx replies Retrofit's body() is null, so the view gets null.
                            messageView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageView.removeWait();
                        // Network and parsing errors reach here rather than onNext.
                        messageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_uuid, String device_mac, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_uuid, device_mac, device_os)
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
                        // Logout counts only 201 as success, unlike the 200 the list call expects.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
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
        disposable.dispose();
    }
}
