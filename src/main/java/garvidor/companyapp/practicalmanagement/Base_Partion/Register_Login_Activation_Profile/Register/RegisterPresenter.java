/*
 * Sends the profile update request and turns its outcome into RegisterView calls. Update shows the
 * wait state and starts the call on an IO thread. The result comes back on the main thread, where
 * the wait state is removed and the HTTP code picks the callback. Each subscription is held in
 * compositeDisposable, which onDestroy disposes when the activity ends.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public class RegisterPresenter {
    public RegisterView registerView;
    public CompositeDisposable compositeDisposable;
    public RetrofitApiInterface retrofitApiInterface;

    public RegisterPresenter(RegisterView registerView, RetrofitApiInterface retrofitApiInterface) {
        this.registerView = registerView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }


    /**
     * Besides the given fields, an empty string is always passed in the position after gender.
     */
    public void Update(final String api_token , final String uuid , final String name , final String family ,final String reagent_api,final int gender,final int is_manager) {
        // Runs on the calling thread before the request is made, so the spinner shows at once.
        registerView.ShowWaitRegister();

        // subscribeOn puts the network call on Schedulers.io(), and observeOn delivers the
        // callbacks on the Android main thread, where the view methods touch UI.
        retrofitApiInterface.update(api_token , uuid , name ,family ,reagent_api,gender,"",is_manager)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // After onDestroy has disposed the composite, adding a new disposable
                        // disposes it immediately, so a late Update gets no callbacks.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> ser_register) {
                        registerView.RemoveWaitRegister();
                        // 200 leads to Register and 203 to OnFailureReagentCode, while any other
                        // code, such as 500, leads to OnServerFailureRegister. Retrofit gives a
                        // null body for non-2xx codes, so that last callback can receive null.
                        if (ser_register.code() == 200)
                            registerView.Register(ser_register.body());
                        else if (ser_register.code() == 203)
                            registerView.OnFailureReagentCode(ser_register.body());
                        else
                            registerView.OnServerFailureRegister(ser_register.body());


                    }


                    @Override
                    public void onError(Throwable t) {
                        // Reached for transport or parsing failures rather than HTTP error codes,
                        // which arrive in onNext.
                        registerView.RemoveWaitRegister();
                        registerView.OnFailureRegister(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
