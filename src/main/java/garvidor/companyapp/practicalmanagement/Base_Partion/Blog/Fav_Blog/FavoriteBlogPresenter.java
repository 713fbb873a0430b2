/*
 * Fetches pages of the user's favorite blog posts and sends the logout request. Each Retrofit call
 * runs on the io scheduler and delivers its result on the main thread. List results go to
 * FavoriteBlogView, while a 401 on the list and every logout outcome go to UnauthorizedView. Every
 * subscription joins one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class FavoriteBlogPresenter {

    public FavoriteBlogView actFavoriteView;
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by both requests, so disposing it cancels both; any subscription added afterwards is
     * disposed at once.
     */
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;

    public FavoriteBlogPresenter(RetrofitApiInterface retrofitApiInterface, FavoriteBlogView actFavoriteView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.actFavoriteView = actFavoriteView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * initiList passes page 1, and the scroll listener passes its own page count. showWait runs
     * before the call, so the view can read its paging state to choose a loader.
     */
    public void Get_favorite_list(String api_token,String uuid , int page ){
        actFavoriteView.showWait();
        retrofitApiInterface.get_favBlog(api_token,uuid,page)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_FavBlog>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_FavBlog> ser_favoriteProductResponse) {
                        // Runs before the status check, so every outcome, including a 401, clears
                        // the loader.
                        actFavoriteView.removeWait();
                        if (ser_favoriteProductResponse.code() == 200){
                            actFavoriteView.Get_favorite_list(ser_favoriteProductResponse.body());
                        }else if(ser_favoriteProductResponse.code() == 401){
                            // A 401 produces no error message; the unauthorized view is told to
                            // log out instead.
                            unauthorizedView.SetLogOut();
                        }else {
                            actFavoriteView.onServerFailure(ser_favoriteProductResponse.body());
                        }
                    }

                    // Covers transport and conversion failures only, since HTTP error statuses
                    // arrive through onNext as a Response.
                    @Override
                    public void onError(Throwable e) {
                        actFavoriteView.removeWait();
                        actFavoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Call this from the view's onDestroy; after it, no request from this presenter delivers
     * results.
     */
    public void onDestroy(){
        disposable.dispose();
    }

    /**
     * Success is 201 only. Every other status reaches onServerFailure_logout, and a network error
     * reaches onFailure_logout with the exception message.
     */
    public void Logout(String api_token,String uuid , String device_id , String mac_id , int key_id){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(api_token,uuid,device_id,mac_id,key_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_statusChangeResponse) {
                        unauthorizedView.removeWait_logout();
                        if (ser_statusChangeResponse.code() == 201){
                            unauthorizedView.Responce_logout(ser_statusChangeResponse.body());
                        }
                        else if(ser_statusChangeResponse.code() == 401){
                            unauthorizedView.onServerFailure_logout(ser_statusChangeResponse.body());
                        }
                        else {
                            unauthorizedView.onServerFailure_logout(ser_statusChangeResponse.body());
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
}
