/*
 * Sends the profile edit and logout requests through RetrofitApiInterface and turns each HTTP
 * reply into a call on the view interfaces given at construction. Requests are subscribed on the
 * io scheduler and observed on the Android main thread, so onNext and onError touch views on the
 * UI thread. Every subscription is added to one CompositeDisposable, and onDestroy disposes it so
 * that pending replies reach no callback. edit switches the view's wait state on and off around
 * the request, and a 401 from it hands control to the unauthorized view's SetLogOut.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class EditProfilePresenter {
    public EditProfileView editProfileView;
    public UnauthorizedView unauthorizedView;
    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;

    public EditProfilePresenter(RetrofitApiInterface retrofitApiInterface, EditProfileView editProfileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.editProfileView = editProfileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void edit(String api_token, String uuid, String name, String family, int gender, int jTextView) {
        editProfileView.showWait();
        retrofitApiInterface.edit(api_token, uuid, name, family, gender, jTextView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onNext(Response<Ser_User_Update> responseObject) {
                        // The wait state is removed before dispatch, so whichever callback follows
                        // starts with the submit button visible again.
                        editProfileView.removeWait();
                        // 200 hands the body to Response, and 203 passes the HTTP reason phrase to
                        // onFailure. 401 calls SetLogOut, and any other code, such as 500, goes to
                        // onServerFailure with the body that Retrofit leaves null for non-2xx
                        // replies.
                        if (responseObject.code() == 200) {
                            editProfileView.Response(responseObject.body());
                        } else if (responseObject.code() == 203) {
                            editProfileView.onFailure(responseObject.message());
                        } else if (responseObject.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            editProfileView.onServerFailure(responseObject.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // A disposed CompositeDisposable disposes anything added later, so a
                        // request started after onDestroy is cancelled as soon as it subscribes.
                        disposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end here instead of onNext, and the exception
                        // message goes to onFailure.
                        editProfileView.removeWait();
                        editProfileView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String api_key, String mac_address, String ip_address, int status) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_key, mac_address, ip_address,status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onNext(Response<Ser_Status_Change> responseObject) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as a successful logout. 401 and every other code reach
                        // the same onServerFailure_logout.
                        if (responseObject.code() == 201) {
                            unauthorizedView.Responce_logout(responseObject.body());
                        } else if (responseObject.code() == 401) {
                            unauthorizedView.onServerFailure_logout(responseObject.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(responseObject.body());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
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
        // The activity calls this from its own onDestroy, and it cancels every edit and logout
        // request still in flight.
        disposable.dispose();
    }
}
