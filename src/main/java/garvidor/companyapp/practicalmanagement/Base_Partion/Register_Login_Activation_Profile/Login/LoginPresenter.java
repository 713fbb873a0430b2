/*
 * Sends a phone number with its country code, area code, uuid and country id to the store_number
 * endpoint, then turns the HTTP status of the reply into one call on LoginView. The view's wait
 * indicator is shown before the request and removed on either a response or an error. The request
 * runs on an IO thread and results arrive on the Android main thread. Each subscription goes into
 * a CompositeDisposable that onDestroy() disposes, which stops later callbacks to the view.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public class LoginPresenter {
    private final LoginView loginView;
    /**
     * Collects every request subscription so onDestroy() can cancel any that are still running.
     */
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;

    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();

    }

    /**
     * The argument order differs from the store_number call, which takes phone first and
     * countryCode second.
     */
    public void login(String countryCode,String phone,String area_code,String uuid,int country_id) {

        loginView.ShowWait();

        retrofitApiInterface.store_number(
                phone,
                countryCode,
                area_code,
                uuid,
                country_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_status_changeResponse) {

                        // Removed before the status check so every branch, including the fallback,
                        // leaves the indicator hidden.
                        loginView.RemoveWait();

                        // Codes are matched exactly. For example, a 201 reply passes its parsed
                        // body to Response(), while an unlisted code such as 200 or 404 falls to
                        // the last branch and is handled like 500. For non-2xx codes Retrofit's
                        // body() is null, so OnServerFailure receives null in those cases.
                        if(ser_status_changeResponse.code() == 406){
                            loginView.IncorrectPhone();
                        }else if(ser_status_changeResponse.code() == 413){
                            loginView.limitedUser();
                        }else if(ser_status_changeResponse.code() == 401){
                            loginView.onBlockedUser();
                        }else if(ser_status_changeResponse.code() == 201){
                            loginView.Response(ser_status_changeResponse.body());
                        }else if(ser_status_changeResponse.code() == 409){
                            loginView.onBlockedDevice();
                        }else if(ser_status_changeResponse.code() == 502){
                            loginView.failure_Sending_Sms();
                        }else if(ser_status_changeResponse.code() == 500){
                            loginView.OnServerFailure(ser_status_changeResponse.body());
                        }else {
                            loginView.OnServerFailure(ser_status_changeResponse.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.RemoveWait();
                        loginView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * After this the CompositeDisposable stays disposed, so a later login() subscription would be
     * disposed as soon as it is added.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }

}
