package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

/**
 * Callbacks of UploadMessagePresenter, on the main thread: sending the message (Create_Message,
 * onFailure, onServerFailure, showWait/removeWait) and uploading its file (Upload_Message,
 * onFailure_upload, onServerFailure_upload, showWait_upload/removeWait_upload, showWait_percent
 * with 0..100 while the bytes go out, onFinish once the upload request has ended).
 */
public interface UploadMessageView {
    void onFinish();

    void Create_Message(Ser_Message_Store obj);

    void Upload_Message(Ser_Upload_File obj);

    void onFailure_upload(String message);

    void onServerFailure_upload(Ser_Upload_File obj);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message_Store obj);

    void showWait();

    void removeWait();

    void showWait_upload();

    void removeWait_upload();

    void showWait_percent(int percent);
}
