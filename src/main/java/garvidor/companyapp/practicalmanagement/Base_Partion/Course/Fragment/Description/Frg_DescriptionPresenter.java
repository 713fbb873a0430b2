/*
 * Runs the course screen's network calls: loading the course, toggling its favorite and logging
 * out. Requests run on the io scheduler and results arrive on the Android main thread. Each call
 * first shows a wait state, then on a reply removes it and routes by HTTP status: success goes to
 * the result method, a 401 on the course and favorite calls forces a logout, and anything else
 * goes to a server-failure method. Transport errors go to a failure method with their message. All
 * subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description;

import android.content.Context;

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

public class Frg_DescriptionPresenter {
    public Frg_DescriptionView courseInformationView;
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every subscription made here. After onDestroy disposes it, any subscription added
     * later is disposed immediately.
     */
    public CompositeDisposable disposable;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Receives logout results and the forced-logout call. The fragment passes itself for both
     * views.
     */
    public UnauthorizedView unauthorizedView;

    public Frg_DescriptionPresenter(RetrofitApiInterface retrofitApiInterface, Frg_DescriptionView courseInformationView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Logout counts as success only on status 201. A 401 and every other status both go to
     * onServerFailure_logout.
     */
    public void Logout(String user_id, String company, String url, String type, int display) {
        unauthorizedView.showWait_logout();
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain.
        // observeOn delivers callbacks on the main thread so they can update views.
        retrofitApiInterface.logout(user_id, company, url, type, display)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Non-2xx replies arrive here as Response objects rather than in onError,
                        // so the status is checked by hand. For such replies Retrofit's body() is
                        // null.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(response.body());
                        } else
                            unauthorizedView.onServerFailure_logout(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wait state is removed before the failure is reported, so failure
                        // handling sees the final view state.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void get_list_course(String company, String userId,String product_uuid,int field,int navigator,int sort) {
        // Shows the wait state before subscribing. The arguments go to get_course in the same
        // order.
        courseInformationView.showWait();
        retrofitApiInterface.get_course(company, userId,product_uuid,field,navigator,sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        courseInformationView.removeWait();
                        // 200 delivers the course and 401 forces a logout. Any other code passes
                        // the body, which is null for non-2xx replies, to onServerFailure.
                        if (response.code() == 200) {
                            courseInformationView.GetCourse(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else
                            courseInformationView.onServerFailure(response.body());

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

    public void set_favotite(String company, String user_id, String product_uuid,int type,int flag) {
        // Uses its own wait and failure callbacks, so the page content stays visible during a
        // favorite toggle.
        courseInformationView.showWaitFav();
        retrofitApiInterface.favorite_store(company,user_id,product_uuid,type,"",flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        courseInformationView.removeWaitFav();
                        // 200 delivers the new bookmark state and 401 forces a logout. Any other
                        // code goes to onServerFailureFav.
                        if (response.code() == 200) {
                            courseInformationView.SetFavorite(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else
                            courseInformationView.onServerFailureFav(response.body());

                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWaitFav();
                        // Network errors only show a message; the icon is restored by
                        // removeWaitFav.
                        courseInformationView.onFailureFav(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // After this, any request these methods start is disposed as soon as onSubscribe adds it.
        disposable.dispose();
    }
}
