/*
 * Sends two Retrofit calls through RxJava: each runs on the io scheduler and reports on the
 * Android main thread, and each subscription goes into the one CompositeDisposable. Get_List
 * reports to the category view, except a 401, which goes to the unauthorized view; Logout reports
 * only to the unauthorized view. Both call their show-wait method before the request and their
 * remove-wait method on every reply or error, before the outcome.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Loads the trainings of a category page by page (v1/product/list/training, with the categories
 * as "parents") and logs out, reporting to the category view or to the unauthorized view.
 * onDestroy cancels what is still running.
 */
public class CategorySinglePresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public CategorySingleView categorySingleView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by both calls; once disposed, any subscription added later is disposed at once, so
     * the presenter is not reusable after onDestroy.
     */
    public CompositeDisposable disposable;

    public CategorySinglePresenter(RetrofitApiInterface retrofitApiInterface, CategorySingleView categorySingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categorySingleView = categorySingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * 200 delivers the page, 401 goes to SetLogOut, other codes to onServerFailure.
     */
    public void Get_List(String api_token, String uuid, String category_uuid, int page, int device_os) {
        // Called before subscribing, so the view's loading state is set before any reply can
        // arrive.
        categorySingleView.showWait();
        retrofitApiInterface.get_training_list(api_token, uuid, category_uuid, page, device_os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel a request still in
                        // flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                        // Runs before the code is checked, so the wait ends on a 401 as well.
                        categorySingleView.removeWait();
                        if (response.code() == 200) {
                            categorySingleView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit's body() is null for an error status; a 2xx code other than
                            // 200 still lands here with its parsed body.
                            categorySingleView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        categorySingleView.removeWait();
                        // Network and parse errors end here; getMessage can be null.
                        categorySingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logout counts only 201 as success.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac, device_os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // A 200 reply goes to onServerFailure_logout.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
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

    public void onDestroy() {
        // Cancels both kinds of call; their observers then receive nothing more.
        disposable.dispose();
    }
}
