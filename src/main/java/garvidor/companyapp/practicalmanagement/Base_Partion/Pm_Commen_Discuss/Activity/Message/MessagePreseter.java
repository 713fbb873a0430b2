/*
 * Runs the message-list and logout requests through Retrofit and RxJava and routes each result to
 * the activity by HTTP status. Requests run on the IO scheduler and results arrive on the main
 * thread, so the view callbacks may touch widgets. Every subscription joins one
 * CompositeDisposable, so onDestroy cancels whatever is still pending. GetList reports to
 * MessageView, while Logout and the 401 path report to UnauthorizedView.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class MessagePreseter {
    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;
    public MessageView messageView;
    public UnauthorizedView unauthorizedView;

    public MessagePreseter(RetrofitApiInterface retrofitApiInterface, MessageView messageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // After dispose, CompositeDisposable disposes anything added to it at once, so requests
        // started later are cancelled as soon as they subscribe.
        disposable.dispose();
    }

    public void GetList(String uuid, String api_token, String cat_uuid, String agent, String term, int pType, int pxType, String search_cols, int current_page, int publication_type) {
        // showWait runs on the calling thread before the request; success and error both call
        // removeWait first, so each outcome takes the loader down.
        messageView.showWait();
        retrofitApiInterface.get_question(uuid, api_token, cat_uuid, agent, term, pType, pxType, search_cols, current_page, publication_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        messageView.removeWait();
                        // Only 200 counts as success. For non-2xx codes Retrofit's body() is null,
                        // so onServerFailure then receives null, which Act_Message ignores.
                        if (response.code() == 200) {
                            messageView.Response(response.body());
                        } else {
                            if (response.code() == 401) {
                                // A 401 hands control to SetLogOut instead of the error path.
                                unauthorizedView.SetLogOut();
                            } else
                                messageView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP response, such as a lost connection
                        // or a body that cannot be parsed, and passes the exception's message on.
                        messageView.removeWait();
                        messageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid, String auth_key, String device_uuid, String device_mac, int lang) {
        unauthorizedView.showWait_logout();
        // Success here is 201, not 200. Any other code, 401 included, goes to onServerFailure_logout.
        retrofitApiInterface.logout(uuid, auth_key, device_uuid, device_mac, lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // As in GetList, the wait state is removed before any result handler runs.
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            if (response.code() == 401) {
                                unauthorizedView.onServerFailure_logout(response.body());
                            } else
                                unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures go to onFailure_logout with the exception
                        // message.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
