/*
 * Runs the category-list and logout requests for a view, making the HTTP call on an IO thread and
 * delivering results on the Android main thread. Get_Category shows the wait state, then routes
 * the reply by HTTP status: 200 to Response, 401 to the UnauthorizedView's SetLogOut, others to
 * onServerFailure, and thrown errors to onFailure. Logout follows the same pattern with the logout
 * callbacks. Every subscription is kept in one CompositeDisposable, which onDestroy disposes when
 * the owner goes away.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class GetCategoryPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public GetCategoryView getCategoryView;
    public UnauthorizedView unauthorizedView;
    public ClsSharedPreference sharedPreference;
    /**
     * Collects each request's Disposable in onSubscribe; once this container is disposed, anything
     * added later is disposed at once, so requests made after onDestroy never deliver.
     */
    public CompositeDisposable disposable;
    public Context contInst;

    public GetCategoryPresenter(RetrofitApiInterface retrofitApiInterface, GetCategoryView getCategoryView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.getCategoryView = getCategoryView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }


    public void Get_Category(int pageSize, int status) {
        getCategoryView.showWait();
        // observeOn the main thread lets the view callbacks touch widgets, while subscribeOn
        // Schedulers.io keeps the HTTP call off that thread.
        retrofitApiInterface.getcategoryList(pageSize, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> value) {
                        // removeWait runs before any routing, so the spinner hides on success, 401
                        // and server failure alike.
                        getCategoryView.removeWait();
                        // Retrofit parses body() only for successful replies and leaves it null
                        // otherwise, so onServerFailure can receive null.
                        if (value.code() == 200) {
                            getCategoryView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            getCategoryView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCategoryView.removeWait();
                        // Network and parsing exceptions arrive here instead of in onNext.
                        getCategoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void Logout(String uuid, String api_token, String deviceId, String macAddr, int from) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, deviceId, macAddr, from).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success for logout, unlike the 200 test for
                        // categories; 401 and every other code reach onServerFailure_logout.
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


    public void onDestroy() {
        disposable.dispose();
    }
}
