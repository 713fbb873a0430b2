/*
 * Runs the teacher-page request and the logout request with Retrofit and RxJava. Work runs on the
 * io scheduler and results are delivered on the Android main thread, where HTTP status codes are
 * mapped to view callbacks. The teacher request reports to MoreTeacherView, and the logout request
 * to UnauthorizedView. Both send a 401 to SetLogOut. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes, cancelling anything still in flight.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class MoreTeacherPresenter {
    RetrofitApiInterface retrofitApiInterface;
    MoreTeacherView moreTeacherView;
    UnauthorizedView unauthorizedView;
    CompositeDisposable disposable;

    /**
     * Act_MoreTeacher passes itself as both views, so both sets of callbacks reach the same
     * activity.
     */
    MoreTeacherPresenter(RetrofitApiInterface retrofitApiInterface, MoreTeacherView moreTeacherView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.moreTeacherView = moreTeacherView;
        this.unauthorizedView=unauthorizedView;
        this.disposable = new CompositeDisposable();
    }


    public void Get_Teacher(int page, int paginate_flag) {
        // showWait runs on the calling thread before the request is made, so the view's paging
        // state must already be set.
        moreTeacherView.showWait();
        // subscribeOn and observeOn each take effect whatever their order: the network call runs
        // on io and the callbacks run on the main thread.
        retrofitApiInterface.moreteacher(page, paginate_flag).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Teacher>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Teacher> responseResponse) {
                moreTeacherView.removeWait();
                // Only 200 counts as success. A 204, say, goes to onServerFailure, and for codes
                // outside 2xx Retrofit leaves body() null, so that argument can be null.
                if (responseResponse.code() == 200) {
                    moreTeacherView.Responce(responseResponse.body());
                } else if (responseResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    moreTeacherView.onServerFailure(responseResponse.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                moreTeacherView.removeWait();
                moreTeacherView.onFailure(e.getMessage());

            }

            @Override
            public void onComplete() {
            }
        });
    }

    void Logout(String uuid, String token,String device_id,String mac,int versioncode) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token,device_id,mac,versioncode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> responseResponse) {
                unauthorizedView.removeWait_logout();
                // The logout request treats only 201 as success; a 200 goes to
                // onServerFailure_logout.
                if (responseResponse.code() == 201) {
                    unauthorizedView.Responce_logout(responseResponse.body());
                } else if (responseResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                }
                else {
                    unauthorizedView.onServerFailure_logout(responseResponse.body());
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

    void onDestroy(){
        // After dispose, the CompositeDisposable also disposes any subscription added later, so a
        // request started afterwards is cancelled as soon as it subscribes.
        disposable.dispose();
    }
}
