/*
 * Fetches each section of the main screen from the REST API and passes every result to the view
 * that owns that section. Each request method shows that section's wait indicator and issues one
 * Retrofit call through RetrofitApiInterface on an RxJava io thread. The single emitted Response
 * is handled on the Android main thread, where the indicator is cleared and a callback is picked
 * by HTTP status. Logout reports to UnauthorizedView, the push-token upload reports to neither
 * view, and the rest report to MainView, where 401 and 409 from any section go to the shared
 * blockUser and blockDevice callbacks. All subscriptions sit in one shared CompositeDisposable
 * that onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Created once per screen with its API client and two views; it keeps no loaded data itself, so
 * every result lives only in the view callbacks it triggers.
 */
public class MainPresenter {

    /**
     * Holds the Disposable of every request started here so onDestroy can cancel them all at once;
     * nothing removes finished entries, so it grows by one per call until disposed.
     */
    public CompositeDisposable disposable;
    /**
     * Source of every request Observable; each method subscribes to a fresh call from it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives the results of every home-screen section; each call on it runs on the Android main
     * thread because of observeOn.
     */
    public MainView mainView;
    /**
     * Used only by Logout, for the wait, success and failure callbacks of the logout request.
     */
    public UnauthorizedView unauthorizedView;


    /**
     * The container is built here, so requests can start straight after construction; no argument
     * is checked, and a null view or client fails with a NullPointerException only when a method
     * first uses it.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Ends the current session on the server; the five arguments reach the API call unchanged and
     * in the same order.
     */
    public void Logout(String token, String user_agent, String device_id, String device_model, int version) {
        // Shown before subscribing and cleared in both onNext and onError, which are mutually
        // exclusive for this single-response stream, so it is removed once per call whatever the
        // outcome.
        unauthorizedView.showWait_logout();
        // With Retrofit's RxJava adapter an Observable of Response emits one Response for any HTTP
        // status and calls onError only when no usable response arrives, such as a connection
        // failure or a body that cannot be converted; subscribeOn(io) keeps the request off the
        // main thread and observeOn(mainThread) delivers both paths there.
        retrofitApiInterface.logout(token, user_agent, device_id, device_model, version).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel a logout that is
                        // still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Only status 201 counts as success here, so a 200 also reaches
                        // onServerFailure_logout; 401 and every other status take the same call,
                        // and for non-2xx codes Retrofit's body() is null, so a 401 becomes
                        // onServerFailure_logout(null).
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.onServerFailure_logout(response.body());
                        else
                            unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null, for example for an exception built without a
                        // message, so onFailure_logout may receive null.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    // Runs after onNext once the response has been handled and needs no work,
                    // since the wait indicator is already cleared.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads the device's push-notification token as a fire-and-forget call: no wait indicator is
     * shown and neither the result nor any error is passed to a view.
     */
    public void Send_PushToken(String token, String user_agent, String device_id, String push_token, String os, int version) {
        retrofitApiInterface.Send_PushToken(token, user_agent, push_token, device_id, os, version).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the disposable is kept, so onDestroy can still cancel the upload.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests the Ser_First_Page data; all ten arguments are forwarded to the API unchanged and
     * in the same order, and the outcome goes to MainView's unsuffixed showWait, Responce and
     * onServerFailure group.
     */
    public void getDataHome(String token, String filter, String user_agent, String device_id, int page, String mobile_number, String sort, String type, int menu_item_id, String os) {
        mainView.showWait();
        // The try covers only building and subscribing to the call, so only a
        // NumberFormatException thrown synchronously there is caught; errors from the request
        // itself arrive in onError instead.
        try {
            retrofitApiInterface.getDataHome(token, filter, user_agent, device_id, page, mobile_number, sort, type, menu_item_id, os)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_First_Page>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_First_Page> response) {
                            // removeWait runs before the status check so the indicator is cleared
                            // on every branch, including blockUser and blockDevice.
                            mainView.removeWait();
                            // Status picks the callback: 200 gives Responce with the parsed body,
                            // 401 gives blockUser, 409 gives blockDevice, and anything else gives
                            // onServerFailure; for a 500 or a 204 body() is null, while a 201
                            // passes its parsed body, so onServerFailure must handle null.
                            if (response.code() == 200)
                                mainView.Responce(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Connection or conversion failure: only the exception's message,
                            // possibly null, reaches the view.
                            mainView.removeWait();
                            mainView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            // Logs a fixed tag with an empty message; the exception itself is not written to the
            // log.
            Log.i("numberformat", "");
        }
    }


    /**
     * Same request pattern as getDataHome but with no arguments, reporting through the _slider
     * callbacks.
     */
    public void getSliders() {
        mainView.showWait_slider();
        try {
            retrofitApiInterface.Get_Slider().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_slider();
                            // For example a 409 from this endpoint calls removeWait_slider and
                            // then blockDevice, and onServerFailure_slider is not called.
                            if (response.code() == 200)
                                mainView.Responce_slider(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_slider(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_slider();
                            mainView.onFailure_slider(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Same flow as getSliders and parsed into the same Ser_Sliders type, but reported through the
     * _ad callbacks, so the view tells the two results apart only by which callback fires.
     */
    public void getAd() {
        mainView.showWait_ad();
        try {
            retrofitApiInterface.Get_Ad().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_ad();
                            // Non-200 codes 401 and 409 trigger the same shared view calls as
                            // every other section, so a 401 here leads to the same blockUser call
                            // as a 401 on the main feed.
                            if (response.code() == 200)
                                mainView.Responce_ad(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_ad(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_ad();
                            mainView.onFailure_ad(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Third request parsed as Ser_Sliders, reported through the _banner callbacks; it can run
     * alongside the slider and ad requests because each has its own wait indicator and disposable.
     */
    public void getBanner() {
        mainView.showWait_banner();
        try {
            retrofitApiInterface.Get_Banner().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_banner();
                            if (response.code() == 200)
                                mainView.Responce_banner(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_banner(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_banner();
                            mainView.onFailure_banner(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads categories as Ser_Category from the forum model package and reports them through the
     * _category callbacks.
     */
    public void getCategories() {
        mainView.showWait_category();
        try {
            retrofitApiInterface.Get_Categories().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Category> response) {
                            mainView.removeWait_category();
                            if (response.code() == 200)
                                mainView.Responce_category(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_category(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_category();
                            mainView.onFailure_category(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Blog list request, reported through the _blog callbacks with a Ser_Blogs body.
     */
    public void getBlogs() {
        mainView.showWait_blog();
        try {
            retrofitApiInterface.Get_Blogs().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Blogs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Blogs> response) {
                            mainView.removeWait_blog();
                            if (response.code() == 200)
                                mainView.Responce_blog(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_blog(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_blog();
                            mainView.onFailure_blog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Reports Ser_Trainings through the _training callbacks; getShopProducts parses into the same
     * type, so both sections share one model shape.
     */
    public void getTrains() {
        mainView.showWait_training();
        try {
            retrofitApiInterface.Get_Trains().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_training();
                            if (response.code() == 200)
                                mainView.Responce_training(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_training(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Fourth request parsed as Ser_Sliders, reported through the _special_offer callbacks.
     */
    public void getSpecialOffer() {
        mainView.showWait_special_offer();
        try {
            retrofitApiInterface.Get_Special_Offer().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Sliders> response) {
                            mainView.removeWait_special_offer();
                            if (response.code() == 200)
                                mainView.Responce_special_offer(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_special_offer(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_special_offer();
                            mainView.onFailure_special_offer(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Requests the hashtag list, parsed as Ser_Carets and reported through the _tag callbacks.
     */
    public void getHashtags() {
        mainView.showWait_tag();
        try {
            retrofitApiInterface.Get_HashTags().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Carets>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Carets> response) {
                            mainView.removeWait_tag();
                            if (response.code() == 200)
                                mainView.Responce_tag(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_tag(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_tag();
                            mainView.onFailure_tag(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }


    /**
     * Reports a Ser_Teacher body through the _teacher callbacks.
     */
    public void getTeachers() {
        mainView.showWait_teacher();
        try {
            retrofitApiInterface.Get_Teachers().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Teacher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Teacher> response) {
                            mainView.removeWait_teacher();
                            if (response.code() == 200)
                                mainView.Responce_teacher(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_teacher(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_teacher();
                            mainView.onFailure_teacher(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }



    /**
     * Parsed as Ser_Trainings like getTrains, but reported through the _shop_product callbacks so
     * the two sections stay separate in the view.
     */
    public void getShopProducts() {
        mainView.showWait_shop_product();
        try {
            retrofitApiInterface.Get_ShopProducts().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Trainings> response) {
                            mainView.removeWait_shop_product();
                            if (response.code() == 200)
                                mainView.Responce_shop_product(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_shop_product(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_shop_product();
                            mainView.onFailure_shop_product(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Reports a Ser_Stories body through the _Stories callbacks.
     */
    public void getStories() {
        mainView.showWait_Stories();
        try {
            retrofitApiInterface.Get_Stories().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Stories>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_Stories> response) {
                            mainView.removeWait_Stories();
                            if (response.code() == 200)
                                mainView.Responce_Stories(response.body());
                            else if (response.code() == 401)
                                mainView.blockUser();
                            else if (response.code() == 409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_Stories(response.body());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mainView.removeWait_Stories();
                            mainView.onFailure_Stories(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Called when the screen is destroyed, so pending requests stop and no callback reaches a view
     * that no longer exists.
     */
    public void onDestroy(){
        // Cancels every registered request; the container stays disposed, and RxJava disposes
        // anything later added to it at once, so requests made through this presenter afterwards
        // are cancelled on subscribe and a new presenter is needed to load again.
        disposable.dispose();
    }
}
