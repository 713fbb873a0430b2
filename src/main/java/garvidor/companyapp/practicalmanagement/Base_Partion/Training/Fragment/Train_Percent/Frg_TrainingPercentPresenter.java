/*
 * Runs the percent-mode training page's requests and builds its tab pages. Each request is an
 * RxJava chain that runs on the io scheduler and delivers on the main thread; its Disposable goes
 * into the shared CompositeDisposable. Results go to trainingPercentView, or to unauthorizedView
 * on a 401 and for logout. The owning screen must call onDestroy, so that replies to requests
 * still pending are dropped once it is gone.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Presenter of the training page in percent mode: the training (product/single), its favourite,
 * logout, and the three learning-status tabs (completed, in progress, all) of its courses.
 */
public class Frg_TrainingPercentPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public Frg_TrainingPercentView trainingPercentView;
    public UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription made here. Once onDestroy has disposed it, RxJava disposes any
     * Disposable added later straight away, so later calls never reach a callback.
     */
    public CompositeDisposable disposable;
    public ClsSharedPreference sharedPreference;
    public Context contInst;

    public Frg_TrainingPercentPresenter(RetrofitApiInterface retrofitApiInterface, Frg_TrainingPercentView trainingPercentView,
                                        Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.trainingPercentView = trainingPercentView;
        this.unauthorizedView = unauthorizedView;
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        disposable = new CompositeDisposable();
    }

    public void get_list_course(String api_token, String uuid, String product_uuid, int page, int learning_status, int device_os) {
        // showWait comes before the request, and every result path calls removeWait before it
        // dispatches.
        trainingPercentView.showWait();
        retrofitApiInterface.get_course(api_token, uuid, product_uuid, page, learning_status, device_os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        trainingPercentView.removeWait();
                        // 200 goes to Response and 401 logs the user out. Any other code goes to
                        // onServerFailure with body(), which Retrofit leaves null for codes
                        // outside 200–299.
                        if (response.code() == 200) {
                            trainingPercentView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            trainingPercentView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainingPercentView.removeWait();
                        // Network and parsing errors arrive here; the Throwable's message can be
                        // null.
                        trainingPercentView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void set_favotite(String api_token, String uuid, String product_uuid, int value, int device_os) {
        // The favourite request uses its own pair of wait callbacks, so the page loader is not
        // touched.
        trainingPercentView.showWaitFav();
        retrofitApiInterface.favorite_store(api_token, uuid, product_uuid, value, "", device_os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        trainingPercentView.removeWaitFav();
                        // The same split of result codes as the course list, routed to the
                        // favourite callbacks.
                        if (response.code() == 200) {
                            trainingPercentView.Favorite_Store(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            trainingPercentView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainingPercentView.removeWaitFav();
                        trainingPercentView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int device_os) {
        // The logout result goes only to unauthorizedView, never to the page view.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, device_os)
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
                        // Only 201 counts as success; 401 and every other code both go to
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

    /**
     * One tab per learning status, in the order the page listener expects: page 0 completed
     * (status 1), page 1 in progress (status 0), page 2 all courses (status 2). Each page is a
     * Frg_Training_Type that already knows its training and status.
     */
    public List<ForumViewPagerModel> trainingViewPagerModels(int continuous, String product_uuid, String price) {
        List<ForumViewPagerModel> list = new ArrayList<>();
        int[] titles = {R.string.train_tab_complete, R.string.train_tab_doing, R.string.train_tab_all};
        // types runs parallel to titles, so index i gives a tab its title and status together; for
        // example, i = 1 pairs the in-progress title with status 0.
        int[] types = {1, 0, 2};
        for (int i = 0; i < titles.length; i++) {
            ForumViewPagerModel model = new ForumViewPagerModel();
            model.setTitle(contInst.getResources().getString(titles[i]));
            Frg_Training_Type fragment = new Frg_Training_Type();
            // Each page gets its status, the continuous value and the training uuid before it is
            // attached to the tab model.
            fragment.set_type(types[i], continuous, product_uuid);
            model.setFragment(fragment);
            list.add(model);
        }
        return list;
    }

    public void OnCreateOrders(int continuous, String product_uuid, String price) {
        // Observable.just evaluates its argument immediately, so the pages are built on the
        // calling thread; subscribeOn only moves the emission, and OnCreateFrags receives the list
        // on the main thread.
        Observable.just(trainingViewPagerModels(continuous, product_uuid, price))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> list) {
                        trainingPercentView.OnCreateFrags(list);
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
     * Cancels every request still pending, so none of their callbacks run after this.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
