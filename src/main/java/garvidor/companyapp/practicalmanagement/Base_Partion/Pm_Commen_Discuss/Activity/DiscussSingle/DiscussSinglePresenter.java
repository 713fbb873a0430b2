/*
 * Loads a single discussion message and performs logout through RetrofitApiInterface, passing
 * results to DiscussSingleView and UnauthorizedView. Each request runs on the IO scheduler with
 * its callbacks on the Android main thread, and its Disposable is collected in one
 * CompositeDisposable shared by both methods. A 401 from the message request starts the logout
 * flow through SetLogOut instead of reporting an error on the discussion view. onDestroy must be
 * called when the screen goes away to cancel requests still in flight.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class DiscussSinglePresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public DiscussSingleView discussSingleView;
    public UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription this presenter makes; once disposed, any subscription added later
     * is disposed at once, so requests started after onDestroy deliver no results.
     */
    public CompositeDisposable disposable;
    public DiscussSinglePresenter(RetrofitApiInterface retrofitApiInterface, DiscussSingleView discussSingleView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussSingleView = discussSingleView;
        this.unauthorizedView=unauthorizedView;
        this.disposable = new CompositeDisposable();
    }
    /**
     * Shows the wait indicator, then requests the message for id with start and limit passed
     * through unchanged; removeWait runs in both onNext and onError, so the indicator is cleared
     * for any HTTP status or network failure.
     */
    public void GetSingleData(String Authorization,String org,String id,int start,int limit){
        discussSingleView.showWait();
        // subscribeOn puts the request on the IO scheduler whatever its position in the chain,
        // while observeOn moves the callbacks to the main thread where the views may be touched.
        retrofitApiInterface.getSingledisscuss(Authorization, org, id,start,limit)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Deatil_Disscuss>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onNext(Response<Ser_Message_Deatil_Disscuss> response) {
                        discussSingleView.removeWait();
                        // Only 200 counts as success; any status other than 200 or 401 reaches
                        // onServerFailure with response.body(), which Retrofit returns as null for
                        // non-2xx codes.
                        if (response.code() == 200) {
                            discussSingleView.Response(response.body());
                         } else if (response.code() == 401) {
                          unauthorizedView.SetLogOut();
                        }  else {
                            discussSingleView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        discussSingleView.removeWait();
                        // Covers network and parsing errors; e.getMessage() can be null when the
                        // exception carries no message.
                        discussSingleView.onFailure(e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Shows its own wait state on UnauthorizedView and, unlike GetSingleData, treats 201 as the
     * success code.
     */
    public void Logout(String Authorization, String org, String uuid, String version,int code){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(Authorization,org,uuid,version,code)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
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
     * Disposes every request still running from either method, so no callback reaches a view after
     * the screen is gone.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
