/*
 * Fetches a carets list from the API for the given concours_id and user_id and reports the result
 * to an AddReminderView, sending a 401 response to UnauthorizedView. Each subscription goes into
 * one CompositeDisposable, and onDestroy disposes it so that no callback reaches the view
 * afterwards.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class AddReminderPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public AddReminderView all_caretsView;
    public UnauthorizedView unauthorizedView;
    public CompositeDisposable disposable;

    public AddReminderPresenter(RetrofitApiInterface retrofitApiInterface, AddReminderView all_caretsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_caretsView = all_caretsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(String utc, String token, int concours_id, int user_id) {
        all_caretsView.showWait();
        // The request runs on the io scheduler while its callbacks arrive on the Android main
        // thread, so the view methods can update UI.
        retrofitApiInterface.get_carets_list(utc, token, concours_id, user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Carets>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Carets> response) {
                        // The wait indicator is removed before any outcome is reported, on both
                        // the success and error paths.
                        all_caretsView.removeWait();
                        if (response.code() == 200) {
                            all_caretsView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            all_caretsView.onServerFailure(response.body());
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
        // Once disposed, the CompositeDisposable also disposes anything added later, so a Get_List
        // call after this never delivers results.
        disposable.dispose();
    }

}
