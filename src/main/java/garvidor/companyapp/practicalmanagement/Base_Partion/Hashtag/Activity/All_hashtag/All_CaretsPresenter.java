/*
 * Runs the caret-list and logout requests for a view, subscribing each Retrofit call on the IO
 * scheduler and delivering results on the Android main thread. Each reply first hides the matching
 * wait indicator and is then routed by HTTP status to a view callback. Errors in the stream go to
 * the failure callback. Subscriptions collect in one CompositeDisposable that onDestroy disposes,
 * which cancels pending requests when the screen goes away.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class All_CaretsPresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public All_CaretsView all_caretsView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by both request methods; once it is disposed, RxJava disposes anything added later at
     * once, so calls made after onDestroy deliver nothing.
     */
    public CompositeDisposable disposable;

    public All_CaretsPresenter(RetrofitApiInterface retrofitApiInterface, All_CaretsView all_caretsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = all_caretsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The wait state is shown before subscribing, so the view can pick its loader from the page
     * number it is about to request.
     */
    public void Get_List(String authorization, String partion_id, int paging, int tmp) {
        all_caretsView.showWait();
        retrofitApiInterface.get_carets_list(authorization, partion_id, paging, tmp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Carets>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Carets> value) {
                        all_caretsView.removeWait();
                        // Only 200 counts as success and 401 as an expired session; any other
                        // status goes to onServerFailure with Retrofit's body(), which is null for
                        // unsuccessful codes.
                        if (value.code() == 200) {
                            all_caretsView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else
                            all_caretsView.onServerFailure(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_caretsView.removeWait();
                        all_caretsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void Logout(String uuid, String api_token, String deviceId, String macAddr, int x) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, deviceId, macAddr, x)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // The logout endpoint counts as successful only on 201.
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.onServerFailure_logout(value.body());
                        } else
                            unauthorizedView.onServerFailure_logout(value.body());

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
     * The activity calls this from its own onDestroy.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
