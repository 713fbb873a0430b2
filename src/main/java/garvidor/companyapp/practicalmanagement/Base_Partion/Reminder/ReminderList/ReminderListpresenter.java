/*
 * Fetches one page of list data through the Retrofit interface and reports the result to a
 * ReminderView, or to UnauthorizedView on a 401. Get_List shows a wait state, runs the request on
 * the io scheduler and delivers results on the main thread. Every branch of onNext and of onError
 * removes the wait state before reporting. Subscriptions are collected in a CompositeDisposable,
 * which onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class ReminderListpresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public ReminderView all_caretsView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;

    public ReminderListpresenter (RetrofitApiInterface retrofitApiInterface, ReminderView all_caretsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = all_caretsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String token, String lang, int page, int size) {
        all_caretsView.showWait();

        // subscribeOn puts the network call on an io thread whatever its position in the chain,
        // and observeOn moves the callbacks to the main thread so the view can be updated.
        retrofitApiInterface.get_carets_list(token, lang, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Carets>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so that onDestroy can cancel a request still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Carets> value) {
                        all_caretsView.removeWait();
                        // The status is sorted three ways. 200 passes the body to Response, and
                        // 401 triggers logout. Any other code, even 201, goes to onServerFailure,
                        // where Retrofit's body() is null for unsuccessful codes such as 500.
                        if (value.code() == 200) {
                            all_caretsView.Response(value.body());
                        } else if (value.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_caretsView.onServerFailure(value.body());
                        }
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


    public void onDestroy() {
        // Once disposed, the CompositeDisposable also disposes any later subscription at once, so
        // Get_List should not be called after this.
        disposable.dispose();
    }
}
