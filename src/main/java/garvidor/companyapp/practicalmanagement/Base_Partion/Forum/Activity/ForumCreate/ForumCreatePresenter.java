/*
 * Sends forum answers, new messages, new forum posts and logout requests through
 * RetrofitApiInterface, and routes each reply back to the screen. Each request method follows the
 * same path. It shows a wait indicator and runs the call on the io scheduler. It delivers the
 * result on the main thread and removes the indicator. It then sorts the reply by HTTP status, and
 * transport errors go to onFailure with the exception text. All four methods add their
 * subscriptions to one shared CompositeDisposable, and logout results go to UnauthorizedView
 * rather than ForumCreateView.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class ForumCreatePresenter {
    public Context contInst;
    public ForumCreateView forumCreateView;
    public UnauthorizedView unauthorizedView;
    /**
     * Each onSubscribe below adds its Disposable here, so a single dispose() would cancel every
     * request this presenter has in flight.
     */
    public CompositeDisposable disposable;
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;

    public ForumCreatePresenter(RetrofitApiInterface retrofitApiInterface, ForumCreateView forumCreateView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    /*=========================================== Answer  =====================================================*/
    public void Answer_Message(String type, String confirmed,
                               String description, String p_uuid, String message_uuid,
                               String d_uuid, int receiver_id, int receiver_type) {

        // The indicator shown here is removed in both onNext and onError, so a reply and a network
        // failure each clear it.
        forumCreateView.showWait();

        // The arguments reach SubmitAnswer in the same order this method receives them.
        retrofitApiInterface.SubmitAnswer(type, confirmed, description, p_uuid, message_uuid, d_uuid, receiver_id, receiver_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> value) {
                        forumCreateView.removeWait();
                        // Only 201 counts as success. For example, a 200 reply with a valid body
                        // still falls through to onServerFailure.
                        if (value.code() == 201) {
                            forumCreateView.Response(value.body());
                        } else if (value.code() == 401) {
                            // A 401 tells the view to log out, and neither the success nor the
                            // server-failure callback runs.
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit returns a null body() for non-2xx replies, so a 500 passes
                            // null here, while a 2xx other than 201 passes the parsed body.
                            forumCreateView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        // This runs when no usable reply arrives, for example on a connection or
                        // parsing failure. Throwable.getMessage() can be null, so onFailure may
                        // receive null.
                        forumCreateView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*=========================================== Create TextMessage Forum =====================================================*/
    public void Create_Message(String type, String confirmed,
                               String title, String description, String message_uuid, String p_uuid,
                               String d_uuid, String priority, int receiver_id, int receiver_type, String m_type, int m_p_uuid) {

        forumCreateView.showWait();

        // Submit takes description before title, the reverse of this method's parameter order. The
        // other arguments keep their order.
        retrofitApiInterface.Submit(type, confirmed, description, title, message_uuid, p_uuid, d_uuid, priority, receiver_id, receiver_type, m_type, m_p_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> value) {
                        forumCreateView.removeWait();
                        // Status handling is identical to Answer_Message: 201 succeeds, 401 logs
                        // out, and any other code goes to onServerFailure.
                        if (value.code() == 201) {
                            forumCreateView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*=========================================== Create Message Forum =====================================================*/
    public void Create_Message_Forum(String type, String confirmed,
                                     String title, String description,  String d_uuid,
                                      int receiver_id, int receiver_type, String p_uuid, int type_id) {

        forumCreateView.showWait();

        // SubmitForum also takes description before title, and type_id is passed last.
        retrofitApiInterface.SubmitForum(type, confirmed, description, title, d_uuid, receiver_id, receiver_type, p_uuid, type_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> value) {
                        forumCreateView.removeWait();
                        // The same 201, 401 and other split as the other message requests.
                        if (value.code() == 201) {
                            forumCreateView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }






    /*=========================================== Unauthorized =====================================================*/
    public void Logout(String lan, String tokenHeader, String string, String p_uuid, int type) {

        // Logout uses UnauthorizedView's own wait indicator and callbacks, so it never touches
        // forumCreateView.
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(lan, tokenHeader, string, p_uuid, type)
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
                        // Only 201 reaches Responce_logout. A 401 and every other code both go to
                        // onServerFailure_logout, so this observer never calls SetLogOut.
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
                        // A transport failure during logout reports the exception text, which may
                        // be null.
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
