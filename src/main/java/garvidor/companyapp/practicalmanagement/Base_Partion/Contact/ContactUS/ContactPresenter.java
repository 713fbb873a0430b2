/*
 * Fetches the about-us data for the contact screen and reports the outcome to a ContactView.
 * getAboutUs calls showWait first, runs the Retrofit request on the io scheduler, and delivers the
 * result on the Android main thread. Each result path calls removeWait and then exactly one of
 * Response, onServerFailure or onFailure. The subscription is added to the presenter's
 * CompositeDisposable.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public class ContactPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public ContactView contactView;
    public ClsSharedPreference sharedPreference;
    public Context contInst;
    public CompositeDisposable disposable;

    public ContactPresenter(RetrofitApiInterface retrofitApiInterface, ContactView contactView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.contactView = contactView;
        sharedPreference = new ClsSharedPreference(context);
        contInst = context;
        disposable = new CompositeDisposable();

    }

    public void getAboutUs() {
        // Shown before the request starts, so the view is already waiting when a fast reply calls
        // removeWait.
        contactView.showWait();
        try {
            // subscribeOn puts the network call on the io scheduler wherever it sits in the chain,
            // and observeOn moves onNext and onError to the main thread so the view can touch its
            // widgets.
            retrofitApiInterface.Get_AboutUS()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_AboutUs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Collecting the subscription lets the owner cancel the request, and
                            // stop its callbacks, by disposing this composite.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_AboutUs> response) {
                            contactView.removeWait();
                            // Only an exact 200 counts as success: a 201 or 204 goes to
                            // onServerFailure too. For a non-2xx code such as 404, Retrofit's
                            // body() is null, so onServerFailure then receives null.
                            if (response.code() == 200) {
                                contactView.Response(response.body());
                            } else {
                                contactView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            contactView.removeWait();
                            // Covers transport failures such as no connection or a parse error;
                            // getMessage() may be null for some exceptions.
                            contactView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }
}
