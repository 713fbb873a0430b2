/*
 * Sends the channel-list and logout requests and passes their results to the screen's two callback
 * interfaces. Each request first shows its waiting state, runs on the io scheduler and delivers on
 * the main thread, adding its Disposable to one shared CompositeDisposable that onDestroy
 * disposes. onNext clears the wait and dispatches by status code, and a network error goes to the
 * matching onFailure callback.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class All_ChannelPresenter {
    public CompositeDisposable disposable ;
    public RetrofitApiInterface retrofitApiInterface;
    public All_ChannelView all_channelView;
    public UnauthorizedView unauthorizedView;


    public All_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, All_ChannelView all_channelView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_channelView = all_channelView;
        this.unauthorizedView = unauthorizedView ;
        disposable = new CompositeDisposable();
    }



    /**
     * Arguments are passed to get_channel_list unchanged and in the same order; page is one-based
     * as the activity uses it.
     */
    public void Get_List(String bt_token, String api_token, String last_update, int page,int error_code) {
        all_channelView.showWait();
        retrofitApiInterface.get_channel_list(bt_token, api_token, last_update ,page,error_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe(new Observer<Response<Ser_Channel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription goes into the shared container, so onDestroy can
                        // cancel all requests still running.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Channel> response) {
                        // Clearing the wait before dispatching lets the callback's own visibility
                        // changes take effect last.
                        all_channelView.removeWait();
                        if (response.code()==200){
                            all_channelView.Response(response.body());
                        } else if (response.code()==401){
                            // A 401 goes to the unauthorized view; in the list activity, SetLogOut
                            // also starts Logout on this presenter.
                            unauthorizedView.SetLogOut();
                        }else {
                            // Retrofit's body() is null for an unsuccessful status, so
                            // onServerFailure can receive null here.
                            all_channelView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        all_channelView.removeWait();
                        // getMessage() may be null for some errors, and that null is passed on as
                        // is.
                        all_channelView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    public void Logout(String bt_token, String api_token, String device_id, String mac_address, int error_code) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(bt_token, api_token, device_id ,mac_address,error_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success here; a 401 and every other code go to
                        // onServerFailure_logout.
                        if (response.code()==201){
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code()==401){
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



    public void onDestroy() {
        // Once disposed, the container also disposes anything added later, so a request started
        // after this is cancelled as soon as it subscribes.
        disposable.dispose();
    }



}
