/*
 * Both requests follow one pattern: the view's wait callback runs, the Retrofit Observable is
 * subscribed on the io scheduler and observed on the main thread, its Disposable joins the shared
 * CompositeDisposable, and when it ends the wait is removed before the outcome picks a view
 * callback. The presenter keeps no order between CheckCode and ShowInfo; Act_Activation calls
 * ShowInfo from its own CheckCode callback. Once onDestroy has run, a later request is disposed as
 * soon as it subscribes, because a disposed CompositeDisposable disposes anything added to it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Activation;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

/**
 * Checks the activation code (check_code) and then loads the new session's user (show), mapping
 * each HTTP status of the replies to one ActivationView callback.
 */
public class ActivationPresenter {
    public ActivationView activationView;
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds the subscription of every request made, so onDestroy can stop all of them at once.
     */
    public CompositeDisposable compositeDisposable;

    public ActivationPresenter(ActivationView activationView, RetrofitApiInterface retrofitApiInterface) {
        this.activationView = activationView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 200 carries the session; 203 wrong code, 410 code expired, 406 no code was sent to this
     * phone, 401 blocked user, 409 too many devices, 413 too many tries. Any other code is a server
     * failure.
     */
    public void CheckCode(String mobile, String country_code, String code, String device_id, String device_name,
                          int os, String push_token, int version, String mac_address, int device_os) {
        // The wait is shown before the request starts; every outcome, reply or error, removes it
        // again.
        activationView.ShowWaitActivation();
        // subscribeOn moves the network call to the io scheduler, and observeOn brings onNext and
        // onError back to the main thread, where the view may touch its widgets.
        retrofitApiInterface.check_code(mobile, country_code, code, device_id, device_name, os, push_token, version, mac_address, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added as soon as the request subscribes, so a dispose during the call
                        // drops its reply.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> response) {
                        // Removed before dispatch, so a callback that starts the next request, as
                        // the view's CheckCode does with ShowInfo, shows its own wait afterwards.
                        activationView.RemoveWaitActivation();
                        // Only 200 passes a body that the view reads; 203 is a success status too,
                        // but its body is ignored.
                        if (response.code() == 200) {
                            activationView.CheckCode(response.body());
                        } else if (response.code() == 203) {
                            activationView.IncorrectCode();
                        } else if (response.code() == 410) {
                            activationView.expireCode();
                        } else if (response.code() == 406) {
                            activationView.IncorrectPhone();
                        } else if (response.code() == 401) {
                            activationView.onBlockedUser();
                        } else if (response.code() == 409) {
                            activationView.LimitedDevice();
                        } else if (response.code() == 413) {
                            // For 413 and the fallback branch the status is not 2xx, so Retrofit's
                            // body() is null and the view gets null.
                            activationView.LimitedIP(response.body());
                        } else {
                            activationView.OnServerFailureActivation(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activationView.RemoveWaitActivation();
                        // onError covers failures with no usable HTTP reply, such as a lost
                        // connection or a body that cannot be parsed.
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the user of the session just stored. 200 is success; any other code is a server
     * failure.
     */
    public void ShowInfo(String api_token, String uuid, int device_os) {
        activationView.ShowWaitShowInfo();
        retrofitApiInterface.show(api_token, uuid, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> response) {
                        activationView.RemoveWaitShowInfo();
                        // Any status but 200, including other 2xx codes, is reported as a server
                        // failure, with a body that is null for non-2xx replies.
                        if (response.code() == 200) {
                            activationView.GetInfo(response.body());
                        } else {
                            activationView.OnServerFailurShowInfo(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activationView.RemoveWaitShowInfo();
                        activationView.OnFailureShowInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Also stops any reply still on its way, so no callback reaches the destroyed view.
        compositeDisposable.dispose();
    }
}
