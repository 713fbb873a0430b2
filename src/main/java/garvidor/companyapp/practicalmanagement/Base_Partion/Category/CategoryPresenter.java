/*
 * Runs the category list and logout requests through Retrofit and RxJava, and turns each HTTP
 * status into a call on CategoryView or UnauthorizedView. Every request runs on the IO scheduler
 * and delivers results on the main thread, so the callbacks can change views. All subscriptions go
 * into one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Category;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class CategoryPresenter {
    public CategoryView categoryView;
    public UnauthorizedView unauthorizedView;
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects every request started here so that onDestroy can cancel them together.
     */
    public CompositeDisposable disposable;


    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface, CategoryView categoryView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_List(int page,int flag_forum) {
        // Called before the request, so the view still sees the page number its caller has just
        // set.
        categoryView.showWait();
        // subscribeOn moves the network call to the IO scheduler whatever its position in the
        // chain, and observeOn sends the results back to the main thread.
        retrofitApiInterface.category_list(page,flag_forum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> value) {
                        // Runs for every status code, before the branch below.
                        categoryView.removeWait();
                        // Only 200 counts as success; 401 starts the logout flow, and every other
                        // code, other 2xx codes included, goes to onServerFailure.
                        if (value.code() == 200) {
                            categoryView.Response(value.body());
                        }
                        else if(value.code() == 401){
                            unauthorizedView.SetLogOut();
                        } else {
                            categoryView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors land here; the view receives only the message
                        // text.
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String uuid,String api,String device_id,String mac,int flag_forum) {
        // The same shape as Get_List, but the callbacks go to the unauthorized view.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,api,device_id,mac,flag_forum).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201, not 200. A 401 here means the session is already
                        // gone: it ends like any other answer, without another logout request.
                        if (value.code() == 201) {
                            unauthorizedView.Responce_logout(value.body());
                        }
                        else if(value.code() == 401){
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                        else {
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


    public void onDestroy(){
        // A disposed CompositeDisposable also disposes anything added to it later, so requests
        // started after this call deliver no callbacks.
        disposable.dispose();
    }


}
