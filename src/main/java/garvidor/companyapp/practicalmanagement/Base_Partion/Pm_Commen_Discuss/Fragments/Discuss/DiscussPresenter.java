/*
 * Sends the discussion screen's network requests and routes each reply to the matching view
 * callback: the paged question list, a search list, like and dislike votes, and logout. Every call
 * shows a wait indicator, runs the Retrofit call on the IO scheduler and delivers results on the
 * Android main thread. It clears the indicator before any result callback. A 401 on the list,
 * search or vote calls goes to UnauthorizedView.SetLogOut instead of the view. Each subscription
 * goes into one CompositeDisposable that onDestroy disposes, so the owner must call onDestroy when
 * the screen goes away.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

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

public class DiscussPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public DiscussView discussView;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Collects the subscription of every request started here; once onDestroy has disposed it,
     * RxJava disposes any subscription added later at once, so requests made after that never
     * reach their callbacks.
     */
    public CompositeDisposable disposable;
    /**
     * Receives SetLogOut on a 401 from the list, search and vote calls, and every wait and result
     * callback of the logout request.
     */
    public UnauthorizedView unauthorizedView;

    public DiscussPresenter(RetrofitApiInterface retrofitApiInterface, DiscussView discussView, Context contInst, UnauthorizedView unauthorizedView){
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussView = discussView;
        this.unauthorizedView= unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }


    //region get_Discuss ...
    public void Get_Discuss(String token , String userID , String companyID, String type, String searchVal , int pageIndex, int pageSize, String lang, int RowCount, int Flag){
        // The indicator goes up before the request is built, and each outcome (200, 401, other
        // code, error) takes it down again in onNext or onError.
        discussView.showWait();
        // subscribeOn runs the call on the IO pool wherever it sits in the chain; observeOn brings
        // onNext and onError back to the main thread so the view can touch its widgets.
        retrofitApiInterface.get_question(token,userID,companyID,type,searchVal,pageIndex,pageSize,lang,RowCount,Flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        discussView.removeWait();
                        // Only 200 counts as success: a 201 or 204 falls to the else branch and is
                        // reported as onServerFailure. For a non-2xx code Retrofit's body() is
                        // null, so the failure callback then receives null.
                        if (response.code() == 200){
                            discussView.Response(response.body());
                        }else if (response.code()==401){
                            // On 401 the view gets no failure callback; its indicator is already
                            // removed and the logout flow is left to UnauthorizedView.
                            unauthorizedView.SetLogOut();
                        }else {
                            discussView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWait();
                        // onError covers transport or conversion failures such as no connection,
                        // not HTTP error codes, which arrive in onNext; getMessage() may be null.
                        discussView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

    //region get_Discuss Search ...
    public void Get_Search_list(String token , String userID , String companyID, String searchVal , int pageIndex, int pageSize){
        // Uses the separate search indicator and callbacks, so a search and a list load in flight
        // together do not clear each other's wait state.
        discussView.showWaitserch();
        retrofitApiInterface.get_discuss_search(token,userID,companyID,searchVal,pageIndex,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        discussView.removeWaitserch();
                        if (response.code() == 200){
                            discussView.Responseserch(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            discussView.onServerFailureserch(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitserch();
                        discussView.onFailureserch(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

    //region logout...
    public void Logout(String token,String deviceID,String userID,String versionName,int flatform){
        // Unlike the other calls, the wait indicator and all outcomes of logout go to
        // UnauthorizedView, not DiscussView.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token,deviceID,userID,versionName,flatform)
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
                        // Success here is 201, not 200: a 200 reply lands in
                        // onServerFailure_logout. A 401 and every other code end in that same
                        // failure callback.
                        if (response.code() == 201){
                            unauthorizedView.Responce_logout(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.onServerFailure_logout(response.body());
                        }else {
                            //server error
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //fail connecting to server
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

    //region submit_Vote...
    public void submit_dislike(String token , String userId, int questionID, String com, int userType,int type){
        // submit_dislike and submit_vote hit the same submit_vote endpoint with the caller's
        // arguments unchanged; they differ only in which wait and result callbacks of the view
        // they drive.
        discussView.showWait_dislike();
        retrofitApiInterface.submit_vote(token,userId,questionID,com,userType,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussView.removeWait_dislike();
                        // Same code rule as the list: 200 is success, 401 goes to SetLogOut, and
                        // anything else, including other 2xx codes, goes to
                        // onServerFailure_dislike.
                        if (response.code() == 200){
                            discussView.submit_dislike(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            discussView.onServerFailure_dislike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWait_dislike();
                        discussView.onFailure_dislike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

    //region submit_Vote like...
    public void submit_vote(String token , String userId, int questionID, String com, int userType,int type){
        // Same request as submit_dislike but reported through the Like callbacks, so the pending
        // states of a like and a dislike are tracked apart.
        discussView.showWaitLike();
        retrofitApiInterface.submit_vote(token,userId,questionID,com,userType,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        discussView.removeWaitLike();
                        if (response.code() == 200){
                            discussView.submit_vote(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            discussView.onServerFailureLike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discussView.removeWaitLike();
                        discussView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //endregion

    public void onDestroy() {
        // Cancels every pending request so no callback reaches a destroyed view; the container
        // stays disposed for the rest of this presenter's life.
        disposable.dispose();
    }
}
