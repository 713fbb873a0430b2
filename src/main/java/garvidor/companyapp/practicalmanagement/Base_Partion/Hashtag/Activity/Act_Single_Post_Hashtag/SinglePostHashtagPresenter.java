/*
 * Runs the two network calls for the single-post screen and routes each reply to the view
 * callbacks by HTTP status. Each request is subscribed on the io scheduler and observed on the
 * Android main thread, so every callback reaches the views on the UI thread. Each subscription is
 * added to one CompositeDisposable, and onDestroy disposes it to stop pending replies.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class SinglePostHashtagPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public SinglePostHashtagView postHashtagView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by both requests. Once it is disposed, RxJava disposes any subscription added later
     * right away, so a request made after onDestroy delivers nothing.
     */
    public CompositeDisposable disposable;

    public SinglePostHashtagPresenter(RetrofitApiInterface retrofitApiInterface, SinglePostHashtagView postHashtagView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.postHashtagView = postHashtagView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Shows the wait state, then fetches the post. Only 200 counts as success, and 401 starts
     * SetLogOut. Any other code, for example 404, goes to onServerFailure with body(), which
     * Retrofit leaves null for non-2xx replies. onError covers failures with no HTTP reply, such
     * as connection or parsing errors.
     */
    public void GetSinglePost(String api_token, String uuid, String message_uuid, int page) {
        postHashtagView.showWait();

        retrofitApiInterface.get_single_post_channel(api_token, uuid, message_uuid, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Single_Post_Channel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onError(Throwable e) {
                postHashtagView.removeWait();
                postHashtagView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Response<Ser_Single_Post_Channel> value) {
                // removeWait comes first in each path, so the loading panel is gone before the
                // result handler may show an error panel.
                postHashtagView.removeWait();
                if (value.code() == 200) {
                    postHashtagView.Response(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    postHashtagView.onServerFailure(value.body());
                }
            }
        });
    }

    /**
     * Sends the logout request with the caller's values. Unlike GetSinglePost, only 201 counts as
     * success and goes to Responce_logout; 401 and every other code, for example 200, go to
     * onServerFailure_logout.
     */
    public void Logout(String user_uuid, String api_token, String device, String mac, int online) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_uuid, api_token, device, mac, online)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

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
        });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
