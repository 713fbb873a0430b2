/*
 * Drives the profile screen's network work: loading the user profile, uploading a profile photo,
 * deleting it and logging out. Each action shows a wait state, runs the Retrofit call on the io
 * scheduler, moves its callbacks to the Android main thread and clears the wait state. It then
 * routes by HTTP status: the success code goes to the view's success method, 401 (outside logout)
 * triggers UnauthorizedView.SetLogOut, other codes go to the server-failure method, and transport
 * errors go to the failure method with the exception message. Every subscription joins one
 * CompositeDisposable, which onDestroy clears so pending callbacks stop reaching a destroyed view.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.practicalmanagement.Component.ProgressRequestBody;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks {
    public RetrofitApiInterface retrofitApiInterface;
    public ProfileView profileView;
    public UnauthorizedView unauthorizedView;
    /**
     * Shared by all four requests; it lives as long as the presenter because onDestroy clears it
     * rather than disposing it.
     */
    public CompositeDisposable disposable;

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = view;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable, so a later request on the same presenter is still tracked.
        disposable.clear();
    }

    public void GetProfile(String id, String token, int uid) {
        profileView.showWait_show();
        // subscribeOn applies to the source wherever it is placed, so the HTTP call runs on io
        // even though observeOn comes first; observeOn then moves onNext and onError to the main
        // thread.
        retrofitApiInterface.show(id, token, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added as soon as the call starts, so onDestroy can cancel it
                        // mid-request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> response) {
                        // Removed before the branch, so the wait indicator is hidden for every
                        // status code, including 401.
                        profileView.removeWait_show();
                        if (response.code() == 200) {
                            profileView.GetProfile_show(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit fills body() only for 2xx codes, so for statuses such as
                            // 404 or 500 the view receives null here, while another 2xx such as
                            // 201 arrives with its body.
                            profileView.onServerFailure_show(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        // getMessage may return null, so the view must accept a null message.
                        profileView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //*********************************************************************Upload Image Profile
    public void uploadFilePhoto(String id, String token, File FileImage, int uid) {
        // Wrapping the file in ProgressRequestBody with this presenter as its callback is what
        // routes write progress to onProgressUpdate and on to showWait_percent.
        ProgressRequestBody prb = new ProgressRequestBody(FileImage, this);
        // id and token are sent as their own multipart parts alongside the file.
        RequestBody user_id_body = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody user_token_body = RequestBody.create(MediaType.parse("multipart/form-data"), token);

        // The server receives the image under the form name "file", with the local file name as
        // its filename.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", FileImage.getName(), prb);

        profileView.showWait_upload();
        retrofitApiInterface.upload_Image(user_id_body, user_token_body, part, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> response) {
                        profileView.removeWait_upload();
                        if (response.code() == 200) {
                            profileView.GetProfile_upload(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Forwards the percentage unchanged and without switching threads, so the view gets it on
        // whatever thread ProgressRequestBody calls from.
        profileView.showWait_percent(percentage);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {

    }

    /**
     * Follows the same flow as GetProfile, using the view's delete callbacks.
     */
    public void Delete_Photo(String id, String token, int uid) {
        profileView.showWait_delete();
        retrofitApiInterface.Delete_Image(id, token, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Delete_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Delete_Image> response) {
                        profileView.removeWait_delete();
                        if (response.code() == 200) {
                            profileView.GetProfile_delete(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_delete(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_delete();
                        profileView.onFailure_delete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports entirely through UnauthorizedView and treats 201 rather than 200 as success.
     */
    public void Logout(String id, String token, String device_id, String name_model, int user_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(id, token, device_id, name_model, user_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 here is reported as a server failure, the same as the else
                            // branch, and does not call SetLogOut.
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
}
