/*
 * Runs the network requests of a single-product screen and reports their results to two views.
 * Each public method first shows the matching wait indicator. It then subscribes to a Retrofit
 * Observable whose work runs on the io scheduler and whose result arrives on the Android main
 * thread, where the view may touch widgets. Every subscription's Disposable goes into one shared
 * CompositeDisposable, which onDestroy disposes. A 401 from the product, favorite, basket or alert
 * call hands control to unauthorizedView.SetLogOut, while Logout reports only through the
 * unauthorized view's own logout callbacks.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class ShopProductSinglePresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public ShopProductSingleView allShopView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by all five requests; each one adds its Disposable on subscribe, so one dispose call
     * in onDestroy cancels whatever is still running.
     */
    public CompositeDisposable disposable;

    public ShopProductSinglePresenter(RetrofitApiInterface retrofitApiInterface, ShopProductSingleView allShopView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allShopView = allShopView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The wait indicator shown here is removed in both onNext and onError, before any result
     * callback, so the view never gets a result while the indicator is still up.
     */
    public void Logout(String user_id, String user_token, String lang, String type, int version) {
        unauthorizedView.showWait_logout();
        // subscribeOn places the request on the io scheduler wherever it appears in the chain, and
        // observeOn moves the result to the main thread; every method below uses the same pattern.
        retrofitApiInterface.logout(user_id, user_token, lang, type, version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the Disposable at subscription time, before any response, lets
                        // onDestroy cancel a call that is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success for logout; 401 and every other status both
                        // go to onServerFailure_logout with the response body.
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.onServerFailure_logout(response.body());
                        else
                            unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached for failures with no usable HTTP response, such as a lost
                        // connection or a body that cannot be parsed; only the message is passed
                        // on, and it may be null.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    // Left empty because the single Response has already been handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one product's details; w_id is sent as an int here, while set_alert sends its w_id as
     * a String.
     */
    public void get_Shop_Product_single(String user_id, String user_token, String product_id, int w_id) {
        allShopView.showWait();
        retrofitApiInterface.shopProduct_single(user_id, user_token, product_id, w_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Shop_Product_Single>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Single_Shop_Product_Single> response) {
                        allShopView.removeWait();
                        // A 200 delivers the product to Response, and a 401 triggers SetLogOut
                        // without calling allShopView's failure callbacks. Any other status, for
                        // example 404 or 500, goes to onServerFailure.
                        if (response.code() == 200)
                            allShopView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        allShopView.removeWait();
                        allShopView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes every request added so far. A disposed CompositeDisposable also disposes anything
     * added later, so requests started after this call are cancelled as soon as they subscribe.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Unlike Logout, lang arrives as an int here; product_id is passed after lang, in the fifth
     * position of favorite_store.
     */
    public void set_favotite(String user_id, String user_token, String product_id, int lang, int type) {
        allShopView.showWaitFav();
        retrofitApiInterface.favorite_store(user_id, user_token, "", lang, product_id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Favorite_Store> response) {
                        allShopView.removeWaitFav();
                        // 200 is success here, the same as the product load, while the basket,
                        // alert and logout calls expect 201.
                        if (response.code() == 200)
                            allShopView.SetFavorite(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailureFav(response.body());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        allShopView.removeWaitFav();
                        allShopView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All arguments are forwarded unchanged in the order given; darsad and lastprice travel as
     * strings.
     */
    public void add_basket(String user_id, String user_token, String darsad, String lastprice, String atId, int count) {
        allShopView.showWaitAdd();
        retrofitApiInterface.add_basket(user_id, user_token, darsad, lastprice, atId, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Status_Change> response) {
                        allShopView.removeWaitAdd();
                        // Only 201 counts as success; a 200 from this call falls through to
                        // onServerFailureAdd.
                        if (response.code() == 201)
                            allShopView.SetAdd_basket(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailureAdd(response.body());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        allShopView.removeWaitAdd();
                        allShopView.onFailureAdd(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports through the alert callbacks, so its indicator and results stay separate from the
     * product, favorite and basket requests.
     */
    public void set_alert(String user_id, String user_token, String w_id, int type) {
        allShopView.showWait_alert();
        retrofitApiInterface.set_alert(user_id, user_token, w_id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Status_Change> response) {
                        allShopView.removeWait_alert();
                        // Success is 201; a 401 logs the user out through the unauthorized view,
                        // and any other status goes to onServerFailure_alert.
                        if (response.code() == 201)
                            allShopView.Response_alert(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            allShopView.onServerFailure_alert(response.body());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        allShopView.removeWait_alert();
                        allShopView.onFailure_alert(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
