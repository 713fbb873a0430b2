/*
 * Fetches one teacher's record and handles logout by running Retrofit calls through RxJava and
 * passing each result to a view interface. Each call shows a wait indicator, runs on an IO thread
 * and reports back on the Android main thread, where the indicator is removed before the outcome
 * is sent. A 401 on the teacher fetch goes to UnauthorizedView.SetLogOut instead of the teacher
 * view. Every subscription is added to one CompositeDisposable, and onDestroy disposes it to
 * cancel calls still running.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class TeachersSinglePreseter {
    public RetrofitApiInterface retrofitApiInterface;
    public TeachersSingleView teachersSingleView;
    public UnauthorizedView unauthorizedView;
    /**
     * Filled from each onSubscribe. Once onDestroy has disposed it, RxJava disposes anything added
     * later at once, so a call started after that never reaches its callbacks.
     */
    public CompositeDisposable disposable;
    public TeachersSinglePreseter(RetrofitApiInterface retrofitApiInterface, TeachersSingleView teachersSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface=retrofitApiInterface;
        this.teachersSingleView=teachersSingleView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }
    /**
     * Only 201 counts as a successful logout. Any other code, 401 included, goes to
     * onServerFailure_logout.
     */
    public void Logout(String  m_user_token,String  device_id,String  device_type,String  app_version,int request_type){
        // onNext and onError both remove this indicator, so it clears after a server reply and
        // after a transport error alike.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(m_user_token,device_id,device_type,app_version,request_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change >>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onDestroy cancel the request before a reply
                        // arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change > value) {
                        unauthorizedView.removeWait_logout();
                        if (value.code()==201){
                            unauthorizedView.Responce_logout(value.body());
                        }else if (value.code()==401){
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                        else {
                            // Receives Retrofit's body(): null for any non-2xx code, or the parsed
                            // body for a 2xx other than 201, such as 200.
                            unauthorizedView.onServerFailure_logout(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Reached on transport or parsing failures with no usable HTTP reply; only
                        // the message text is passed on, and it may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void get_Teacher(String token,int request_type,int is_panel) {
        teachersSingleView.showWait();
        retrofitApiInterface.teachersingle(token,request_type,is_panel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Teacher_Single >>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Teacher_Single > value) {
                        teachersSingleView.removeWait();
                        // The fetch treats 200 as success, while logout expects 201.
                        if (value.code()==200){
                            teachersSingleView.Responce(value.body());
                        }else if (value.code()==401){
                            // On 401 the teacher view gets no failure callback; only the
                            // unauthorized view is told.
                            unauthorizedView.SetLogOut();
                        } else {
                            // For non-2xx codes Retrofit's body() is null, so the view usually
                            // receives null here; for a 2xx other than 200 it gets the parsed
                            // body.
                            teachersSingleView.onServerFailure(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        teachersSingleView.removeWait();
                        teachersSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        disposable.dispose();
    }
}
