package garvidor.companyapp.practicalmanagement.Component;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course.Act_Course_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.practicalmanagement.Network.AppModule;
import garvidor.companyapp.practicalmanagement.Network.ApplicationComponent;
import garvidor.companyapp.practicalmanagement.Network.ApplicationModule;
import garvidor.companyapp.practicalmanagement.Network.DaggerApplicationComponent;
import garvidor.companyapp.practicalmanagement.Network.DaggerNetComponent;
import garvidor.companyapp.practicalmanagement.Network.NetComponent;
import garvidor.companyapp.practicalmanagement.Network.NetModule;

/**
 * The Application (manifest name ".Component.Global"). It builds the Dagger components once at
 * start, so screens can inject before Splash has fetched the config, and it holds the helpers the
 * screens share: network and screen checks, device ids, download folders and file names.
 */
public class Global extends Application {

    /**
     * Base address of the app's API. Splash replaces it with the config's apiUrl and then rebuilds
     * the components; Retrofit reads it when it is first built. It must end in "/".
     */
    public static String BASE_URL = System.getProperty("practicalmanagement.base_url", "https://panel.example/api/");
    public static AppModule appModule;
    public static ApplicationComponent applicationComponent;
    public static Context context;

    /**
     * AES keys, 16 characters each (AES-128). key_token decrypts the file links (AES/CBC), key_file
     * decrypts the stored video files (AES/CTR). The server encrypts with the same keys.
     */
    public static String key_token = "pm4Lk9Qz2Wx7Rt5N";
    public static String key_file = "Vb8Hs3Jd6Fy1Ue0K";

    /**
     * Download folders, set in onCreate under the app's own storage.
     */
    public static String GET_DIRECTORY_FILE_VOICE;
    public static String GET_DIRECTORY_FILE_VIDEO;
    public static String GET_DIRECTORY_FILE_PDF;
    public static String GET_DIRECTORY_FILE_CHANNEL;
    public static String GET_DIRECTORY_FILE_VIDEO_TEMP;
    public static String GET_DIRECTORY_FILE_DELETE;

