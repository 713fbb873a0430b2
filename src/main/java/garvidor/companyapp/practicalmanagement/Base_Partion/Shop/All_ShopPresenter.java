/*
 * Loads the shop list, loads the category list and logs out, turning each Retrofit response into
 * calls on the view or the unauthorized view. Each request shows a wait indicator, runs on the IO
 * scheduler and delivers results on the Android main thread. The indicator is removed before the
 * HTTP status is checked. Every subscription goes into one shared CompositeDisposable, and
 * onDestroy disposes it, so it should be the last call made when the owning screen is torn down.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Shop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class All_ShopPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public All_ShopView allShopView;
    /**
     * Shared by all three requests and cleared only in onDestroy; once disposed, RxJava disposes
     * any subscription added later at once, so a request started after onDestroy never calls back.
     */
    public CompositeDisposable disposable;
    /**
     * Receives the forced sign-out on a 401 from either list call, and every callback of Logout.
     */
    public UnauthorizedView unauthorizedView;

    public All_ShopPresenter(RetrofitApiInterface retrofitApiInterface, All_ShopView allShopView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.allShopView = allShopView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * page and per_page go to get_shop_list unchanged; results go only to the general wait and
     * list callbacks of the view.
     */
    public void Get_List(String ticket, String devicetoken,
                         String lang, int page, int per_page) {
        allShopView.showWait();
        // subscribeOn moves the network call to an IO thread, while observeOn delivers onNext and
        // onError on the main thread so the view methods may touch widgets.
        retrofitApiInterface.get_shop_list(ticket,
                devicetoken, lang, page, per_page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroy cancel it while it is
                        // still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> value) {
                        // Runs before the status check, so the indicator is cleared for every
                        // status code.
                        allShopView.removeWait();
                        // A 200 goes to Get_List_Files, a 401 calls SetLogOut with no view
                        // callback, and any other code, for example 500, goes to onServerFailure.
                        if (value.code() == 200) {
                            allShopView.Get_List_Files(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            allShopView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport or parsing failure, when there is no HTTP status;
                        // the message may be null.
                        allShopView.removeWait();
                        allShopView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Sends the same get_shop_list request with the same arguments as Get_List, but reports
     * through the category wait and result callbacks, so both loads can run with separate
     * indicators.
     */
    public void Get_Listcategory(String ticket, String devicetoken, String lang, int page, int per_page) {
        allShopView.showWaitcategory();
        retrofitApiInterface.get_shop_list(ticket, devicetoken, lang, page, per_page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> value) {
                        // The status branches match Get_List: 200 goes to success, 401 logs out,
                        // and anything else is a server failure.
                        allShopView.removeWaitcategory();
                        if (value.code() == 200) {
                            allShopView.Responsecategory(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            allShopView.onServerFailurecategory(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        allShopView.removeWaitcategory();
                        allShopView.onFailurecategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Here success is status 201, not 200; a 200 response would fall through to
     * onServerFailure_logout, the same callback used for 401 and every other code.
     */
    public void Logout(String ticket, String deviceToken, String lang, String application, int device) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(ticket, deviceToken, lang, application, device)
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
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Cancels pending requests so no callback reaches a destroyed view; after this the presenter
     * can no longer deliver results, and a new one is needed.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
