/*
 * Sends one message in two steps. Picking a file starts its upload at once, and tv_submit then
 * needs the returned file_uuid before Create_Message is sent. UploadMessagePresenter makes both
 * requests and answers through the UploadMessageView callbacks. showWait_upload sets uploading and
 * onFinish clears it, and while it is set a second pick and a send are blocked. The extras decide
 * the mode: a messageTitle_uuid makes an answer, otherwise type_product chooses between question
 * and comment.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter.MediaOpener;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * Writes a comment, a question or an answer, with the file Act_SelectType asked for (extras as
 * Act_SelectType's, plus type_file: -1 none, else 0 picture, 1 video, 2 voice). The file is picked
 * from the device, refused when larger than the size the server allows (get_max_size_upload,
 * written from the last list), else uploaded at once with its progress shown (v1/upload). Send
 * refuses an empty text or a missing file, then sends the message (v1/messageTitle/set) with the
 * uploaded file's uuid, and Dialog_Ok confirms (1 question, 2 answer, 3 comment) and closes this
 * screen with Act_SelectType.
 */
public class Act_UploadMessage extends AppCompatActivity implements UploadMessageView, UnauthorizedView {
    /**
     * Request code that onActivityResult checks to recognise the file chooser's result.
     */
    public static final int PICK_FILE = 2;
    /**
     * Values of type_product. Any other value gets the comment title and the comment kind (3) in
     * Dialog_Ok.
     */
    public static final int TYPE_COMMENT = 1, TYPE_QUESTION = 2;