    /**
     * True while PlayerService plays audio.
     */
    public static boolean isplaying = false;
    /**
     * Set when a user was introduced (Dialog_SendPhone), so Act_Introduce_List reloads on resume.
     */
    public static boolean add_user = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        appModule = new AppModule(this);
        // Same build as Splash does after the config call, so getGitHubComponent() works before it.
        NetComponent netComponent = DaggerNetComponent.builder()
                .appModule(appModule)
                .netModule(new NetModule())
                .build();
        applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(netComponent)
                .applicationModule(new ApplicationModule())
                .build();
        CalligraphyConfig.initDefault("fonts/yekan.ttf");
        createDirectories();
        registerActivityLifecycleCallbacks(garvidor.companyapp.practicalmanagement.Base_Partion.Act_Setting.FONT_SIZE_CALLBACKS);
    }

    public ApplicationComponent getGitHubComponent() {
        return applicationComponent;
    }

    /**
     * Folders live under the app's external files dir, or its internal files dir when there is no
     * external storage, and are created if missing.
     */
    public void createDirectories() {
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
        GET_DIRECTORY_FILE_VOICE = new File(base, "voice").getAbsolutePath();
        GET_DIRECTORY_FILE_VIDEO = new File(base, "video").getAbsolutePath();
        GET_DIRECTORY_FILE_PDF = new File(base, "pdf").getAbsolutePath();
        GET_DIRECTORY_FILE_CHANNEL = new File(base, "channel").getAbsolutePath();
        GET_DIRECTORY_FILE_VIDEO_TEMP = new File(base, "video_temp").getAbsolutePath();
        GET_DIRECTORY_FILE_DELETE = new File(base, "delete").getAbsolutePath();
        String[] dirs = {GET_DIRECTORY_FILE_VOICE, GET_DIRECTORY_FILE_VIDEO, GET_DIRECTORY_FILE_PDF,
                GET_DIRECTORY_FILE_CHANNEL, GET_DIRECTORY_FILE_VIDEO_TEMP, GET_DIRECTORY_FILE_DELETE};
        for (String dir : dirs) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * Opens what a slider item points to. The action types are those of the push messages; the
     * link-like actions use target as the address, the others open the screen of action_uuid. A
     * slide with no action that is a video (file type 1) plays its file.
     */
    public void IntentMain(Context c, int fileType, String actionType, String target, String actionUuid, String path) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(c);
        String link = (target == null || target.equals("")) ? actionUuid : target;
        String uuid = (actionUuid == null || actionUuid.equals("")) ? target : actionUuid;
        Intent intent = null;
        String type = actionType == null ? "" : actionType;
        try {
            switch (type) {
                case "linksite":
                    if (link == null || link.equals(""))
                        return;
                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                        link = "http://" + link;
                    }
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    break;
                case "telegram":
                    if (link == null || link.equals(""))
                        return;
                    if (!link.contains("https://")) {
                        link = "http://telegram.me/" + link;
                    }
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    break;
                case "instagram":
                    if (link == null || link.equals(""))
                        return;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                    break;
                case "message":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(c, Act_Message.class);
                    } else {
                        intent = intentLogin(c);
                    }
                    break;
                case "commentshopproduct":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(c, Act_CommentProduct.class);
                        intent.putExtra("product_uuid", uuid);
                    } else {
                        intent = intentLogin(c);
                    }
                    break;
                case "commentchannelpost":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(c, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", uuid);
                    } else {
                        intent = intentLogin(c);
                    }
                    break;
                case "singlechannel":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(c, Act_ChannelSingle.class);
                        intent.putExtra("uuid", uuid);
                    } else {
                        intent = intentLogin(c);
                    }
                    break;
                case "category":
                    intent = new Intent(c, Act_Category_Single.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "discuss":
                    intent = new Intent(c, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", uuid);
                    break;
                case "comment":
                case "training":
                    if (sharedPreference.get_Percent_Active()) {
                        intent = new Intent(c, Act_Training_Single_Percent.class);
                    } else {
                        intent = new Intent(c, Act_Training_Single.class);
                    }
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "course":
                    intent = new Intent(c, Act_Course_Single.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "shopproduct":
                    intent = new Intent(c, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "forum":
                    intent = new Intent(c, Act_ForumSingle.class);
                    intent.putExtra("message_uuid", uuid);
                    break;
                default:
                    // "close", "openapp" or no action: only a video slide does something.
                    if (fileType == 1 && path != null && !path.equals("")) {
                        intent = new Intent(c, Act_VideoPlayer.class);
                        intent.putExtra("file_name", sharedPreference.get_file_url() + path);
                        intent.putExtra("type", 1);
                    }
                    break;
            }
            if (intent == null)
                return;
            if (!(c instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(c, "برنامه ای برای باز کردن این لینک یافت نشد", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent intentLogin(Context c) {
        Toast.makeText(c, "برای استفاده ابتدا وارد حساب کاربری شوید", Toast.LENGTH_SHORT).show();
        return new Intent(c, Act_Login.class);
    }

    /**
     * True when a network is connected. Uses the application context.
     */
    public static boolean NetworkConnection() {
        if (context == null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Screen width in pixels.
     */
    public static int getSizeScreen(Context c) {
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getSizeScreenHeight(Context c) {
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int converDpToPixel(int dp, Context c) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    /**
     * MAC address of wlan0 as "aa:bb:cc:dd:ee:ff". Newer systems hide it and report
     * 02:00:00:00:00:00, which is also returned when there is no such interface.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02x:", b & 0xff));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Device id (ANDROID_ID) read through the application context.
     */
    public static String getDeviceId_2() {
        if (context == null)
            return "";
        return getDeviceId(context);
    }

    public static String getDeviceId(Context c) {
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Name of the downloaded file on disk for a link: the MD5 of the link in hex. The same link
     * always gives the same name, so it serves both to write and to find the file.
     */
    public static String namefileEncrtput(String name) {
        if (name == null)
            name = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(name.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(name.hashCode());
        }
    }

    /**
     * Size text in B, KB, MB or GB (1024 steps), e.g. 1536000 -> "1.46 MB".
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        if (digitGroups >= units.length)
            digitGroups = units.length - 1;
        return String.format(Locale.US, "%.2f", size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Size text with SI (1000) or binary (1024) units, e.g. 1536000,false -> "1.5 MiB".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Size text always in megabytes, e.g. 1536000,false -> "1.46 MB".
     */
    public static String humanReadableByteCountMg(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        return String.format(Locale.US, "%.2f MB", bytes / (double) (unit * unit));
    }

    /**
     * True when shared external storage is mounted, i.e. the storage permissions matter.
     */
    public static boolean checkEnvoirmentHide() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Grid that lays out right to left: horizontal lists start at the right edge and the first
     * column of a vertical grid is the rightmost.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }
}
