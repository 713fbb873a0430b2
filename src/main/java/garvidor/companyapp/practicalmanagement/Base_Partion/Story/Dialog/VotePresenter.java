/*
 * Sends the vote and logout requests through Retrofit with RxJava, running each call on the io
 * scheduler and delivering its result on the Android main thread. Each request first shows a wait
 * state, then hides it and routes the HTTP status to a VoteView or UnauthorizedView callback.
 * Every subscription is collected in one CompositeDisposable that onDestroy disposes, which drops
 * any results still pending.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class VotePresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public VoteView voteView;
    public UnauthorizedView unauthorizedView;

    /**
     * After dispose, RxJava disposes any subscription added later at once, so the presenter cannot
     * send requests after onDestroy.
     */
    public CompositeDisposable disposable;

    public VotePresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, VoteView voteView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.voteView = voteView;
        disposable = new CompositeDisposable();
    }

    public void Logout(String uuid, String api_token,
                        String deviceid,
                        String device_mac,
                        int flag) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(
                uuid,
                api_token,
                deviceid,
                device_mac,
                flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_profile) {
                        unauthorizedView.removeWait_logout();
                        // Logout counts only 201 as success; any other code, 401 included, goes to
                        // onServerFailure_logout. For non-2xx codes Retrofit's body() is null, so
                        // that callback then receives null.
                        if (ser_profile.code() == 201) {
                            unauthorizedView.Responce_logout(ser_profile.body());
                        } else if (ser_profile.code() == 401) {
                            unauthorizedView.onServerFailure_logout(ser_profile.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(ser_profile.body());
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


    public void SetVote(String uuid,
                 String api_token,
                 String product_uuid,
                 String content_report,
                 int point,
                 int flag) {

        // Both onNext and onError call removeWait, so the wait state ends whichever way the
        // request finishes, unless it is disposed first.
        voteView.showWait();

        try {
            retrofitApiInterface.productVote(
                    uuid,
                    api_token,
                    product_uuid,
                    content_report,
                    point,
                    flag)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Status_Change>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Status_Change> result) {

                            voteView.removeWait();
                            // Only exactly 200 counts as success here, unlike 201 for logout, so a
                            // 201 reply would go to onServerFailure.
                            if (result.code() == 200) {
                                voteView.Responce(result.body());
                            } else if (result.code() == 401) {
                                // A 401 bypasses the VoteView outcome methods and asks the
                                // unauthorized view to log out.
                                unauthorizedView.SetLogOut();
                            } else {
                                voteView.onServerFailure(result.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError covers failures with no HTTP response, such as connection
                            // errors, and getMessage may be null.
                            voteView.removeWait();
                            voteView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException n) {
            Log.i("numberformat", "");
        }
    }





    public void onDestroy() {
        // Cancels in-flight vote and logout calls together, and their callbacks are not invoked
        // afterwards.
        disposable.dispose();
    }


}
