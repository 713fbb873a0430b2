/*
 * Runs the favourite-list and logout requests for the favourites screen and forwards each outcome
 * to a view interface. Each method shows a wait state, subscribes on the io scheduler and delivers
 * on the Android main thread. It clears the wait state in both onNext and onError, then dispatches
 * by HTTP status. Every subscription goes into one CompositeDisposable, so onDestroy cancels all
 * requests still in flight; after that, any new subscription is disposed as soon as it is added.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models.Ser_Favorite_Product;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class FavoritePresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public FavoriteView actFavoriteView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;

    public FavoritePresenter(RetrofitApiInterface api, FavoriteView view, UnauthorizedView uview) {

        this.retrofitApiInterface = api;
        this.actFavoriteView = view;
        this.unauthorizedView = uview;
        this.disposable = new CompositeDisposable();
    }


    public void Get_favorite_list(String token, String lang, int page, int per_page) {
        actFavoriteView.showWait();
        retrofitApiInterface.get_list_fav_shop_product(token, lang, page, per_page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Product>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription is what lets onDestroy cancel it; without
                        // this a response arriving after the screen is gone would still call the
                        // view.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Product> responseResponse) {
                        actFavoriteView.removeWait();
                        if (responseResponse.code() == 200) {
                            actFavoriteView.Get_favorite_list(responseResponse.body());
                        }else if(responseResponse.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            // For a non-2xx status Retrofit's body() is null, so onServerFailure
                            // can receive null here; the error payload is only in errorBody().
                            actFavoriteView.onServerFailure(responseResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        actFavoriteView.removeWait();
                        // onError receives transport and conversion failures rather than HTTP
                        // error statuses, and e.getMessage() may be null.
                        actFavoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void Logout(String authorization, String uuid, String device_token, String lang, int platform_type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(authorization, uuid, device_token, lang, platform_type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> responseResponse) {

                        unauthorizedView.removeWait_logout();
                        // Logout treats only 201 as success; 401 and every other status go to
                        // onServerFailure_logout alike.
                        if (responseResponse.code() == 201) {
                            unauthorizedView.Responce_logout(responseResponse.body());
                        }else if(responseResponse.code() == 401){
                            unauthorizedView.onServerFailure_logout(responseResponse.body());
                        }else {
                            unauthorizedView.onServerFailure_logout(responseResponse.body());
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
        // Disposing is final for the CompositeDisposable, so call this once when the view is
        // destroyed and create a new presenter for any later requests.
        disposable.dispose();
    }

}
