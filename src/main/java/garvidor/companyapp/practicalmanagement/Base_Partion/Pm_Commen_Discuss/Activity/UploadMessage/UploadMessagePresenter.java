/*
 * Turns three screen actions into Retrofit calls on RxJava: posting a message, uploading its
 * attachment as multipart with a live percent, and logging out. Each call shows its wait state
 * first, runs the request on the io scheduler and handles onNext/onError on the main thread, where
 * the HTTP code picks the view callback. Every subscription joins one shared CompositeDisposable,
 * so onDestroy cancels whatever is still running; the host has to call it when its screen goes. A
 * 401 from the message or upload endpoint goes to UnauthorizedView.SetLogOut instead of the normal
 * failure callbacks.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Sends a message (v1/messageTitle/set), uploads the file that goes with it (v1/upload, multipart,
 * with progress) and logs out. Results reach the views on the main thread; a 401 ends the session.
 */
public class UploadMessagePresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public UploadMessageView uploadMessageView;
    public UnauthorizedView unauthorizedView;
    /**
     * Holds the subscriptions of all three requests. Once onDestroy has disposed it, anything
     * added later is disposed at once, so the presenter cannot be reused after that.
     */
    public CompositeDisposable disposable;

    public UploadMessagePresenter(RetrofitApiInterface retrofitApiInterface, UploadMessageView uploadMessageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.uploadMessageView = uploadMessageView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * The arguments map one to one onto the fields of v1/messageTitle/set. Success is 201.
     */
    public void Create_Message(String uuid, String api_token, String description, String title, String file_uuid,
                               String product_uuid, String shopProduct_uuid, String messageTitle_uuid,
                               int is_public, int type, String tags, int device_os) {
        // Any request that is not disposed ends in either onNext or onError, and both of them
        // remove this wait.
        uploadMessageView.showWait();
        retrofitApiInterface.Submit(uuid, api_token, description, title, file_uuid, product_uuid, shopProduct_uuid,
                messageTitle_uuid, is_public, type, tags, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before any result arrives, so onDestroy can cancel a request
                        // that has not answered yet; a disposed request calls none of the view
                        // methods below.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        uploadMessageView.removeWait();
                        // Only 201 counts as a stored message. Any other code except 401, for
                        // example 200 or 422, goes to onServerFailure.
                        if (response.code() == 201) {
                            uploadMessageView.Create_Message(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For codes outside 200..299 Retrofit puts the payload in errorBody
                            // and body() is null, so the view may receive null here.
                            uploadMessageView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait();
                        // onError covers transport and parsing failures such as no connection or a
                        // timeout. HTTP error codes arrive in onNext instead, because the result
                        // is wrapped in Response.
                        uploadMessageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads file as the multipart part "file"; type is the kind of file as messages carry it
     * (0 picture, 1 video, 2 voice). showWait_percent follows the bytes written.
     */
    public void Upload_File(String uuid, String api_token, File file, String mime, String type, int device_os) {
        uploadMessageView.showWait_upload();
        // Resets the bar to 0 before the first byte goes out, so the percent of an earlier upload
        // is not shown.
        uploadMessageView.showWait_percent(0);
        // The body is written during the request, off the main thread, so each percent is posted
        // back to the main thread with scheduleDirect before it reaches the view.
        ProgressRequestBody body = new ProgressRequestBody(file, MediaType.parse(mime),
                percent -> AndroidSchedulers.mainThread().scheduleDirect(() -> uploadMessageView.showWait_percent(percent)));
        // The form part is named "file" and uses the file's own name as its filename; api_token
        // and uuid go as separate text/plain parts.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        MediaType text = MediaType.parse("text/plain");
        retrofitApiInterface.upload_File(RequestBody.create(text, api_token), RequestBody.create(text, uuid), part, type, device_os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> response) {
                        uploadMessageView.removeWait_upload();
                        // Both 200 and 201 count as a stored upload, unlike Create_Message, which
                        // accepts only 201.
                        if (response.code() == 200 || response.code() == 201) {
                            uploadMessageView.Upload_Message(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            uploadMessageView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait_upload();
                        uploadMessageView.onFailure_upload(e.getMessage());
                        // onError ends the stream without calling onComplete, so onFinish has to
                        // be called here too for the view to learn that a failed upload has ended.
                        uploadMessageView.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for every HTTP code, 401 included, so onFinish always
                        // comes after the success, server-failure or logout callback.
                        uploadMessageView.onFinish();
                    }
                });
    }

    /**
     * Unlike the other two calls, a 401 here goes to onServerFailure_logout rather than to
     * SetLogOut, so a rejected logout does not start another logout.
     */
    public void Logout(String uuid, String api_token, String device_uuid, String device_mac, int device_os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_uuid, device_mac, device_os)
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
                        // Only 201 is treated as a completed logout; every other code, 401
                        // included, is reported as a server failure.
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
     * Cancels every registered request, so none of the Observer callbacks above run afterwards;
     * call it from the host's own onDestroy.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
