/*
 * Loads the favorite tab definitions and turns them into pager models. Get_TabsFav shows the wait
 * panel and requests the tab layout on the io scheduler, with results on the main thread. A 200
 * passes the body to the view's Response; the activity then calls OnCreateOrders, which delivers
 * the models through OnCreateFrags. A 401 goes to SetLogOut, any other code to onServerFailure,
 * and transport errors to onFailure. Every subscription joins compositeDisposable, which onDestroy
 * disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.DefaultStaticMethodsView;

public class UserFavoritePresenter {
    public Frg_User_Favorite frg_user_favorite;
    public UserFavoriteView userFavoriteView;
    public RetrofitApiInterface retrofitApiInterface;
    public DefaultStaticMethodsView defaultStaticMethodsView;
    /**
     * The Activity passed to the logout and failure handlers.
     */
    public Activity context;
    /**
     * Once disposed, the CompositeDisposable disposes anything added later right away, so calls
     * made after onDestroy are cancelled.
     */
    public CompositeDisposable compositeDisposable;

    public UserFavoritePresenter(RetrofitApiInterface retrofitApiInterface
            , UserFavoriteView userFavoriteView, DefaultStaticMethodsView defaultStaticMethodsView,Activity context) {
        this.userFavoriteView = userFavoriteView;
        this.retrofitApiInterface = retrofitApiInterface;
        this.defaultStaticMethodsView = defaultStaticMethodsView;
        this.context=context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Builds a fresh Frg_User_Favorite for each item. The tab title comes from the item's
     * description and the type from its title. After a non-empty loop the field holds the last
     * fragment, and only that one receives the whole list through getList.
     */
    private List<UserFavoriteViewPagerModel> pagerModelList(List<Obj_Data> ser_products) {
        List<UserFavoriteViewPagerModel> userFavoriteViewPagerModels = new ArrayList<>();
        for (Obj_Data obj_data : ser_products) {
            UserFavoriteViewPagerModel userFavoriteViewPagerModel = new UserFavoriteViewPagerModel();
            userFavoriteViewPagerModel.setTitle(obj_data.getDescription());
            userFavoriteViewPagerModel.setType(obj_data.getTitle());
            userFavoriteViewPagerModel.setF_uuid(obj_data.getUuid());
            frg_user_favorite = new Frg_User_Favorite();
            userFavoriteViewPagerModel.setFragment(frg_user_favorite);
            userFavoriteViewPagerModels.add(userFavoriteViewPagerModel);
        }
        // Empty input skips getList, since the field would otherwise be null on a first call or
        // hold a fragment from an earlier call.
        if (!userFavoriteViewPagerModels.isEmpty()) {
            frg_user_favorite.getList(userFavoriteViewPagerModels);
        }
        return userFavoriteViewPagerModels;
    }


    // get tabs RxApi
    public void Get_TabsFav() {
        userFavoriteView.showWait();
        // The request runs on the io scheduler and its callbacks arrive on the main thread.
        // Retrofit's Response wrapper delivers non-2xx replies to onNext rather than onError.
        retrofitApiInterface.get_tablayout_favotire().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so onDestroy can cancel an in-flight request.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products> ser_productsResponse) {
                // The wait panel is removed before branching, so it clears on every HTTP outcome.
                // For example, 200 goes to Response, 401 to SetLogOut, and 404 or 500 to
                // onServerFailure.
                userFavoriteView.removeWait();
                if (ser_productsResponse.code() == 200) {
                    userFavoriteView.Response(ser_productsResponse.body());
                } else if (ser_productsResponse.code() == 401) {
                    defaultStaticMethodsView.SetLogOut(context);
                } else {
                    defaultStaticMethodsView.onServerFailure(context);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached for exceptions without an HTTP reply, such as a lost connection.
                userFavoriteView.removeWait();
                defaultStaticMethodsView.onFailure(context);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * pagerModelList runs right away on the calling thread when Observable.just is built. The io
     * scheduler only emits the finished list, which then arrives on the main thread.
     */
    public void OnCreateOrders(List<Obj_Data> ser_products) {
        Observable.just(pagerModelList(ser_products)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<List<UserFavoriteViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<UserFavoriteViewPagerModel> userFavoriteViewPagerModelList) {
                // Delivered on the main thread, so the view can attach adapters directly.
                userFavoriteView.OnCreateFrags(userFavoriteViewPagerModelList);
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
     * Cancels both the tab request and any pending model delivery.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
