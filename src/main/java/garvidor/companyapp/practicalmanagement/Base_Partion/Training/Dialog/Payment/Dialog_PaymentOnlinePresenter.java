/*
 * Drives the course payment dialog's network calls: applying a discount code, paying online,
 * paying from the wallet, and logging out. Each request method first tells the view to show a wait
 * state. It then subscribes to a Retrofit observable that runs on the io scheduler and reports on
 * the Android main thread, where the wait state is removed and the HTTP status picks one view
 * callback. Every subscription goes into one shared CompositeDisposable, so onDestroy cancels all
 * in-flight calls at once. A 401 on the three payment requests sends the user to SetLogOut rather
 * than to the dialog's own error callback.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public Dialog_PaymentView dialog_paymentView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by all four requests; after dispose() it disposes anything added later, so no request
     * method should be called once onDestroy has run.
     */
    public CompositeDisposable disposable;

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * Logout treats only 201 as success, while the other requests here want 200; for example, a
     * 200 reply lands in onServerFailure_logout.
     */
    public void Logout(String mobile, String key, String token, String username, int userId) {
        unauthorizedView.showWait_logout();
        Observable<Response<Ser_Status_Change>> jsonCall = retrofitApiInterface.logout(mobile, key, token, username, userId);
        // Because the observable wraps Retrofit's Response, HTTP error statuses arrive in onNext,
        // not onError; onError only sees failures such as a lost connection or an unparsable body.
        // subscribeOn(io) moves the request off the main thread wherever it sits in the chain, and
        // observeOn lets the callbacks touch views.
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                // Removed before branching so the wait state clears whichever callback follows.
                unauthorizedView.removeWait_logout();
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
                // getMessage() can be null for some throwables, so the view may receive a null
                // message.
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void onDestroy() {
        // Cancels every pending request and suppresses its callbacks, so a dialog being torn down
        // gets no late view calls.
        disposable.dispose();
    }

    /**
     * Checks a coupon for a course; a 200 reply hands the parsed discount to submit_payment_OkOff.
     */
    public void show_OkOff(String mobile, String key, String token, String coupon, int course_id) {
        dialog_paymentView.showWait_OkOff();
        Observable<Response<Ser_applyDiscountCode>> jsonCall = retrofitApiInterface.applyDiscountCode(mobile, key, token, coupon, course_id);
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_applyDiscountCode> response) {
                dialog_paymentView.removeWait_OkOff();
                if (response.code() == 200) {
                    dialog_paymentView.submit_payment_OkOff(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit leaves body() null for non-2xx codes, so onServerFailure_OkOff gets
                    // null for replies such as 404 or 500; only a 2xx other than 200 can reach it
                    // with a parsed body.
                    dialog_paymentView.onServerFailure_OkOff(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_OkOff();
                dialog_paymentView.onFailure_OkOff(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts an online payment; coupon_id and cost_id are passed through unchanged as strings, and
     * a 200 reply goes to submit_payment.
     */
    public void submit_payment_online(String mobile, String key, String token, String phone, int user_id, String coupon_id, String cost_id, int course_id) {

        dialog_paymentView.showWait_payment();
        Observable<Response<Ser_Submit_Payment>> jsonCall = retrofitApiInterface.submit_payment_online(mobile, key, token, phone, user_id, coupon_id, cost_id, "", course_id);
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> response) {
                dialog_paymentView.removeWait_payment();
                if (response.code() == 200) {
                    dialog_paymentView.submit_payment(response.body());
                } else if (response.code() == 401) {
                    // A 401 bypasses the dialog's own callbacks and asks the shared unauthorized
                    // view to log the user out.
                    unauthorizedView.SetLogOut();
                } else {
                    dialog_paymentView.onServerFailure_payment(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_payment();
                dialog_paymentView.onFailure_payment(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Pays for the course from the wallet, using its own wait and failure callbacks; a 200 reply
     * goes to show_price_wallet.
     */
    public void submit_payment_wallet(String mobile, String key, String token, String user_name, int course_id) {
        dialog_paymentView.showWait_wallet();
        Observable<Response<Ser_Submit_Payment>> jsonCall = retrofitApiInterface.submit_payment_wallet(mobile, key, token, user_name, course_id);
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> response) {
                dialog_paymentView.removeWait_wallet();
                if (response.code() == 200) {
                    dialog_paymentView.show_price_wallet(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    dialog_paymentView.onServerFailure_wallet(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_wallet();
                dialog_paymentView.onFailure_wallet(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
