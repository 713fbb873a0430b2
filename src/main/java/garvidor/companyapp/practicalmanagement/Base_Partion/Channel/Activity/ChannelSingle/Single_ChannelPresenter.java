/*
 * Runs three network calls for the single-channel screen and routes each outcome to a view:
 * fetching a page of a channel's content, logging out, and casting a vote. Each call shows a wait
 * indicator, runs the request on the io scheduler, delivers its callbacks on the Android main
 * thread, removes the indicator, and then branches on the HTTP status code. A 401 from the fetch
 * or the vote is passed to UnauthorizedView.SetLogOut, while logout results go to
 * UnauthorizedView's own _logout callbacks. All subscriptions share one CompositeDisposable, which
 * onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Single_ChannelPresenter {



    public RetrofitApiInterface retrofitApiInterface;
    public Single_ChannelView all_channelView;
    public UnauthorizedView unauthorizedView;

    /**
     * Holds the subscriptions from all three requests so that onDestroy can cancel them together;
     * once disposed, a CompositeDisposable disposes any later addition at once, so requests
     * started after onDestroy never reach their callbacks.
     */
    public CompositeDisposable disposable;


    public Single_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, Single_ChannelView all_channelView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_channelView = all_channelView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * page and row are passed unchanged to get_channel_single along with ver_code, token and tag;
     * the presenter keeps no paging state of its own.
     */
    public void Get_List(String ver_code, String token, String tag, int page, int row) {

        // The indicator is shown before subscribing, and both onNext and onError remove it, so it
        // is cleared whichever way the request ends.
        all_channelView.showWait();
        retrofitApiInterface.get_channel_single(ver_code, token, tag, page, row)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Channel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Single_Channel> value) {
                        all_channelView.removeWait();

                        // Status 200 delivers the channel, 401 switches to the logout flow without
                        // calling onServerFailure, and any other code goes to onServerFailure with
                        // body(), which Retrofit leaves null for non-2xx responses, so that
                        // callback must accept null.
                        if (value.code() == 200) {
                            all_channelView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_channelView.onServerFailure(value.body());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        all_channelView.removeWait();
                        // Transport and parsing errors land here instead of in onNext; the value
                        // from getMessage can be null.
                        all_channelView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }


    /**
     * Reports only through UnauthorizedView's _logout callbacks and never calls SetLogOut,
     * whatever the status.
     */
    public void Logout(String url, String ver_code, String language, String device_id, int device_type) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(url, ver_code, language, device_id, device_type)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {

                        unauthorizedView.removeWait_logout();

                        // Only 201 counts as success for logout; 401 and every other code take the
                        // same onServerFailure_logout path.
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
        // Cancels pending requests so that no callback reaches a destroyed view.
        disposable.dispose();
    }


    public void submit_like(String base_url, String file_url, int device_type, String language, int vote, int id) {

        all_channelView.showWait_like_dislike();
        retrofitApiInterface.submit_vote(base_url, file_url, device_type, language, vote, id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Vote>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Vote> response) {

                all_channelView.removeWait_like_dislike();

                // Same routing as Get_List: 200 delivers the vote result, 401 triggers logout, and
                // other codes go to onServerFailure_like_dislike.
                if (response.code() == 200) {
                    all_channelView.submit_like_dislike(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    all_channelView.onServerFailure_like_dislike(response.body());
                }

            }

            @Override
            public void onError(Throwable e) {


                all_channelView.removeWait_like_dislike();
                all_channelView.onFailure_like_dislike(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });


    }


}
