/*
 * Runs the payment-history and logout requests for a fragment and sends each outcome to one of two
 * callback interfaces. Each request runs on the io scheduler and delivers its result on the
 * Android main thread, and every subscription goes into one CompositeDisposable that onDestroy
 * clears. GetMyPayments sends a 200 to GetPayments, a 401 to SetLogOut on the UnauthorizedView,
 * and any other status to onServerFailure. Logout sends a 201 to Responce_logout and any other
 * status to onServerFailure_logout. Both methods call their show-wait method first and their
 * remove-wait method before handling any outcome.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class MyPaymentsPresenter {


    RetrofitApiInterface retrofitApiInterface;
    MyPaymentsView myPaymentsView;
    UnauthorizedView unauthorizedView;

    /**
     * Holds the subscriptions of both request kinds, so a single clear stops every pending
     * callback.
     */
    CompositeDisposable disposable;

    public MyPaymentsPresenter(RetrofitApiInterface retrofitApiInterface, MyPaymentsView myPaymentsView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myPaymentsView = myPaymentsView;
        this.unauthorizedView = unauthorizedView;
        disposable=new CompositeDisposable();
    }


    /**
     * showWait runs synchronously before subscribing, so the view must update its page state
     * before it calls this method; mode is passed on unchanged.
     */
    public void GetMyPayments(String api_token,String uuid, int page,int mode) {

        myPaymentsView.showWait();

        // subscribeOn places the network call on the io scheduler wherever it sits in the chain,
        // and observeOn makes the callbacks below run on the main thread, where they may change
        // views.
        retrofitApiInterface.getmyPayments(api_token,uuid,page,mode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> response) {
                        myPaymentsView.removeWait();

                        if (response.code()==200){
                            myPaymentsView.GetPayments(response.body());
                        }else if (response.code()==401){
                            // A 401 goes to the unauthorized view, not the payments view, and
                            // starts the logout path.
                            unauthorizedView.SetLogOut();
                        }else {
                            myPaymentsView.onServerFailure(response.body());
                        }

                    }

                    // Reached when no HTTP response could be produced, for example on a network or
                    // conversion failure, so there is no status code to branch on.
                    @Override
                    public void onError(Throwable e) {
                        myPaymentsView.removeWait();
                        myPaymentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Success for this request is status 201, not 200 as in GetMyPayments.
     */
    public void Logout(String uuid,String api_token,String device_id,String mac_address, int mode) {

        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(uuid,api_token,device_id,mac_address,mode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        if (response.code()==201){
                            unauthorizedView.Responce_logout(response.body());
                        }else if (response.code()==401){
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
     * clear disposes the current subscriptions but leaves the container usable, so requests
     * started afterwards are still tracked.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
