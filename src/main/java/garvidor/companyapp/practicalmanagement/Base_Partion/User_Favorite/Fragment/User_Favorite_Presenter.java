/*
 * Presenter that runs two RxJava requests through RetrofitApiInterface: a favorites list and a
 * logout. Each outcome is routed to a view callback. Get_List reports to User_FavoriteView, except
 * that a 401 goes to UnauthorizedView.SetLogOut, while Logout reports only to UnauthorizedView.
 * Every subscription is added to one CompositeDisposable, so a call to onDestroy cancels any
 * request still running and stops late results from reaching the view.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class User_Favorite_Presenter {
    RetrofitApiInterface retrofitApiInterface;
    User_FavoriteView user_favoriteView;
    UnauthorizedView unauthorizedView;
    Context contInst;
    ClsSharedPreference sharedPreference;
    /**
     * Holds each request's Disposable. Once onDestroy has disposed it, anything added later is
     * disposed at once, so an instance cannot be used again after onDestroy.
     */
    private CompositeDisposable disposable;





    public User_Favorite_Presenter(RetrofitApiInterface retrofitApiInterface, User_FavoriteView user_favoriteView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.user_favoriteView = user_favoriteView;
        this.unauthorizedView = unauthorizedView;

        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;

        disposable = new CompositeDisposable();


    }


    /**
     * Shows the wait indicator first. Both onNext and onError call removeWait before reporting, so
     * the indicator never stays up after an answer or an error. The request runs on the io
     * scheduler and callbacks arrive on the main thread, as the view calls need; subscribeOn
     * applies upstream wherever it sits in the chain.
     */
    public void Get_List(String currentToken, String uuID, String word, int sort_price) {
        user_favoriteView.showWait();
        retrofitApiInterface.get_favorite(currentToken, uuID, word, sort_price)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        user_favoriteView.removeWait();
                        // Only 200 counts as success. A 401 hands control to the unauthorized flow
                        // instead of this view, and any other code, such as 500, goes to
                        // onServerFailure with the response body.
                        if (response.code() == 200) {
                            user_favoriteView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            user_favoriteView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        user_favoriteView.removeWait();
                        // Network and parsing errors arrive here instead of in onNext, carrying
                        // only the exception message.
                        user_favoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as Get_List, but every callback goes to UnauthorizedView's _logout methods, and i
     * is passed unchanged to the API.
     */
    public void Logout(String fcm, String api_key, String deviceid, String macAdd, final int i) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(fcm, api_key, deviceid, macAdd, i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Here success is 201, not 200; every other code, 401 included, ends in
                        // onServerFailure_logout.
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
        disposable.dispose();
    }
}
