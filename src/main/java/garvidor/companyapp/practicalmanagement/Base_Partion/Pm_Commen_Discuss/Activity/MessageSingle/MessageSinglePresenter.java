/*
 * Wraps the server calls for one conversation. Get_Message and Get_Page each build a Retrofit
 * observable and hand it to load. load runs the call on the io scheduler, delivers the result on
 * the main thread and maps the HTTP code to MessageSingleView or UnauthorizedView callbacks.
 * Logout is a separate call and treats 201 as success. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes, so the owner must call onDestroy when it goes away.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Loads one conversation (v1/messageTitle/single): the whole inbox conversation
 * (get_MessageSingle), or one page of a forum topic's answers (getSingleData). 200 is success and a
 * 401 ends the session.
 */
public class MessageSinglePresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public MessageSingleView messageSingleView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by loads and logout. After dispose, RxJava's CompositeDisposable disposes anything
     * added to it at once, so calls started after onDestroy are cancelled immediately.
     */
    public CompositeDisposable disposable;

    public MessageSinglePresenter(RetrofitApiInterface retrofitApiInterface, MessageSingleView messageSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageSingleView = messageSingleView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void Get_Message(String api_token, String uuid, String messageTitle_uuid) {
        load(retrofitApiInterface.get_MessageSingle(api_token, uuid, messageTitle_uuid, 0));
    }

    public void Get_Page(String api_token, String uuid, String messageTitle_uuid, int page) {
        // page is passed through unchanged. Only this call pages; Get_Message asks for the whole
        // conversation.
        load(retrofitApiInterface.getSingleData(api_token, uuid, messageTitle_uuid, page, 0));
    }

    public void load(Observable<Response<Ser_Message_Detail>> call) {
        // showWait runs at once on the caller's thread, before the request is even subscribed, so
        // the caller must be on the main thread.
        messageSingleView.showWait();
        // subscribeOn moves the request onto the io scheduler and observeOn brings the results
        // back to the main thread, whatever order the two are written in.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Detail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Detail> response) {
                        // The wait ends before branching, so the loading panel hides for every
                        // code, 401 included.
                        messageSingleView.removeWait();
                        // Only 200 counts as success; a 201 or 204 goes to onServerFailure. For
                        // codes outside 2xx, Retrofit's body() is null, so onServerFailure then
                        // receives null.
                        if (response.code() == 200) {
                            messageSingleView.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 goes only to the unauthorized view; the conversation view gets
                            // removeWait and nothing more.
                            unauthorizedView.SetLogOut();
                        } else {
                            messageSingleView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end here. An observable of Response delivers
                        // HTTP error codes through onNext instead.
                        messageSingleView.removeWait();
                        messageSingleView.onFailure(e.getMessage());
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
                        // Logout counts only 201 as success, unlike the 200 that load expects.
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
