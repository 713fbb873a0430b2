/*
 * Loads a page of courses for the training screen, marks a course as a favorite, and logs the user
 * out, all through the Retrofit API. Each request shows a wait state on the view and runs on the
 * io scheduler. It then returns to the main thread, where the status code chooses a callback; a
 * 401 on the course and favorite calls goes to the shared unauthorized view's SetLogOut. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes, and the constructor
 * builds a ClsSharedPreference from the given context.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class Frg_TrainingPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public Frg_TrainingView courseInformationView;
    public UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription; once disposed it disposes later additions at once, so no
     * request method should be called after onDestroy.
     */
    public CompositeDisposable disposable;
    public ClsSharedPreference sharedPreference;
    public Context contInst;

    public Frg_TrainingPresenter(RetrofitApiInterface retrofitApiInterface, Frg_TrainingView courseInformationView,Context contInst,
                                 UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * method_id, spinner and page go to get_course unchanged; a 200 reply hands the parsed
     * Ser_Products_Single to Response.
     */
    public void get_list_course(String mobile, String key, String token, int method_id, int spinner, int page) {

        courseInformationView.showWait();
        Observable<Response<Ser_Products_Single>> jsonCall = retrofitApiInterface.get_course(mobile, key, token, method_id, spinner, page);
        // HTTP statuses, 401 included, arrive through onNext because the observable wraps
        // Response; onError is for failures with no usable reply, such as a dropped connection.
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Single>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Single> response) {
                courseInformationView.removeWait();
                if (response.code() == 200) {
                    courseInformationView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit leaves body() null for non-2xx codes, so onServerFailure receives
                    // null for replies such as 404 or 500; a parsed body reaches it only for a 2xx
                    // other than 200.
                    courseInformationView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                courseInformationView.removeWait();
                courseInformationView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Success here is 201, not 200: a 200 reply is reported through onServerFailure_logout.
     */
    public void Logout(String mobile, String key, String token, String username, int userId) {
        unauthorizedView.showWait_logout();
        Observable<Response<Ser_Status_Change>> jsonCall = retrofitApiInterface.logout(mobile, key, token, username, userId);
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                // Cleared before branching so each outcome leaves the wait state off.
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
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Call from the owner's teardown; it cancels pending requests so no callback touches a
     * destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Stores a favorite for user_id and course_id using favorite-specific wait and failure
     * callbacks, kept apart from the list's so its wait state is untouched.
     */
    public void set_favotite(String mobile, String key, String token, int user_id, int course_id) {
        courseInformationView.showWaitFav();
        Observable<Response<Ser_Favorite_Store>> jsonCall = retrofitApiInterface.favorite_store(mobile, key, token, user_id, "", course_id);
        jsonCall.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Favorite_Store>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Favorite_Store> response) {
                courseInformationView.removeWaitFav();
                if (response.code() == 200) {
                    courseInformationView.Favorite_Store(response.body());
                } else if (response.code() == 401) {
                    // An expired session is handled app-wide by SetLogOut instead of through a
                    // favorite error.
                    unauthorizedView.SetLogOut();
                } else {
                    courseInformationView.onServerFailureFav(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                courseInformationView.removeWaitFav();
                courseInformationView.onFailureFav(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
