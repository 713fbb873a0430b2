/*
 * Sends the invoice screen's requests through RetrofitApiInterface and hands each answer to
 * CreateFactorView, or to UnauthorizedView for logout and 401s. Each request shows its wait view,
 * runs on the io scheduler, and reports on the main thread so the callbacks can touch views. Every
 * subscription goes into one shared CompositeDisposable, so onDestroy cancels all requests still
 * in flight. get_order uses the plain wait pair, apply_discount the discount pair, and check_order
 * and submit_payment_online share the pay pair.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Requests of the invoice screen. 200 is success, 401 logs out, other codes go to the matching
 * server-failure callback and transport errors to the failure callback.
 */
public class CreateFactorPresenter {
    /**
     * The type of payment/prepare that pays a shop order (1 buys a training, 2 charges the wallet).
     */
    public static final int PAYMENT_TYPE_ORDER = 3;

    public RetrofitApiInterface retrofitApiInterface;
    public CreateFactorView createFactorView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by every request of this presenter. Once it is disposed, RxJava disposes any
     * Disposable added later right away, so a request started after onDestroy is cancelled at
     * subscribe.
     */
    public CompositeDisposable disposable;

    public CreateFactorPresenter(RetrofitApiInterface retrofitApiInterface, CreateFactorView createFactorView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.createFactorView = createFactorView;
        this.unauthorizedView = unauthorizedView;
        // Created here and not in a request, so all requests of one presenter share it.
        disposable = new CompositeDisposable();
    }

    /**
     * The order's invoice; with an empty order_uuid the user's newest unpaid order.
     */
    public void get_order(String api_token, String uuid, String order_uuid) {
        // Every onNext and onError path below removes this wait. onComplete does not, because
        // Retrofit's Observable delivers onNext before it completes.
        createFactorView.showWait();
        retrofitApiInterface.get_order(api_token, uuid, order_uuid, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Create_factor>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Create_factor> value) {
                        createFactorView.removeWait();
                        // Codes 201 to 299 reach the else branch with a parsed body. For codes
                        // outside 200 to 299, Retrofit leaves body() null, so onServerFailure then
                        // receives null.
                        if (value.code() == 200) {
                            createFactorView.Response_factor(value.body());
                        } else if (value.code() == 401) {
                            // On 401 only SetLogOut runs; neither the invoice nor the failure
                            // callback is called.
                            unauthorizedView.SetLogOut();
                        } else {
                            createFactorView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWait();
                        // Throwable.getMessage() may be null, for example for some I/O exceptions,
                        // so the view can get a null text here.
                        createFactorView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the entered discount code for the order. It uses the discount wait and failure calls,
     * so a wait shown by get_order or by the pay requests is left untouched.
     */
    public void apply_discount(String api_token, String uuid, String code, String order_uuid) {
        createFactorView.showWait_discount();
        retrofitApiInterface.discouunt(api_token, uuid, code, order_uuid, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        createFactorView.removeWait_discount();
                        if (value.code() == 200) {
                            createFactorView.Response_discount(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // As in get_order, a non-2xx code gives a null body here.
                            createFactorView.onServerFailure_discount(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWait_discount();
                        createFactorView.onFailure_discount(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks whether every item of the order can still be bought, before paying.
     */
    public void check_order(String api_token, String uuid, String order_uuid) {
        // Shares the pay wait with submit_payment_online. A check followed by a payment therefore
        // shows and removes the same view twice.
        createFactorView.showWait_pay();
        retrofitApiInterface.check_order(api_token, uuid, order_uuid, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_BascketList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Check_BascketList> value) {
                        createFactorView.removeWait_pay();
                        if (value.code() == 200) {
                            createFactorView.Response_check(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Server refusals of the check get their own callback, while transport
                            // errors below share onFailure_pay with the payment.
                            createFactorView.onServerFailure_check(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWait_pay();
                        createFactorView.onFailure_pay(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Prepares the bank payment of the order; its answer carries the bank page's url.
     */
    public void submit_payment_online(String api_token, String uuid, String order_uuid, String price) {
        createFactorView.showWait_pay();
        // price is forwarded as the caller's text with no check here. PAYMENT_TYPE_ORDER selects
        // the order kind of payment.
        retrofitApiInterface.submit_payment_online(api_token, uuid, "", order_uuid, PAYMENT_TYPE_ORDER, price, "", "", 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> value) {
                        createFactorView.removeWait_pay();
                        if (value.code() == 200) {
                            createFactorView.Response_payment(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Only a 200 reaches Response_payment; any other non-401 code lands
                            // here, with a null body for non-2xx codes.
                            createFactorView.onServerFailure_payment(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        createFactorView.removeWait_pay();
                        createFactorView.onFailure_pay(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout counts only 201 as success.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        // Uses UnauthorizedView's own wait and callbacks, not CreateFactorView's, so this request
        // can run on any screen that supplies that view.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os)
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
                        // With 201 as success, a 200 answer lands in the failure branch.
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
     * Call from the view's teardown. After this no callback of a pending request reaches the
     * views, and later requests on this presenter are cancelled.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
