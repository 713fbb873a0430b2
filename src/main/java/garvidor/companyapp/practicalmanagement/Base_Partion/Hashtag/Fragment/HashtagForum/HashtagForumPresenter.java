/*
 * Runs two Retrofit calls for the hashtag screen, a forum search and a logout, on the io scheduler
 * and delivers their results on the Android main thread. Each call shows a wait state first and
 * clears it before any result or error callback. It then maps the HTTP code to a view callback.
 * Every subscription is collected in one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagForum;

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

public class HashtagForumPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private HashtagView hashtagView;
    private UnauthorizedView unauthorizedView;
    private HashtagView.forum ForumView;
    /**
     * Holds the subscription of every request made, so disposing it ends all of them at once.
     */
    private CompositeDisposable disposable;

    public HashtagForumPresenter(RetrofitApiInterface retrofitApiInterface, HashtagView hashtagView, HashtagView.forum ForumView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.hashtagView = hashtagView;
        this.ForumView = ForumView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Only 201 counts as success here, while the search expects 200. A 401 ends like any other code.
     * Every outcome first calls removeWait_logout.
     */
    public void Logout(String organization_uuid, String api_token, String device_id, String mac_address, int api_version) {
        unauthorizedView. showWait_logout();
        // observeOn(mainThread) lets the callbacks touch views, while subscribeOn(io) keeps the
        // request off the main thread.
        this.retrofitApiInterface.logout(organization_uuid, api_token, device_id, mac_address, api_version).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            public void onComplete() {
            }

            public void onSubscribe(Disposable d) {
                // Stored so that onDestroy can cancel this request while it is still pending.
                disposable.add(d);
            }

            public void onError(Throwable e) {
                unauthorizedView. removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView. removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.onServerFailure_logout(response.body());
                } else {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }
        });
    }
    /**
     * A 200 passes the body to Response, and a 401 triggers SetLogOut. Any other code reports the
     * HTTP status message through onServerFailure, and network or parsing errors report the
     * exception message through onFailure.
     */
    public void SearchHashtag(String organization_uuid, String api_token, String title, int organization_component_id, int page, int api_version) {
        hashtagView.showWait();
        this.retrofitApiInterface.hashtagChannelForumSearch(organization_uuid, api_token, title, organization_component_id, page, api_version).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message>>() {
            public void onComplete() {
            }

            public void onSubscribe(Disposable d) {
                // Registered like the logout subscription, so one dispose call covers both kinds
                // of request.
                disposable.add(d);
            }

            public void onError(Throwable e) {
                hashtagView.removeWait();
                hashtagView.onFailure(e.getMessage());
            }

            public void onNext(Response<Ser_Message> response) {
                hashtagView.removeWait();
                // A 200 with a body whose getData or getMeta returns null would fail later, inside
                // Response.
                if (response.code() == 200) {
                    ForumView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    hashtagView.onServerFailure(response.message());
                }
            }
        });
    }

    public void onDestroy() {
        // After this, the composite also disposes any subscription added later, so a request
        // started after onDestroy delivers no callbacks.
        disposable.dispose();
    }
}
