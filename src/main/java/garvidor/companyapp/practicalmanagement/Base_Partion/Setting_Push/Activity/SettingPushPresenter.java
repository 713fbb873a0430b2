/*
 * Runs the three network calls of the push-settings screen and reports each outcome to the view
 * interfaces given at construction. Each call first shows a wait state, subscribes on the io
 * scheduler, observes on the Android main thread, and removes the wait state before routing the
 * reply by HTTP code. Every subscription goes into one CompositeDisposable so onDestroy can cancel
 * them all.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class SettingPushPresenter
{
    public ClsSharedPreference sharedPreference;
    public Context contInst;
    public RetrofitApiInterface retrofitApiInterface;
    public SettingPushView settingPushView;
    /**
     * Holds every subscription from the three calls so onDestroy can cancel them together.
     */
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;
    public SettingPushPresenter(RetrofitApiInterface retrofitApiInterface, SettingPushView settingPushView,Context cntinstan,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.settingPushView = settingPushView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference=new ClsSharedPreference(cntinstan);
        contInst = cntinstan;
        disposable =new CompositeDisposable();
    }

    /**
     * Loads the settings list. A 200 passes the body to Response and a 401 asks unauthorizedView
     * to log out. Any other code goes to onServerFailureData with body(), which Retrofit leaves
     * null for non-2xx codes, so a 500 delivers null.
     */
    public void get_push_list(String token, String uuid, int click)
    {
        settingPushView.showWaitData();
        // subscribeOn(io) runs the request off the main thread wherever it sits in the chain, and
        // observeOn(mainThread) delivers onNext and onError on the main thread so the callbacks
        // can touch views.
        retrofitApiInterface.Send_Push(token,uuid,click)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Push>>() {
                    @Override
                    public void onError(Throwable e) {
                        settingPushView.removeWaitData();
                        settingPushView.onFailureData(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Push> ser_push) {
                        // Because the wait state is removed before branching, the 401 path also
                        // leaves the loading panel.
                        settingPushView.removeWaitData();
                        if (ser_push.code() == 200) {
                            settingPushView.Response(ser_push.body());


                        } else if (ser_push.code() == 401) {

                            unauthorizedView.SetLogOut();
                        }
                        else settingPushView.onServerFailureData(ser_push.body());
                    }
                });
    }
    /**
     * Sends the edited states as the JSON string built by the activity and routes the answer like
     * get_push_list, but through the Done callbacks.
     */
    public void get_push_edit(String token, String uuid, String data, int click)
    {
        settingPushView.showWaitDone();
        retrofitApiInterface.edit_Push(token,uuid,data,click)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Change_Push>>() {
                    @Override
                    public void onError(Throwable e) {
                        settingPushView.removeWaitDone();
                        settingPushView.onFailureDone(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Change_Push> ser_push) {
                        settingPushView.removeWaitDone();
                        if (ser_push.code() == 200) {
                            settingPushView.Submit(ser_push.body());


                        } else  if(ser_push.code()==401){
                            unauthorizedView.SetLogOut();
                        }
                        else settingPushView.onServerFailureDone(ser_push.body());
                    }
                });
    }

    /**
     * Logout treats only 201 as success. Every other code, 401 included, goes to
     * onServerFailure_logout, so both else branches call the same method; a 200, for example, is
     * reported as a server failure.
     */
    public void Logout(String uuid,String token,String MobileDeviceId,String MobileMac,int click)
    {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,token,MobileDeviceId,MobileMac,click)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_status_change) {
                        unauthorizedView.removeWait_logout();
                        if (ser_status_change.code() == 201) {
                            unauthorizedView.Responce_logout(ser_status_change.body());
                        }else if (ser_status_change.code()==401){
                            unauthorizedView.onServerFailure_logout(ser_status_change.body());
                        }
                        else unauthorizedView.onServerFailure_logout(ser_status_change.body());
                    }
                });
    }
    /**
     * Once disposed, the CompositeDisposable also disposes anything added later, so calls started
     * after this are cancelled at once.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
