/*
 * Performs the comment screen's network calls: loading a page of comments, sending a vote and
 * logging out. Each runs as an RxJava stream subscribed on the IO scheduler and observed on the
 * Android main thread. Every call first shows a wait state, hides it once a response or error
 * arrives, and routes the outcome by HTTP status to CommentsView or UnauthorizedView. A 401 from
 * the list or vote call hands control to UnauthorizedView.SetLogOut. All subscriptions share one
 * CompositeDisposable that onDestroy disposes, so the owner calls onDestroy when its view goes
 * away.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class CommentsPresenter {
    public CommentsView commentsView;
    public Context contInst;
    /**
     * Holds every subscription this presenter starts. Once disposed, it disposes anything added
     * later straight away, so requests made after onDestroy deliver no callbacks.
     */
    public CompositeDisposable disposable;
    public ClsSharedPreference sharedPreference;
    public RetrofitApiInterface retrofitApiInterface;
    public UnauthorizedView unauthorizedView;

    public CommentsPresenter(RetrofitApiInterface retrofitApiInterface, CommentsView commentsView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.commentsView = commentsView;
        this.unauthorizedView = unauthorizedView;
        // The list call records each of its outcomes here through SetStatusComment.
        this.sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    // get_comment
    public void Get_comments_list(String user_uuid, String api_token, String product_uuid, String user_uuid_2, String user_uuid_3, int approved, int page, String search, int per_page, int parent_uuid) {
        // Its ten arguments go to get_question unchanged and in the same order. The wait state is
        // shown before the request so the view can choose full-screen or footer loading from its
        // own paging state.
        commentsView.showWait();
        retrofitApiInterface.get_question(user_uuid, api_token, product_uuid, user_uuid_2, user_uuid_3, approved, page, search, per_page, parent_uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Message>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel the request if the
                        // screen closes before the server answers.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // The wait state is cleared before branching, so every outcome, 401
                        // included, leaves the loading UI hidden.
                        commentsView.removeWait();
                        // Only 200 counts as success; any other status, including another 2xx such
                        // as 201, takes the failure branch. For codes outside 200 to 299
                        // Retrofit's body() returns null, so onServerFailure can receive null.
                        if (response.code() == 200) {
                            commentsView.Get_List_Comments(response.body());
                            // The stored flag ends true only after a 200 and false after a 401,
                            // another status or an error, so it reflects the latest list fetch.
                            sharedPreference.SetStatusComment(true);
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                            sharedPreference.SetStatusComment(false);
                        } else {
                            commentsView.onServerFailure(response.body());
                            sharedPreference.SetStatusComment(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing failures, not on HTTP error codes;
                        // getMessage() may be null.
                        commentsView.removeWait();
                        commentsView.onFailure(e.getMessage());
                        sharedPreference.SetStatusComment(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void Logout(String user_uuid, String api_token, String device_uuid, String mac, int status) {
        // Uses UnauthorizedView's own logout wait callbacks, not those of CommentsView.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(user_uuid, api_token, device_uuid, mac, status)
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
                        // Logout succeeds on 201 rather than 200; a 401 and every other status
                        // both go to onServerFailure_logout.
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

    public void onDestroy() {
        // After this the CompositeDisposable stays disposed, so the presenter is not reused once
        // its view is destroyed.
        disposable.dispose();
    }

    public void submit_vote(String user_uuid, String api_token, int item_type, String item_uuid, int vote, int status) {
        // Uses the separate like wait callbacks so only the tapped row's indicator changes, not
        // the whole list.
        commentsView.showWaitLike();
        retrofitApiInterface.submit_vote(user_uuid, api_token, item_type, item_uuid, vote, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Vote>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        commentsView.removeWaitLike();
                        if (response.code() == 200) {
                            commentsView.submit_vote(response.body());
                        } else if (response.code() == 401) {
                            // A 401 goes straight to logout, so neither onServerFailureLike nor
                            // any other vote result callback runs for it.
                            unauthorizedView.SetLogOut();
                        } else {
                            commentsView.onServerFailureLike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentsView.removeWaitLike();
                        commentsView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
