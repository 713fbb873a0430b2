/*
 * Shows the update prompt as a dialog-sized activity where the user can download and install a new
 * APK, open the download link in a browser, or decline. onCreate reads the link from the launching
 * intent, renders the stored update text and asks for storage permissions. The download button
 * runs DownloadFileAsync: its onPreExecute opens the progress dialog through showDialog and
 * onCreateDialog, its doInBackground writes the file and hands it to the package installer, and
 * its onPostExecute closes the dialog and reports any failure. Declining, pressing back and a
 * finished download each also finish the main activity held in Act_Main.main.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Dialog_UpdateApp extends AppCompatActivity {
    /**
     * Id passed to showDialog and matched in onCreateDialog; onPostExecute dismisses with the same
     * id.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Download address from the launching intent's "link_app" extra; tvGetApp_explorer may prefix
     * it with a scheme before use.
     */
    public String link_app;
    public String version_app;
    /**
     * Created in onCreateDialog and updated from onProgressUpdate, so it must exist before the
     * first progress value arrives; showDialog in onPreExecute makes sure it does.
     */
    public ProgressDialog mProgressDialog;
    @BindView(R.id.tvUpdate)
    public RichText tvUpdate;
    public ClsSharedPreference sharedPreferences;
    public String updatetext;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }


    /**
     * Set to this activity in onCreate; the image listener and the download task use it as their
     * Context.
     */
    public Context contInst;

    /**
     * Decline button: closes this prompt and the main activity together, so the user leaves
     * without updating.
     */
    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        finish();
        Act_Main.main.finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the transition and the main
        // activity's finish run after it.
        super.onBackPressed();

        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        finish();
        Act_Main.main.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);

        // Full width but only as tall as its content, so the activity sits over the screen like a
        // dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside the window does not close it; the user has to pick a button or press
        // back.
        setFinishOnTouchOutside(false);

        // Binding must come before tvUpdate is used below, or the field is still null.
        ButterKnife.bind(this);
        contInst = this;
        link_app = getIntent().getStringExtra("link_app");
        version_app = getIntent().getStringExtra("version_app");
        sharedPreferences = new ClsSharedPreference(contInst);
        // The update text comes from shared preferences, not from the intent, so it must have been
        // stored before this screen opens.
        updatetext = sharedPreferences.getVERSION_TEXT();
        tvUpdate.setRichText(updatetext);
        tvUpdate.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // Copied into an ArrayList because putStringArrayListExtra takes only that type;
                // order is kept, so position still points at the tapped image.
                ArrayList<String> imgUrl = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++)
                    imgUrl.add(imageUrls.get(i));

                Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                intent.putExtra("img_count", imageUrls.size());
                intent.putExtra("img_position", position);
                intent.putStringArrayListExtra("img_url", imgUrl);
                startActivity(intent);
            }
        });


        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.INSTALL_PACKAGES
        };

        // If any one permission is missing, all four are requested together with request code 1.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


    }

    /**
     * Returns false at the first permission that is not granted. Below Android M, or with a null
     * context or array, it returns true without checking, since runtime grants do not exist before
     * M. Example: READ granted and WRITE denied gives false at the second entry.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Called by showDialog with DIALOG_DOWNLOAD_PROGRESS; builds a horizontal, non-cancelable
     * progress dialog on the default 0 to 100 scale that onProgressUpdate fills. Any other id
     * yields null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {

            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;

            default:
                return null;
        }
    }

    /**
     * Downloads the APK off the main thread: the URL goes in, percentages come out as strings, and
     * the result is null on success or the exception text on failure.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the progress dialog exists before
            // any update.
            showDialog(DIALOG_DOWNLOAD_PROGRESS); //call the dialog
        }

        @Override
        public String doInBackground(String... aurl) {

            try {
                URL url = new URL(aurl[0]);

                URLConnection conexion = url.openConnection();
                conexion.connect();// SO WE CAN KNOW THE LENGTH OF THE FILE
                // getContentLength gives -1 when the server sends no length; the loop then skips
                // progress updates instead of dividing by it.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                // the app's own storage, which no other app can write, read by the installer through the FileProvider;
                // before N the installer only takes a file that it can read itself, so there the app's external folder
                String path = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? contInst.getFilesDir() : contInst.getExternalFilesDir(null)) + "/Download";
                File file = new File(path);
                // mkdirs returns false when the folder already exists; the result is ignored, and
                // a folder that could not be made surfaces as an exception when the stream opens.
                file.mkdirs();
                File outputFile = new File(file, "practicalmanagement.apk");//give here the name and extension for the downloaded file

                // Removes an APK left by an earlier attempt before the new bytes are written.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                // Both streams close when the block ends, even if a read or write throws; the
                // exception then reaches the outer catch.
                try (FileOutputStream output = new FileOutputStream(outputFile);
                     InputStream input = conexion.getInputStream()) { //DOWNLOAD

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;

                    // Reads up to 1024 bytes at a time until read returns -1 at end of stream.
                    while ((count = input.read(data)) != -1) {
                        total += count;                                                   //PUBLISH THE PROGRESS....
                        // total is a long, so total * 100 does not overflow for large files.
                        // Example: 512,000 of 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25,
                        // sent as "25".
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));  //CALL onProgressUpdate
                        output.write(data, 0, count);

                    }

                    output.flush();
                }

                // The main activity is finished before the installer opens.
                Act_Main.main.finish();

                // Rebuilds the same path as outputFile; the two must stay in step.
                File downloadedFile = new File(path + "/" + "practicalmanagement.apk");
                Intent intent;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(contInst, "garvidor.companyapp.practicalmanagement.fileProvider", downloadedFile);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    // Before N a plain file Uri works, which is why the file goes to external app
                    // storage there.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(downloadedFile), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivity(intent);
                finish();


            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Download failed", e);
                // The exception text becomes the task result, which onPostExecute treats as
                // failure.
                return e.toString();
            }
            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The percentage arrives as a string and is parsed back to an int for the dialog.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String unused) {
            // Closes the progress dialog after success or failure alike; a non-null result also
            // shows the error toast.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (unused != null)
                Toast.makeText(contInst, "خطا در دانلود", Toast.LENGTH_LONG).show();
        }


    }


    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        // A new task is built on each click, since an AsyncTask instance can be executed only
        // once.
        new Dialog_UpdateApp.DownloadFileAsync().execute(link_app);
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {
        if (!link_app.startsWith("http://") && !link_app.startsWith("https://"))
            link_app = "http://" + link_app;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(intent);
        // Unlike declining, this path leaves the main activity open.
        finish();
    }

}