    /**
     * Points at the live instance. onDestroy clears it only while it still points at this
     * instance, so an older instance being destroyed does not erase a newer one.
     */
    public static Act_UploadMessage act_uploadMessage;
    /** Bumped on each message sent; screens that list messages reload when it changed. */
    public static int version = 0;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public UploadMessagePresenter uploadMessagePresenter;
    public EditText et_description;
    public CheckBox cb_public;
    public TextView tv_title, tv_file_name, tv_pick_file, tv_percent, tv_submit;
    public ProgressBar pb_upload;
    public AVLoadingIndicatorView AVLoading;
    /**
     * file_uuid stays null until an upload succeeds, and tv_submit sends "" for any uuid that is
     * null.
     */
    public String product_uuid, messageTitle_uuid, file_uuid;
    public int type_product, type_file;
    public boolean uploading = false;
    public boolean loggingOut = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_message);
        act_uploadMessage = this;
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_upload_question(this);
        uploadMessagePresenter = new UploadMessagePresenter(retrofitApiInterface, this, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        // Without the extra this is 0, which matches neither constant, so the screen works as a
        // comment.
        type_product = getIntent().getIntExtra("type_product", 0);
        // Without the extra this is -1, which hides the file panel and skips the file check in
        // tv_submit.
        type_file = getIntent().getIntExtra("type_file", -1);
        et_description = findViewById(R.id.et_description);
        cb_public = findViewById(R.id.cb_public);
        tv_title = findViewById(R.id.tv_title);
        tv_file_name = findViewById(R.id.tv_file_name);
        tv_pick_file = findViewById(R.id.tv_pick_file);
        tv_percent = findViewById(R.id.tv_percent);
        tv_submit = findViewById(R.id.tv_submit);
        pb_upload = findViewById(R.id.pb_upload);
        AVLoading = findViewById(R.id.AVLoading);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_submit.setOnClickListener(v -> tv_submit());
        tv_pick_file.setOnClickListener(v -> pickFile());
        // Answer mode takes priority over type_product when choosing the title.
        if (messageTitle_uuid != null) {
            tv_title.setText(R.string.discuss_answer);
        } else {
            tv_title.setText(type_product == TYPE_QUESTION ? R.string.discuss_new_question : R.string.insertcomment);
        }
        // Only a question chooses whether others see it.
        cb_public.setVisibility(type_product == TYPE_QUESTION && messageTitle_uuid == null ? View.VISIBLE : View.GONE);
        // A negative type_file means no file is wanted, so the file panel is hidden.
        findViewById(R.id.cl_file).setVisibility(type_file < 0 ? View.GONE : View.VISIBLE);
    }

    public String mime() {
        // Any value other than voice or video, picture included, asks the chooser for images.
        if (type_file == MediaOpener.FILE_VOICE) return "audio/*";
        if (type_file == MediaOpener.FILE_VIDEO) return "video/*";
        return "image/*";
    }

    public void pickFile() {
        // No new pick while uploading, so a second upload cannot overwrite file_uuid while the
        // first is still in flight.
        if (uploading) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mime());
        // CATEGORY_OPENABLE asks only for items that can be opened as a stream, which upload needs
        // for openInputStream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.discuss_pick_file)), PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the chooser is cancelled or returns no Uri, nothing changes and an earlier file_uuid
        // is kept.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /**
     * Copies the picked file into the cache and uploads it, unless it is larger than allowed.
     */
    public void upload(Uri uri) {
        // The cleaned name serves both as the cache file's name and as the label shown to the
        // user.
        String name = displayName(uri);
        // A later pick with the same name overwrites the earlier copy in the cache.
        File copy = new File(getCacheDir(), "upload_" + name);
        // The file is copied first because the size limit is checked on the copy's length, and the
        // copy is also what gets uploaded. Any read error, including a null stream from
        // openInputStream, ends in the catch below.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (Exception e) {
            Toast.makeText(contInst, R.string.discuss_file_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        // A max of zero or less means no limit. For example, with a max of 10485760 a 12 MB copy
        // is refused and deleted.
        int max = sharedPreference.get_max_size_upload();
        if (max > 0 && copy.length() > max) {
            copy.delete();
            Toast.makeText(contInst, getString(R.string.discuss_file_too_big, Global.humanReadableByteCountMg(max, false)), Toast.LENGTH_LONG).show();
            return;
        }
        // The network is checked only after copying, so an offline pick leaves the copy in the
        // cache and the earlier file_uuid untouched.
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // The old uuid is cleared before the new upload, so a failed upload requires a new pick
        // instead of sending the previous file.
        file_uuid = null;
        tv_file_name.setText(name);
        // The MIME type comes from the content resolver, or application/octet-stream when it has
        // none; type_file is sent as text.
        uploadMessagePresenter.Upload_File(sharedPreference.get_uuid(), sharedPreference.get_api_token(), copy,
                getContentResolver().getType(uri) != null ? getContentResolver().getType(uri) : "application/octet-stream",
                String.valueOf(type_file), 0);
    }

    public String displayName(Uri uri) {
        String name = null;
        // Only content Uris are asked for a display name; other schemes, or a failed query, fall
        // back to the last path segment.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            } catch (Exception ignored) {
                // no name from the provider: the last path segment below
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        // Each character outside A-Z, a-z, 0-9, dot, underscore and hyphen becomes an underscore.
        // For example, "my photo (1).jpg" becomes "my_photo__1_.jpg", and non-Latin letters are
        // replaced too.
        return name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public void tv_submit() {
        // Trimming makes text of only spaces count as empty.
        String description = et_description.getText().toString().trim();
        // The checks run in order: text, upload in progress, missing file, network. Only the first
        // one that fails shows its toast.
        if (description.isEmpty()) {
            Toast.makeText(contInst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (uploading) {
            Toast.makeText(contInst, R.string.discuss_wait_upload, Toast.LENGTH_SHORT).show();
        } else if (type_file >= 0 && file_uuid == null) {
            Toast.makeText(contInst, R.string.discuss_pick_file, Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            // The public flag is 0 only when the box is shown and unchecked, so comments and
            // answers are always sent as 1. Missing uuids are sent as empty strings.
            uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, "",
                    file_uuid == null ? "" : file_uuid, product_uuid == null ? "" : product_uuid, "",
                    messageTitle_uuid == null ? "" : messageTitle_uuid,
                    cb_public.getVisibility() == View.VISIBLE && !cb_public.isChecked() ? 0 : 1, type_product, "", 0);
        }
    }

    @Override
    public void onFinish() {
        // Clearing the flag set in showWait_upload lets pick and send work again.
        uploading = false;
    }

    @Override
    public void Create_Message(Ser_Message_Store obj) {
        version++;
        Intent intent = new Intent(contInst, Dialog_Ok.class);
        // An answer is kind 2 whatever type_product is; otherwise a question is 1 and anything
        // else is 3.
        intent.putExtra("type", messageTitle_uuid != null ? 2 : type_product == TYPE_QUESTION ? 1 : 3);
        startActivity(intent);
    }

    @Override
    public void Upload_Message(Ser_Upload_File obj) {
        // The stored uuid is what tv_submit sends with the message.
        file_uuid = obj.getUuid();
        tv_percent.setText(R.string.discuss_uploaded);
    }

    @Override
    public void onFailure_upload(String message) {
        // file_uuid stays null after a failure, so send asks for a file again.
        tv_percent.setText("");
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File obj) {
        tv_percent.setText("");
        Toast.makeText(contInst, R.string.discuss_upload_refused, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message_Store obj) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // Disabling submit while the message request runs keeps a second tap from sending it
        // twice.
        tv_submit.setEnabled(false);
        AVLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        tv_submit.setEnabled(true);
        AVLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_upload() {
        // The flag is set here rather than in pickFile, so it covers only a request that actually
        // started and not a refused or unreadable pick.
        uploading = true;
        pb_upload.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_upload() {
        pb_upload.setVisibility(View.GONE);
    }

    @Override
    public void showWait_percent(int percent) {
        // The bar and the label show the same value; for example, 42 shows 42%.
        pb_upload.setProgress(percent);
        tv_percent.setText(percent + "%");
    }

    @Override
    public void SetLogOut() {
        if (loggingOut) return;
        loggingOut = true;
        // uuid and token are read here, before logoutUser clears them.
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the static reference is dropped.
        uploadMessagePresenter.onDestroy();
        if (act_uploadMessage == this) act_uploadMessage = null;
        super.onDestroy();
    }
}
