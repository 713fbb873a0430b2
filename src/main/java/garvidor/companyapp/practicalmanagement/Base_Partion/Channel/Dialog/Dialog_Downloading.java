/*
 * onCreate reads the extras, gives up early when they are missing or the device is offline, and
 * otherwise calls start_download. That method streams the HTTP body on the io scheduler into a
 * .part file, sends a percentage to the main thread only when it changes, then checks the length
 * and renames the file into place. disposable and tempFile are shared with cancel and onDestroy,
 * which stop a running download and delete its partial file.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;

/**
 * Activity shown as a dialog that downloads one channel file at once. Extras: "link" (the file's
 * path on the file server, or a full URL), "name_file" (the local name, which the callers derive
 * with Global.namefileEncrtput and look up again), "text" (the post title) and "channel_name".
 * The file is written beside its final name and renamed into GET_DIRECTORY_FILE_CHANNEL only when
 * complete, so a cancelled or broken download never counts as downloaded. It finishes itself when
 * the download ends; cancel or back stops it.
 */
public class Dialog_Downloading extends AppCompatActivity {

    public Context continst;
    public ClsSharedPreference sharedPreference;
    public TextView tv_title;
    public TextView tv_channel_name;
    public TextView tv_percent;
    public ProgressBar pb_download;
    public String link;
    public String name_file;
    /**
     * Null if onCreate returned before start_download, hence the null checks in cancel and
     * onDestroy.
     */
    public Disposable disposable;
    public File tempFile;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the dialog, so only cancel or back stop the download.
        setFinishOnTouchOutside(false);
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);

        tv_title = findViewById(R.id.tv_title);
        tv_channel_name = findViewById(R.id.tv_channel_name);
        tv_percent = findViewById(R.id.tv_percent);
        pb_download = findViewById(R.id.pb_download);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());

        link = getIntent().getStringExtra("link");
        name_file = getIntent().getStringExtra("name_file");
        tv_title.setText(getIntent().getStringExtra("text"));
        tv_channel_name.setText(getIntent().getStringExtra("channel_name"));

        // The title texts are already set, but without a link or file name nothing is downloaded.
        if (link == null || name_file == null) {
            finish();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        start_download();
    }

    private void start_download() {
        String url = link.startsWith("http://") || link.startsWith("https://") ? link : sharedPreference.get_file_url() + link;
        File dir = new File(Global.GET_DIRECTORY_FILE_CHANNEL);
        final File target = new File(dir, name_file);
        // The partial file sits in the same directory as the target, so the final renameTo stays
        // within one directory.
        tempFile = new File(dir, name_file + ".part");
        setPercent(0);
        disposable = Observable.<Integer>create(emitter -> {
            if (!dir.exists())
                dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.connect();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                // getContentLength gives -1 when the server sends no length; then the percentage
                // stays 0 and the completeness check below is skipped.
                long length = connection.getContentLength();
                long total = 0;
                int last = -1;
                try (InputStream input = connection.getInputStream();
                     OutputStream output = new FileOutputStream(tempFile)) {
                    byte[] data = new byte[8192];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // Checked per chunk: after cancel the loop returns without completing, the
                        // streams close, and cancel or onDestroy deletes the partial file.
                        if (emitter.isDisposed())
                            return;
                        output.write(data, 0, count);
                        total += count;
                        // Worked in long so large files do not overflow. Example: length 2,000,000
                        // and total 1,000,000 give 50; total 8,192 gives 0.
                        int percent = length > 0 ? (int) (total * 100 / length) : 0;
                        if (percent != last) {
                            last = percent;
                            emitter.onNext(percent);
                        }
                    }
                }
                // A body shorter or longer than announced fails, so a truncated file is never
                // renamed into place.
                if (length > 0 && total != length)
                    throw new java.io.IOException("incomplete download");
                // An older file of the same name is removed first, since renameTo may fail when
                // the target exists.
                if (target.exists())
                    target.delete();
                if (!tempFile.renameTo(target))
                    throw new java.io.IOException("rename failed");
                emitter.onComplete();
            } catch (Exception e) {
                // tryOnError drops the error when the subscriber is already disposed, as after
                // cancel.
                emitter.tryOnError(e);
            } finally {
                connection.disconnect();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPercent,
                        throwable -> {
                            // The partial file is removed so a failed download leaves nothing
                            // behind under the .part name.
                            tempFile.delete();
                            Toast.makeText(continst, "دانلود فایل انجام نشد", Toast.LENGTH_SHORT).show();
                            finish();
                        },
                        () -> {
                            Toast.makeText(continst, "دانلود فایل انجام شد", Toast.LENGTH_SHORT).show();
                            finish();
                        });
    }

    private void setPercent(int percent) {
        pb_download.setProgress(percent);
        tv_percent.setText(new Number_Formater_Aln().replaceEngToArb(String.valueOf(percent)) + "٪");
    }

    private void cancel() {
        // Deletes only while the download is still running; after it finished or failed the
        // observer is already disposed and the renamed file is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (tempFile != null)
                tempFile.delete();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the activity being destroyed other than through cancel; after cancel the
        // disposable is already disposed, so nothing runs twice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (tempFile != null)
                tempFile.delete();
        }
    }
}
