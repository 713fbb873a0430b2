/*
 * Loads one blog post, sets its favorite state and logs the user out. Each of these is a Retrofit
 * request that runs on the io scheduler and delivers its result on the Android main thread. Every
 * request shows and later removes its own wait indicator, then routes the HTTP status to a
 * success, unauthorized or failure callback. All subscriptions go into one shared
 * CompositeDisposable, and onDestroy disposes it to cancel whatever is still in flight.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Single_blogPresenter {

    public Single_BlogView single_blogView;
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every subscription made by the three request methods. Once onDestroy disposes it,
     * RxJava disposes anything added later at once, so the presenter cannot run further requests.
     */
    public CompositeDisposable disposable ;
    /**
     * Receives the logout callbacks, and the SetLogOut call when the blog or favorite request gets
     * a 401.
     */
    public UnauthorizedView unauthorizedView;

    public Single_blogPresenter(RetrofitApiInterface retrofitApiInterface , Single_BlogView single_blogView , UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.single_blogView = single_blogView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Success is status 201 only. A 401 and every other status, including 200, go to
     * onServerFailure_logout with the response body. A transport error goes to onFailure_logout
     * with the exception message.
     */
    public void Logout(String api_token , String uuid , String device_id , String mac_id , int key_id){
        unauthorizedView.showWait_logout();
        // subscribeOn moves the network call to the io pool wherever it sits in the chain, while
        // observeOn puts onNext and onError on the main thread so the callbacks can touch views.
        retrofitApiInterface.logout(api_token,uuid,device_id,mac_id,key_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel it if the screen goes
                        // away mid-request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201){
                            unauthorizedView.Responce_logout(response.body());
                        }else if(response.code() == 401){
                            unauthorizedView.onServerFailure_logout(response.body());
                        }else {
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

    /**
     * Fetches one post by blog_id in the given language. Status 200 hands the body to Response,
     * 401 shows no error and asks unauthorizedView to log out, and any other status goes to
     * onServerFailure.
     */
    public void get_single(String api_token , String uuid , String lang , int blog_id){
        single_blogView.showWait();
        retrofitApiInterface.getsingle(api_token,uuid,lang,blog_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_blog>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_blog> response) {
                        // Runs before the status check, so the spinner is hidden whichever branch
                        // follows.
                        single_blogView.removeWait();
                        if (response.code() == 200){
                            single_blogView.Response(response.body());
                        }else if(response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            single_blogView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        single_blogView.removeWait();
                        single_blogView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels every pending request so no callback reaches a view that has gone away.
     */
    public void onDestroy(){
        disposable.dispose();
    }

    /**
     * Sends the favorite status for id_blog through favorite_store, with an empty string as the
     * fifth argument. It reports through the Fav wait and failure callbacks, which are separate
     * from the page load's, and handles statuses the same way as get_single.
     */
    public void set_favotite(String api_token , String uuid , String lang , int id_blog , int status){
        single_blogView.showWaitFav();
        retrofitApiInterface.favorite_store(api_token,uuid,lang,id_blog,"" , status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        single_blogView.removeWaitFav();
                        if (response.code() == 200){
                            single_blogView.Favorite_Store(response.body());
                        }else if(response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            single_blogView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        single_blogView.removeWaitFav();
                        single_blogView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
