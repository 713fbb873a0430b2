/*
 * Runs the two network calls behind the hashtag list: the paged search and the logout. Each call
 * first reports a wait state, runs on the IO scheduler and delivers its result on the Android main
 * thread. There the HTTP status decides which view callback runs. Every subscription joins one
 * CompositeDisposable, and onDestroy disposes it so that no callback fires after that.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagChannel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class HashtagChannelPresenter {


    public RetrofitApiInterface retrofitApiInterface;
    public HashtagView hashtagView;
    public HashtagView.channel ChannelView;
    public UnauthorizedView unauthorizedView;

    /**
     * Disposables are added in onSubscribe. Once this is disposed, CompositeDisposable disposes
     * any later one as soon as it is added.
     */
    public CompositeDisposable disposable;

    public HashtagChannelPresenter(RetrofitApiInterface retrofitApiInterface,
                                   HashtagView hashtagView,
                                   HashtagView.channel ChannelView,
                                   UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.hashtagView = hashtagView;
        this.ChannelView=ChannelView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * showWait runs before subscribing, so the view's current page number decides between the full
     * loader and the footer loader.
     */
    public void SearchHashtag(String uuid, String api_token, String filter, int channel_id, int page,
                              int type) {
        hashtagView.showWait();
        // The call emits a Retrofit Response, so HTTP error codes arrive in onNext with their
        // status and not in onError.
        retrofitApiInterface.hashtagChannelForumSearch(uuid, api_token, filter,channel_id,page,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> value) {
                        // removeWait runs before the dispatch, so a failure handler can still show
                        // the retry panel afterwards.
                        hashtagView.removeWait();
                        if (value.code() == 200) {
                            ChannelView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            hashtagView.onServerFailure(value.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hashtagView.removeWait();
                        hashtagView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Sends the logout with the caller's token and source id. The unauthorized-view callbacks
     * receive the outcome.
     */
    public void Logout(String uuid, String api_token, String token, String source_id,
                       int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, token, source_id, type).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201, not 200. A 401 (the session is already gone) ends
                        // like any other answer.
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

    /**
     * Call this when the view is destroyed. After that, no callback from either request reaches
     * the view.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
