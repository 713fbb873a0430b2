/*
 * Sends a product rating or a logout request through RetrofitApiInterface and turns each HTTP
 * result into calls on its views. Requests run on the io scheduler and results arrive on the
 * Android main thread, so view callbacks touch the UI from that thread. Each subscription is added
 * to one CompositeDisposable: onDestroy disposes it, cancelling requests in flight, and any
 * request started afterwards is disposed as soon as it subscribes. A 401 on a vote hands control
 * to UnauthorizedView.SetLogOut, which in Dialog_vote_product starts Logout.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class VoteProductpresenter {

    public RetrofitApiInterface retrofitApiInterface;
    public CompositeDisposable disposable;
    public VoteProductView voteProductView;
    public UnauthorizedView unauthorizedView;

    public VoteProductpresenter( RetrofitApiInterface retrofitApiInterface,  UnauthorizedView unauthorizedView, VoteProductView voteProductView ) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.voteProductView = voteProductView;
        disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        disposable.dispose();
    }

    public void productVote(String uuid, String apiToken, String content, String product_uuid, float rate, int value) {
        // The wait state is shown before subscribing; onNext and onError both clear it, while
        // onComplete does nothing.
        voteProductView.showWait();
        try{
            retrofitApiInterface.productVote(uuid, apiToken, content,
                    product_uuid, rate, value).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Status_Change> response) {
                    voteProductView.removeWait();
                    // A 200 passes the body to Responce, and a 401 calls SetLogOut. Any other
                    // code, for example 500, goes to onServerFailure, where Retrofit's body() is
                    // null for a non-2xx response.
                    if (response.code() == 200) {
                        voteProductView.Responce(response.body());
                    } else if (response.code() == 401) {
                        unauthorizedView.SetLogOut();
                    } else {
                        voteProductView.onServerFailure(response.body());

                    }
                }

                @Override
                public void onError(Throwable e) {
                    voteProductView.removeWait();
                    voteProductView.onFailure(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }catch (NumberFormatException numberFormatException){
            Log.i("numberformat","");
        }

    }

    /**
     * Mirrors productVote but reports through the logout hooks of UnauthorizedView.
     */
    public void Logout(String uuid, String apiInterface, String iMEI, String MAC, int value) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, apiInterface, iMEI, MAC, value)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as logged out; 401 and every other code go to
                // onServerFailure_logout.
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
}
