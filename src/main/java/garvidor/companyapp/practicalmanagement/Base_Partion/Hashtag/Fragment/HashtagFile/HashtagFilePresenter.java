/*
 * Runs the two network calls for the hashtag file screen and routes their results to the view
 * interfaces given in the constructor. Each call runs its request on an IO thread and delivers the
 * result on the Android main thread. Every subscription goes into one CompositeDisposable, so
 * onDestroy can cancel them all together. SearchHashtag sends progress to HashtagView, data to
 * HashtagView.file and a 401 to UnauthorizedView.SetLogOut; Logout reports only to
 * UnauthorizedView.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagFile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class HashtagFilePresenter {
    RetrofitApiInterface retrofitApiInterface;
    HashtagView hashtagView;
    HashtagView.file FileView;
    UnauthorizedView unauthorizedView;
    /**
     * Holds the subscriptions of every request in flight; clear in onDestroy disposes them but
     * leaves the container usable for new requests.
     */
    CompositeDisposable disposable;
    public HashtagFilePresenter(RetrofitApiInterface retrofitApiInterface, HashtagView hashtagView, HashtagView.file fileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.hashtagView=hashtagView;
        this.unauthorizedView=unauthorizedView;
        this.FileView=fileView;
         disposable = new CompositeDisposable();
    }

    public void Logout(String uuid, String api_token, String device_id, String mac,int type) {
        // Uses the logout-only wait callbacks, which the fragment leaves empty, so no loader
        // covers the screen during logout.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,api_token,device_id,mac, type).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription here lets onDestroy cancel the request before its
                // result arrives.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> LoginResponse) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as a successful logout; 401 ends like the others. For other codes
                // Retrofit leaves body() null, so the failure callback can receive null.
                if (LoginResponse.code() == 201) {
                    unauthorizedView.Responce_logout(LoginResponse.body());
                } else if (LoginResponse.code() == 401)
                    unauthorizedView.onServerFailure_logout(LoginResponse.body());
                else
                    unauthorizedView.onServerFailure_logout(LoginResponse.body());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors also end the session, through onFailure_logout.
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }
        });
    }
    public void SearchHashtag(String uuid, String api_token, String searchword, int type,int page,int refused) {
        // showWait reads the view's current page to choose the full-screen or bottom loader, so
        // the page counter must already be set when this is called.
        hashtagView.showWait();
        retrofitApiInterface.hashtagFileSearch(uuid,api_token,searchword, type,page, refused).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products> LoginResponse) {
                // The loader is hidden before dispatch, so a retry panel shown by the result
                // callbacks stays visible.
                hashtagView.removeWait();
                // 200 passes the body to the file view; 401 triggers SetLogOut; any other code
                // reports the HTTP status message as a server failure.
                if (LoginResponse.code() == 200) {
                    FileView.Response(LoginResponse.body());
                } else if (LoginResponse.code() == 401)
                    unauthorizedView.SetLogOut();
                else
                    hashtagView.onServerFailure(LoginResponse.message());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // removeWait runs first because it hides the retry panel, which the failure
                // callback then shows again.
                hashtagView.removeWait();
                hashtagView.onFailure(e.getMessage());
            }
        });

    }

    /**
     * Cancels every running request; to be called when the hosting screen is destroyed.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
