/*
 * Runs three network calls for a training screen and reports each outcome to a view callback: a
 * paged file list, a paged category list and a logout. Each call first shows a wait state, runs
 * its request on the io scheduler and delivers results on the Android main thread. Every
 * subscription goes into one shared CompositeDisposable. The HTTP status picks the callback: 401
 * makes the unauthorized view log out, other non-success codes count as server failures, and a
 * thrown error is reported with its message. After onDestroy, any new call is cancelled as soon as
 * it subscribes, because a disposed CompositeDisposable disposes anything added to it.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class All_TrainPresenter {

        /**
         * Holds the subscription of every request made by this presenter so that onDestroy can
         * cancel all of them at once.
         */
        public CompositeDisposable disposable;
        public RetrofitApiInterface retrofitApiInterface;
        public All_TrainView all_trainView;
        public UnauthorizedView unauthorizedView;
        public Context contInst;
        public ClsSharedPreference sharedPreference;


    public All_TrainPresenter(RetrofitApiInterface retrofitApiInterface,
                              All_TrainView all_trainView,
                              Context contInst,
                              UnauthorizedView unauthorizedView) {

        this.retrofitApiInterface = retrofitApiInterface;
        this.all_trainView = all_trainView;
        this.unauthorizedView = unauthorizedView;
        // Get_List uses this to record, per file type, whether the last load of that type
        // succeeded.
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable=new CompositeDisposable();

    }

    /**
     * Fetches one page of files and records the outcome in a per-type flag: filetype 1 uses
     * SetStatusVideoFile, 2 uses SetStatusVoiceFile and 3 uses SetStatusPdfFile, while any other
     * value writes no flag. The flag becomes true only on HTTP 200; it becomes false on 401, on
     * any other code and on a thrown error. For example, a 500 for filetype 2 calls
     * onServerFailure and then SetStatusVoiceFile(false).
     */
    public void Get_List(String user_id, String uuid,String orderby,int filetype, int paging, int per_page) {
        all_trainView.showWait();
        // subscribeOn(io) moves the request off the UI thread wherever it sits in the chain, and
        // observeOn(mainThread) makes every callback below run on the UI thread, where touching
        // views is allowed.
        retrofitApiInterface.get_files(user_id,uuid,orderby,filetype,paging,per_page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registering the subscription here is what lets onDestroy cancel a
                        // request that is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        // The wait state is cleared before branching, so it ends for every status,
                        // including 401.
                        all_trainView.removeWait();

                        if (response.code() == 200){
                            all_trainView.Get_List_Files(response.body());
                            if (filetype==1){
                                sharedPreference.SetStatusVideoFile(true);
                            }else if (filetype==2){
                                sharedPreference.SetStatusVoiceFile(true);
                            }else if (filetype==3){
                                sharedPreference.SetStatusPdfFile(true);
                            }
                        }else if (response.code() == 401){
                            // On a 401 the file view gets no result callback; the unauthorized
                            // view handles it by logging out.
                            unauthorizedView.SetLogOut();
                            if (filetype==1){
                                sharedPreference.SetStatusVideoFile(false);
                            }else if (filetype==2){
                                sharedPreference.SetStatusVoiceFile(false);
                            }else if (filetype==3){
                                sharedPreference.SetStatusPdfFile(false);
                            }
                        }else {
                            // For codes outside 200–299, Retrofit's body() returns null, so the
                            // view must accept a null body here.
                            all_trainView.onServerFailure(response.body());
                            if (filetype==1){
                                sharedPreference.SetStatusVideoFile(false);
                            }else if (filetype==2){
                                sharedPreference.SetStatusVoiceFile(false);
                            }else if (filetype==3){
                                sharedPreference.SetStatusPdfFile(false);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_trainView.removeWait();
                        // getMessage() can be null for some throwables, so onFailure may receive
                        // null.
                        all_trainView.onFailure(e.getMessage());
                        if (filetype==1){
                            sharedPreference.SetStatusVideoFile(false);
                        }else if (filetype==2){
                            sharedPreference.SetStatusVoiceFile(false);
                        }else if (filetype==3){
                            sharedPreference.SetStatusPdfFile(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Follows the same flow as Get_List for the category list, but uses the separate category wait
     * and failure callbacks, so both loads can run at once without hiding each other's indicator.
     * It writes no preference flag.
     */
    public void Get_Listcategory(int paging, int per_page) {
        all_trainView.showWaitcategory();
        retrofitApiInterface.category_list(paging,per_page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        all_trainView.removeWaitcategory();

                        if (response.code() == 200){
                            all_trainView.Responsecategory(response.body());
                        }else if (response.code() == 401){
                            unauthorizedView.SetLogOut();
                        }else {
                            all_trainView.onServerFailurecategory(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_trainView.removeWaitcategory();
                        all_trainView.onFailurecategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The parameters are passed through unchanged, in order, to the logout endpoint. Success here
     * is HTTP 201, not 200. A 401 and every other code go to onServerFailure_logout, and a thrown
     * error goes to onFailure_logout.
     */
    public void Logout(String user_id, String uuid,String device_id,String mac_adress,int message_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_id,uuid,device_id,mac_adress,message_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // The wait state is cleared before branching, so it ends for every
                        // response code.
                        unauthorizedView.removeWait_logout();

                        if (response.code() == 201){
                            unauthorizedView.Responce_logout(response.body());

                        }else if (response.code() == 401){
                            unauthorizedView.onServerFailure_logout(response.body());

                        }else {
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
     * Cancels every tracked request, so no response reaches the views after teardown.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
