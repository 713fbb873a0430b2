/*
 * Runs the detail screen for one course product. The screen has four tabs backed by a
 * non-swipeable pager: description, video, voice and PDF. A header above the tabs shows an
 * auto-advancing image slider, a locked, buy or download prompt, or playback of a downloaded
 * video. The file fragments call back into change_view, show_downloaded_ornot, play_video and the
 * wait and retry helpers to drive that header. play_video decrypts the stored video in a
 * background task into one temp file and builds an ExoPlayer on it; fullscreen moves the player
 * view into a dialog and back. When a ready video is stopped by back, a tab switch, a file switch,
 * pause or destroy, its position is saved through insert_watched_file.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Course;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Slider;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.NonSwipeableViewPager;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;
import garvidor.companyapp.practicalmanagement.Slider.ImageSlideAdapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * The activity keeps a static handle to itself, so the fragments, which also get this instance
 * through set_uuid_typefile, can call its public header methods. ButterKnife binds the annotated
 * views and click handlers in onCreate; any use of them before that bind finds null fields.
 */
public class Act_Course_Single extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it refers to the most recently created instance, and getInstance
     * returns it.
     */
    public static Act_Course_Single act_Course_Single;
    public static int PAUSE_TIME_OUT = 5000;
    /**
     * Bundle keys read in onCreate to restore the player's window index, its position and the
     * fullscreen flag, which onPostExecute then applies to the new player.
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    /**
     * Each media type has a pair of header views, a downloaded layout and a not-downloaded prompt.
     * change_view and show_downloaded_ornot set each pair as opposites, one VISIBLE and the other
     * GONE.
     */
    @BindView(R.id.rl_downloaded)
    public RelativeLayout ll_downloaded;
    @BindView(R.id.ll_not_download)
    public LinearLayout ll_not_download;
    @BindView(R.id.ll_not_download_pdf)
    public LinearLayout ll_not_download_pdf;
    @BindView(R.id.ll_not_download_voice)
    public LinearLayout ll_not_download_voice;
    @BindView(R.id.rl_downloaded_pdf)
    public RelativeLayout rl_downloaded_pdf;
    @BindView(R.id.rl_downloaded_voice)
    public RelativeLayout rl_downloaded_voice;
    /**
     * Holds the ExoPlayer view while playback is inline. It is hidden whenever the video is
     * stopped, and closeFullscreenDialog puts the player view back into it.
     */
    @BindView(R.id.main_media_frame)
    FrameLayout main_media_frame;
    /**
     * Price code of the selected file, as a string. In change_view and tv_download, "-1" and "-3"
     * mean the file cannot be bought here, "-2" and "0" give a download label, and any other value
     * gives a buy label. active_price is checked alongside it to pick the locked layout or a
     * toast.
     */
    String price;
    boolean active_price;
    String fileName, fileImage;
    /**
     * Opened and closed around each single insert in insert_watched_file, rather than held open
     * for the life of the activity.
     */
    DbAdapter dbAdapter;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_shadowpdf)
    ImageView iv_shadowpdf;
    @BindView(R.id.iv_cover_Pdf)
    ImageView iv_cover_Pdf;
    @BindView(R.id.iv_cover_voice)
    ImageView iv_cover_voice;

    @BindView(R.id.tv_download_pdf)
    CustomTextView tv_download_pdf;
    @BindView(R.id.tv_download_voice)
    CustomTextView tv_download_voice;
    @BindView(R.id.tv_download)
    CustomTextView tv_download;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.rlPdf)
    RelativeLayout rlPdf;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.rlVoice)
    RelativeLayout rlVoice;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_Main)
    RelativeLayout rl_Main;
    @BindView(R.id.rl_dec)
    RelativeLayout rl_dec;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.view_description)
    View view_description;
    @BindView(R.id.view_voice)
    View view_voice;
    @BindView(R.id.view_Pdf)
    View view_Pdf;
    @BindView(R.id.view_video)
    View view_video;
    @BindView(R.id.rl_video_color)
    RelativeLayout rl_video_color;
    @BindView(R.id.rl_pdf_color)
    RelativeLayout rl_pdf_color;
    @BindView(R.id.rl_voice_color)
    RelativeLayout rl_voice_color;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.iv_screen_rotate)
    ImageView iv_screen_rotate;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.rl_favfile)
    RelativeLayout rl_favfile;
    @BindView(R.id.rl_favfile_fullScreen)
    RelativeLayout rl_favfile_fullScreen;
    @BindView(R.id.tv_Pdf)
    TextView tv_Pdf;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.viewpager)
    NonSwipeableViewPager pager;
    /**
     * Replaced in setConfigs by the list kept by Splash; only the element at index 3 is read here.
     */
    List<Obj_Configs> configs;
    /**
     * The bandwidth meter, track selector and data source factory are built once in onCreate and
     * reused by every player that onPostExecute creates.
     */
    DefaultBandwidthMeter bandwidthMeter;
    TrackSelection.Factory trackSelectionFactory;
    TrackSelector trackSelector;
    /**
     * Play button inside the player controller, looked up in initFullscreenButton so its click can
     * first check for a running PlayerService.
     */
    ImageView exo_play;
    DataSource.Factory dataSourceFactory;
    /**
     * Course, trainer and file metadata saved by change_view and play_video. videoFileId and the
     * two dates feed the watch record; the rest is forwarded to Dialog_FavFile.
     */
    String courseId, trainId, courseImage, trainImage, courseName, trainName
            , videoFileId, start_date, end_date, productUuid, course_price, fileId;
    /**
     * time_video is the playback position in milliseconds as a string, captured just before each
     * insert_watched_file call. fileLink is the link that play_video received and that the decrypt
     * task turns into a file name.
     */
    String time_video, fileLink;
    /**
     * Position and type of the selected file (1 video, 2 voice, 3 PDF), set by change_view and
     * used by tv_download to pick the fragment and item.
     */
    int fileIndex, fileType;
    ClsSharedPreference sharedPreference;
    Dialog_Custom Dialog_CustomeInst;
    Context context;
    /**
     * Pager pages in order: description at 0, then video, voice and PDF at 1, 2 and 3. The tab
     * click handlers use these indexes with setCurrentItem.
     */
    Frg_Description descriptionFragment = new Frg_Description();
    Frg_Type_File voiceFragment = new Frg_Type_File(), videoFragment = new Frg_Type_File(), pdfFragment = new Frg_Type_File();
    /**
     * The decrypt task started by play_video; the tab handlers cancel it when they release a ready
     * player.
     */
    DownloadFileAsync downloadTask;
    /**
     * Created here so that onDestroy and initSlider have a handler to clear even before runnable
     * replaces it with a new one.
     */
    Handler handler_slider = new Handler();
    Runnable animateViewPager;
    /**
     * Milliseconds between automatic slider advances, and the longer wait before auto-advance
     * resumes after the user lifts a finger from the slider.
     */
    final long ANIM_VIEWPAGER_DELAY = 5000, ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Set while a finger moves on the slider so the pending advance is dropped. An advance that
     * runs while this is true does not reschedule itself.
     */
    boolean stopSliding = false;
    List<Obj_Slider> listSlider;
    ProgressDialog mProgressDialog;
    /**
     * Set to true when the favourites dialog is opened from the player.
     */
    boolean pause_videoplayer = false;
    //for full screen video
    private SimpleExoPlayerView mExoPlayerView;
    private SimpleExoPlayer exoPlayer;
    private MediaSource videoSource;
    private ImageView mFullScreenIcon;
    private FrameLayout mFullScreenButton;
    private Dialog mFullScreenDialog;
    /**
     * Restored from the saved bundle. Without a saved state, mResumeWindow stays 0, which is not
     * C.INDEX_UNSET (-1), so onPostExecute still seeks to window 0 at position 0.
     */
    private int mResumeWindow;
    private long mResumePosition;
    private boolean mExoPlayerFullscreen = false;
    private boolean pause_video = false;

    /**
     * Wraps the context for the Calligraphy font library so that views inflated by setContentView
     * get the custom fonts; this has to happen before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * The first back press while a player exists only stops the video: it records the position,
     * releases the player, hides the frame and returns to portrait. Because exoPlayer is then
     * null, the next back press reaches super and closes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (exoPlayer != null) {
                rlVideo.setVisibility(View.VISIBLE);
                exoPlayer.setPlayWhenReady(false);
                // The position is captured before seekTo(0), otherwise the saved watch time would
                // always be zero.
                time_video = String.valueOf(exoPlayer.getCurrentPosition());
                insert_watched_file();
                exoPlayer.seekTo(0);
                rl_favfile.setVisibility(View.GONE);
                // Releasing and nulling the player is what lets the next back press fall through
                // to super.onBackPressed.
                exoPlayer.release();
                exoPlayer = null;
                if (mExoPlayerView != null) {
                    main_media_frame.setVisibility(View.GONE);
                }
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//Rotate
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance stored in onCreate.
     */
    public static Act_Course_Single getInstance() {
        return act_Course_Single;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set first, ButterKnife binds it, and only then do setSize,
        // initiFragments and setConfigs touch the bound views.
        setContentView(R.layout.activity_course_single);

        int currentapiVersion = Build.VERSION.SDK_INT;

        // FLAG_SECURE stops this window from appearing in screenshots, screen recordings and
        // non-secure displays while the course content is shown.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Restore instance state
        if (savedInstanceState != null) {
            // These saved values are not applied here; onPostExecute applies them once a new
            // player exists.
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW);
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION);
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN);
        }
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//Rotate
        context = this;

        act_Course_Single = this;
        sharedPreference = new ClsSharedPreference(context);
        configs = new ArrayList<>();

        // The three lazy-load flags live in shared preferences, which outlast the activity, so
        // they are reset on every creation. Each tab then loads its file list on its first click.
        sharedPreference.SetStatusVideoFile(false);
        sharedPreference.SetStatusVoiceFile(false);
        sharedPreference.SetStatusPdfFile(false);
        setSize();
        dbAdapter = new DbAdapter(context);
        productUuid = getIntent().getStringExtra("product_uuid");

        // Keeps the display awake for the whole activity, not only during playback.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The same bandwidth meter feeds the adaptive track selection and the HTTP data source.
        // DefaultDataSourceFactory serves the local file URI used for decrypted videos, with HTTP
        // as its network fallback.
        bandwidthMeter = new DefaultBandwidthMeter();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        dataSourceFactory = new DefaultDataSourceFactory(this,
                bandwidthMeter, new DefaultHttpDataSourceFactory(
                Util.getUserAgent(this, getResources().getString(R.string.app_name)), bandwidthMeter));

        // The fragments are added to the pager before setConfigs runs; setConfigs only adjusts the
        // favourites row.
        initiFragments();
        setConfigs();
    }

    /**
     * The position is saved only when the player is in STATE_READY. A buffering, idle or ended
     * player is paused by nothing here and its position is not recorded.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {

            exoPlayer.setPlayWhenReady(false);
            time_video = String.valueOf(exoPlayer.getCurrentPosition());
            insert_watched_file();
        }
    }

    /**
     * Records the position if the video is ready, then releases any player regardless of its
     * state. Removing callbacks with a null token clears every pending slider advance on the
     * current handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
            exoPlayer.setPlayWhenReady(false);
            time_video = String.valueOf(exoPlayer.getCurrentPosition());
            insert_watched_file();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        handler_slider.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the config list that Splash holds. When entry 3 has type 4 and status 0, the
     * favourites row is hidden. If the list is null or shorter than four entries, the exception is
     * swallowed and the row keeps its current visibility.
     */
    private void setConfigs() {
        try {
            configs = Splash.CONFIGS;
            if (configs.get(3).getType() == 4) {
                if (configs.get(3).getStatus() == 0) {
                    rl_favfile.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every waiting state at once: the loading, retry and no-network panels.
     */
    public void remove_wait() {
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
    }

    public void show_wait() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Used by the fragments after a download finishes or a file is checked. Type 1 toggles the
     * video pair, 2 the voice pair and 3 the PDF pair; any other type changes nothing. For
     * example, (true, 3) shows rl_downloaded_pdf and hides ll_not_download_pdf.
     */
    public void show_downloaded_ornot(boolean pass, int type_file) {
        try {
            if (type_file == 1) {
                if (!pass) {
                    ll_downloaded.setVisibility(View.GONE);
                    ll_not_download.setVisibility(View.VISIBLE);
                } else {
                    ll_downloaded.setVisibility(View.VISIBLE);
                    ll_not_download.setVisibility(View.GONE);

                }

            } else if (type_file == 2) {
                if (!pass) {
                    rl_downloaded_voice.setVisibility(View.GONE);
                    ll_not_download_voice.setVisibility(View.VISIBLE);
                } else {
                    rl_downloaded_voice.setVisibility(View.VISIBLE);
                    ll_not_download_voice.setVisibility(View.GONE);

                }
            }
            if (type_file == 3) {
                if (pass) {
                    rl_downloaded_pdf.setVisibility(View.VISIBLE);
                    ll_not_download_pdf.setVisibility(View.GONE);

                } else {
                    rl_downloaded_pdf.setVisibility(View.GONE);
                    ll_not_download_pdf.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the panel from Global.NetworkConnection: the retry panel when a connection exists,
     * otherwise the no-network panel.
     */
    public void try_again() {
        if (Global.NetworkConnection())
            rlRetry.setVisibility(View.VISIBLE);
        else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the link and file id that the decrypt task and the watch record need, and stamps
     * start_date as the viewing start. The background task starts only when the encrypted file
     * exists in the video directory; otherwise only the header views change.
     */
    public void play_video(String file_link, String file_id) {
        try {
            fileLink = file_link;
            videoFileId = file_id;
            ll_downloaded.setVisibility(View.GONE);
            iv_shadowpdf.setVisibility(View.GONE);
            if (mExoPlayerView != null) {
                main_media_frame.setVisibility(View.VISIBLE);
            }
            main_media_frame.setBackgroundColor(getResources().getColor(R.color.black));
            ll_not_download.setVisibility(View.GONE);

            start_date = getCurrentTimeUsingCalendar();
            // Global.namefileEncrtput maps the link to the stored file name; doInBackground
            // rebuilds the same path from fileLink, so the two must agree.
            File mediaFile = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(file_link));

            if (mediaFile.exists()) {
                downloadTask = new DownloadFileAsync();
                downloadTask.execute("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decrypts the stored video into a temporary file and then plays it
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        /**
         * Streams the encrypted video through an AES/CTR CipherInputStream into the fixed temp
         * path File.vb, overwriting the previous temp video. CTR mode with no padding gives
         * plaintext of exactly the input length, so the byte count works as progress. Any
         * exception deletes the temp file, which makes onPostExecute show its error toast. The
         * result is always null.
         */
        @Override
        protected String doInBackground(String... arg0) {
            File inFile = new File(Global.GET_DIRECTORY_FILE_VIDEO + "/" + Global.namefileEncrtput(fileLink));

            File outFile = new File(Global.GET_DIRECTORY_FILE_VIDEO_TEMP + "/" + "File.vb"); // make temp
            try {
                FileInputStream fin = null;
                FileOutputStream fos;
                try {
                    fin = new FileInputStream(inFile);
                    fos = new FileOutputStream(outFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    fos = null;
                }


                // CTR decryption needs the same key and IV that were used when the file was
                // encrypted; with a different pair the output is unreadable bytes rather than an
                // error.
                IvParameterSpec ivParameterSpec = new IvParameterSpec("0000000000000000".getBytes());//iv

                SecretKeySpec secret_key = new SecretKeySpec(Global.key_file.getBytes(), "AES");

                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secret_key, ivParameterSpec);
                CipherInputStream ois = new CipherInputStream(fin, cipher);
                int read;
                // The file length is the denominator for the progress percentage; total is a long
                // so total * 100 cannot overflow for large files.
                int lenghtOfFile = (int) inFile.length();
                long total = 0;
                try {
                    // With a 1 MB buffer, each read usually yields one progress update, so a large
                    // file sends about one update per megabyte.
                    byte[] buffer = new byte[1024 * 1024]; // 1mb buffer
                    while ((read = ois.read(buffer)) != -1) {
                        total += read;
                        // Example: for a 3 MB file, after the first 1 MB chunk total is 1048576,
                        // so the result is 1048576 * 100 / 3145728 = 33, and the dialog shows 33.
                        int a = (int) ((total * 100) / lenghtOfFile);
                        publishProgress("" + a);

                        fos.write(buffer, 0, read);
                    }
                } finally {
                    ois.close();
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                outFile.delete();
            }
            return null;
        }

        /**
         * If the task was cancelled, AsyncTask calls onCancelled instead, so no player is built.
         * On success it shows the frame and favourites row, then calls setConfigs again so a
         * disabled favourites feature hides the row. It recreates the fullscreen dialog and button
         * handlers and releases any old player before building a new one on the temp file.
         */
        @Override
        protected void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            File outFile_mp4 = new File(Global.GET_DIRECTORY_FILE_VIDEO_TEMP + "/" + "File.vb");

            if (outFile_mp4.exists()) {
                main_media_frame.setVisibility(View.VISIBLE);
                //show favorit file row if the file exist

                rl_favfile.setVisibility(View.VISIBLE);
                setConfigs();

                if (mExoPlayerView == null) {
                    // The player view is looked up once and then kept, because in fullscreen it is
                    // moved out of the layout where findViewById would search for it.
                    mExoPlayerView = findViewById(R.id.video_player);
                }
                setSize();
                initFullscreenDialog();
                initFullscreenButton();

                videoSource = new ExtractorMediaSource(Uri.fromFile(outFile_mp4), dataSourceFactory, new DefaultExtractorsFactory(), new Handler(), null);
                LoadControl loadControl = new DefaultLoadControl();
                if (exoPlayer != null)
                    exoPlayer.release();
                exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);

                mExoPlayerView.setPlayer(exoPlayer); // Set the player to the view.
                exoPlayer.prepare(videoSource); // Prepare the player with the source.
                exoPlayer.setPlayWhenReady(true);
                // Restore Fullscreen progress
                boolean haveResumePosition = mResumeWindow != C.INDEX_UNSET;
                if (haveResumePosition) {
                    mExoPlayerView.getPlayer().seekTo(mResumeWindow, mResumePosition);
                }

                // Re-enters fullscreen after a restore: the view is detached from its current
                // parent before being added to the dialog, since a view can have only one parent.
                if (mExoPlayerFullscreen) {
                    ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
                    mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_skrink));
                    mFullScreenDialog.show();
                }

            } else {
                // Shown when the temp file is missing after decryption, for example after the
                // failure path deleted it.
                Toast.makeText(context, "مشکل در تجزیه فایل", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Progress arrives as a string from publishProgress and is parsed back to an int for the 0
         * to 100 bar.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }

        /**
         * The dialog runs on a 0 to 100 scale. The negative button cancels the task and closes the
         * whole activity. setCancelable(true) lets a back press dismiss the dialog without
         * cancelling the task, so decryption continues and playback still starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("در حال آماده سازی پخش ویدئو ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DownloadFileAsync.this.cancel(true);
                    finish();
                }
            });
            mProgressDialog.show();
        }
    }

    /**
     * Fullscreen host for the player. Its back press first moves the player back inline through
     * closeFullscreenDialog, then lets super dismiss the dialog. A new dialog is built each time
     * onPostExecute runs.
     */
    private void initFullscreenDialog() {

        mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            public void onBackPressed() {
                if (mExoPlayerFullscreen) {
                    closeFullscreenDialog();
                }
                super.onBackPressed();
            }
        };
    }

    /**
     * Finds the custom fullscreen icon, fullscreen button and play button inside the player's
     * controller layout by id, so those ids must exist in that layout. The fullscreen button
     * toggles on mExoPlayerFullscreen. The play button is overridden so the video does not start
     * while PlayerService runs.
     */
    private void initFullscreenButton() {
        try {
            PlaybackControlView controlView = mExoPlayerView.findViewById(R.id.exo_controller);
            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
            exo_play = controlView.findViewById(R.id.exo_play);
            mFullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mExoPlayerFullscreen) {
                        openFullscreenDialog();
                    } else {
                        closeFullscreenDialog();
                    }
                }
            });
            // ask to stop the audio player before playing the video
            exo_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isMyServiceRunning(PlayerService.class)) {
                        showdialog_stop();
                    } else {
                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the services reported by ActivityManager and compares fully qualified class names. On
     * newer Android versions getRunningServices reports only the caller's own services, which
     * still covers PlayerService.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the player view, the rotate button and the fullscreen favourites row out of the
     * activity layout and into the dialog. Each view is first removed from its current parent,
     * since addContentView throws for a view that already has one. The layout params are then cast
     * to FrameLayout params to pin the rotate button left and the favourites row right with medium
     * padding margins.
     */
    private void openFullscreenDialog() {
        try {
            iv_screen_rotate.setVisibility(View.VISIBLE);
            rl_favfile_fullScreen.setVisibility(View.VISIBLE);
            ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
            ((ViewGroup) iv_screen_rotate.getParent()).removeView(iv_screen_rotate);
            ((ViewGroup) rl_favfile_fullScreen.getParent()).removeView(rl_favfile_fullScreen);
            mFullScreenDialog.addContentView(mExoPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenDialog.addContentView(iv_screen_rotate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFullScreenDialog.addContentView(rl_favfile_fullScreen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) iv_screen_rotate.getLayoutParams();
            layoutParams1.setMargins((int) context.getResources().getDimension(R.dimen.padding_medium),
                    (int) context.getResources().getDimension(R.dimen.padding_medium),
                    (int) context.getResources().getDimension(R.dimen.padding_medium),
                    (int) context.getResources().getDimension(R.dimen.padding_medium));
            layoutParams1.gravity = Gravity.LEFT;

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_favfile_fullScreen.getLayoutParams();
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen.padding_medium),
                    (int) context.getResources().getDimension(R.dimen.padding_medium),
                    (int) context.getResources().getDimension(R.dimen.padding_medium),
                    (int) context.getResources().getDimension(R.dimen.padding_medium));
            layoutParams.gravity = Gravity.RIGHT;
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_skrink));
            // This flag drives the fullscreen button toggle, the dialog's back handling and the
            // restore in onPostExecute.
            mExoPlayerFullscreen = true;
            mFullScreenDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to portrait if landscape was requested, then puts only the player view back into
     * main_media_frame. The rotate button and favourites row stay inside the dialog, only hidden;
     * the next open detaches them from wherever they are.
     */
    private void closeFullscreenDialog() {
        try {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//Rotate
            }
            iv_screen_rotate.setVisibility(View.GONE);
            rl_favfile_fullScreen.setVisibility(View.GONE);
            ((ViewGroup) mExoPlayerView.getParent()).removeView(mExoPlayerView);
            ((FrameLayout) findViewById(R.id.main_media_frame)).addView(mExoPlayerView);
            mExoPlayerFullscreen = false;
            mFullScreenDialog.dismiss();
            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_expand));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the header block to half of the value from Global.getSizeScreen; for example, 1920
     * gives a height of 960. It runs in onCreate and again before each video starts.
     */
    public void setSize() {
        try {
            ViewGroup.LayoutParams params = rl_Main.getLayoutParams();

            params.height = Global.getSizeScreen(context) / 2;
            rl_Main.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when a file is selected in a fragment. It stores the file metadata, then takes one of
     * two paths. If the price is inactive and is "-1" or "-3", it shows all three panels locked.
     * Otherwise it sets the label and icon for the price, stops any ready video while recording
     * its position, and reveals only the panel for type_file.
     */
    public void change_view(boolean pass, int index, int type_file, String course_image, String train_image
            , String course_id, String train_id, String course_name, String train_name, String time,
                            String file_id, String filename, String fileimage, String price,
                            boolean active_price, String course_price) {
        this.courseImage = course_image;
        this.trainImage = train_image;
        this.courseId = course_id;
        this.trainId = train_id;
        this.courseName = course_name;
        this.trainName = train_name;
        this.fileId = file_id;
        this.price = price;
        this.active_price = active_price;
        this.course_price = course_price;
        try {
            // Example: active_price false with price "-3" takes this locked layout; active_price
            // true with price "-3" goes to the else path and gets the not-purchasable label
            // instead.
            if ((!active_price && price.equals("-1")) || (!active_price && price.equals("-3"))) {
                rlVideo.setVisibility(View.VISIBLE);
                rlVoice.setVisibility(View.VISIBLE);
                rlPdf.setVisibility(View.VISIBLE);
                ll_downloaded.setVisibility(View.GONE);
                ll_not_download.setVisibility(View.VISIBLE);
                ll_not_download_pdf.setVisibility(View.VISIBLE);
                ll_not_download_voice.setVisibility(View.VISIBLE);
                rl_downloaded_pdf.setVisibility(View.GONE);
                rl_downloaded_voice.setVisibility(View.GONE);
                tv_download.setText(getResources().getString(R.string.download_file));
                tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_white_14dp, 0);
                tv_download_pdf.setText(getResources().getString(R.string.download_file));
                tv_download_pdf.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_white_14dp, 0);
                tv_download_voice.setText(getResources().getString(R.string.download_file));
                tv_download_voice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_white_14dp, 0);
                // The same cover image goes into all three panels so that whichever panel is
                // visible shows it. Corners are rounded by 15 pixels, and the disk cache keeps
                // both the source and the transformed image.
                Glide.with(context)
                        .load(sharedPreference.get_file_url() + fileimage)
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .transition(withCrossFade())
                        .apply(bitmapTransform(new RoundedCorners(15)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_cover);

                Glide.with(context)
                        .load(sharedPreference.get_file_url() + fileimage)
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .transition(withCrossFade())
                        .apply(bitmapTransform(new RoundedCorners(15)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_cover_voice);
                Glide.with(context)
                        .load(sharedPreference.get_file_url() + fileimage)
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .transition(withCrossFade())
                        .apply(bitmapTransform(new RoundedCorners(15)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_cover_Pdf);
            } else {
                // Inside the else path "-1" and "-3" still mean no purchase, but the layout
                // follows the file type instead of showing all panels. "-2" and "0" get the
                // download label, and any other price gets the buy label.
                if (price.equals("-1") || price.equals("-3")) {
                    tv_download.setText("غیر قابل خرید");
                    tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_white_14dp, 0);

                    tv_download_pdf.setText("غیر قابل خرید");
                    tv_download_pdf.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_white_14dp, 0);

                    tv_download_voice.setText("غیر قابل خرید");
                    tv_download_voice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_white_14dp, 0);
                } else {
                    if (price.equals("-2") || price.equals("0")) {
                        tv_download.setText(getResources().getString(R.string.download_file));
                        tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file_download_white_14dp, 0);

                        tv_download_pdf.setText(getResources().getString(R.string.download_file));
                        tv_download_pdf.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file_download_white_14dp, 0);

                        tv_download_voice.setText(getResources().getString(R.string.download_file));
                        tv_download_voice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file_download_white_14dp, 0);

                    } else {
                        tv_download.setText(getResources().getString(R.string.buy_file));
                        tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coins_white_14dp, 0);

                        tv_download_pdf.setText(getResources().getString(R.string.buy_file));
                        tv_download_pdf.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coins_white_14dp, 0);

                        tv_download_voice.setText(getResources().getString(R.string.buy_file));
                        tv_download_voice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coins_white_14dp, 0);

                    }
                }
                // These two values are used by the favourites dialog; they are only updated on
                // this path.
                fileName = filename;
                fileImage = fileimage;

                // A ready video is paused, its position recorded and rewound, and the frame hidden
                // before another file's panel is shown.
                if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
                    exoPlayer.setPlayWhenReady(false);
                    time_video = String.valueOf(exoPlayer.getCurrentPosition());
                    insert_watched_file();
                    exoPlayer.seekTo(0);
                    if (mExoPlayerView != null) {
                        main_media_frame.setVisibility(View.GONE);
                    }
                }
                // If the player is still ready, stop(true) also resets it and drops its media
                // source, so no frame of the old video remains.
                if (exoPlayer != null) {
                    if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
                        exoPlayer.seekTo(0);
                        exoPlayer.stop(true);
                    }
                }
                rl_favfile.setVisibility(View.GONE);
                fileIndex = index;
                fileType = type_file;
                Glide.with(context)
                        .load(sharedPreference.get_file_url() + fileimage)
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .transition(withCrossFade())
                        .apply(bitmapTransform(new RoundedCorners(15)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_cover);

                Glide.with(context)
                        .load(sharedPreference.get_file_url() + fileimage)
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .transition(withCrossFade())
                        .apply(bitmapTransform(new RoundedCorners(15)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_cover_voice);
                Glide.with(context)
                        .load(sharedPreference.get_file_url() + fileimage)
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .transition(withCrossFade())
                        .apply(bitmapTransform(new RoundedCorners(15)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_cover_Pdf);
                // Video selection hides the slider and inline player and shows the cover with its
                // shadow. If the file is not downloaded, any player is stopped as well.
                if (type_file == 1) {
                    main_media_frame.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    iv_shadowpdf.setVisibility(View.VISIBLE);
                    rlLp_slider.setVisibility(View.GONE);

                    if (pass) {
                        ll_downloaded.setVisibility(View.VISIBLE);
                        ll_not_download.setVisibility(View.GONE);
                    } else {
                        if (exoPlayer != null)
                            exoPlayer.stop();
                        ll_downloaded.setVisibility(View.GONE);
                        ll_not_download.setVisibility(View.VISIBLE);
                    }
                } else if (type_file == 2) {
                    rlVoice.setVisibility(View.VISIBLE);
                    rlLp_slider.setVisibility(View.GONE);

                    if (pass) {
                        rl_downloaded_voice.setVisibility(View.VISIBLE);
                        ll_not_download_voice.setVisibility(View.GONE);
                    } else {
                        rl_downloaded_voice.setVisibility(View.GONE);
                        ll_not_download_voice.setVisibility(View.VISIBLE);
                    }
                } else if (type_file == 3) {
                    rlPdf.setVisibility(View.VISIBLE);
                    rlLp_slider.setVisibility(View.GONE);
                    if (pass) {
                        rl_downloaded_pdf.setVisibility(View.VISIBLE);
                        ll_not_download_pdf.setVisibility(View.GONE);
                    } else {
                        rl_downloaded_pdf.setVisibility(View.GONE);
                        ll_not_download_pdf.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the slider items and ends the loading state. An empty list hides the collapsing
     * toolbar; otherwise the slider is built and starts auto-advancing. The list is kept so the
     * tab handlers can decide whether to show the toolbar.
     */
    public void get_slider(List<Obj_Slider> list) {
        rlLoading.setVisibility(View.GONE);
        listSlider = list;
        if (list.size() == 0) {
            toolbar_layout.setVisibility(View.GONE);
        } else {
            toolbar_layout.setVisibility(View.VISIBLE);
            initSlider(list);
        }
    }

    /**
     * Highlights one tab: its text and underline get colorPrimary, the others turn gray and
     * transparent, and the matching color panel appears. rl_dec shows only for the description
     * tab. Both branches of the SDK check set identical values, so any change to a tab's look must
     * be made in both.
     */
    public void ChangeBtn(TextView button) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (button == tv_description) {
                    tv_description.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_video.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_voice.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_Pdf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    view_description.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_video.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.transparent));

                    view_description.setVisibility(View.VISIBLE);
                    rl_pdf_color.setVisibility(View.GONE);
                    rl_video_color.setVisibility(View.GONE);
                    rl_voice_color.setVisibility(View.GONE);
                    rl_dec.setVisibility(View.VISIBLE);
                } else if (button == tv_video) {
                    tv_description.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_video.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_voice.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_Pdf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    view_description.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setVisibility(View.VISIBLE);
                    rl_pdf_color.setVisibility(View.GONE);
                    rl_video_color.setVisibility(View.VISIBLE);
                    rl_voice_color.setVisibility(View.GONE);
                    rl_dec.setVisibility(View.GONE);
                } else if (button == tv_voice) {
                    tv_description.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_video.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_voice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_Pdf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    view_description.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.transparent));

                    rl_pdf_color.setVisibility(View.GONE);
                    rl_video_color.setVisibility(View.GONE);
                    rl_voice_color.setVisibility(View.VISIBLE);
                    rl_dec.setVisibility(View.GONE);
                    view_voice.setVisibility(View.VISIBLE);

                } else if (button == tv_Pdf) {
                    tv_description.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_video.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_voice.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    tv_Pdf.setTextColor(getResources().getColor(R.color.colorPrimary));

                    view_description.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_Pdf.setVisibility(View.VISIBLE);
                    rl_pdf_color.setVisibility(View.VISIBLE);
                    rl_video_color.setVisibility(View.GONE);
                    rl_voice_color.setVisibility(View.GONE);
                    rl_dec.setVisibility(View.GONE);
                }
            } else {
                if (button == tv_description) {
                    tv_description.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_video.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_voice.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_Pdf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    view_description.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_video.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.transparent));

                    view_description.setVisibility(View.VISIBLE);
                    rl_pdf_color.setVisibility(View.GONE);
                    rl_video_color.setVisibility(View.GONE);
                    rl_voice_color.setVisibility(View.GONE);
                    rl_dec.setVisibility(View.VISIBLE);

                } else if (button == tv_video) {
                    tv_description.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_video.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_voice.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_Pdf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    view_description.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setVisibility(View.VISIBLE);
                    rl_pdf_color.setVisibility(View.GONE);
                    rl_video_color.setVisibility(View.VISIBLE);
                    rl_voice_color.setVisibility(View.GONE);
                    rl_dec.setVisibility(View.GONE);
                } else if (button == tv_voice) {
                    tv_description.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_video.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_voice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_Pdf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    view_description.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.transparent));
                    rl_pdf_color.setVisibility(View.GONE);
                    rl_video_color.setVisibility(View.GONE);
                    rl_voice_color.setVisibility(View.VISIBLE);
                    rl_dec.setVisibility(View.GONE);
                    view_voice.setVisibility(View.VISIBLE);
                } else if (button == tv_Pdf) {
                    tv_description.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_video.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                    tv_voice.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

                    tv_Pdf.setTextColor(getResources().getColor(R.color.colorPrimary));
                    view_description.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_video.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_voice.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_Pdf.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view_Pdf.setVisibility(View.VISIBLE);
                    rl_pdf_color.setVisibility(View.VISIBLE);
                    rl_video_color.setVisibility(View.GONE);
                    rl_voice_color.setVisibility(View.GONE);
                    rl_dec.setVisibility(View.GONE);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats the current local time as a 19-character year-month-day hour:minute:second string.
     * Locale.US keeps the digits ASCII whatever the device language.
     */
    public String getCurrentTimeUsingCalendar() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(date);
    }

    /**
     * Saves one viewing of the current video: its id, the user uuid, the position in time_video,
     * type "1", and the play_video start time with a fresh end time. The record goes into the
     * local database and the same values go to the video fragment's send_watch. The three
     * course-list flags are cleared so those lists reload. An exception at any step skips the
     * remaining steps.
     */
    public void insert_watched_file() {
        try {
            dbAdapter.open();
            Obj_ViewFile objViewFile = new Obj_ViewFile();
            end_date = getCurrentTimeUsingCalendar();
            objViewFile.setId_file(videoFileId);
            objViewFile.setId_user(sharedPreference.get_uuid());
            objViewFile.setTime(time_video);
            objViewFile.setType_file("1");// 1 == video 2== voice 3== pdf
            objViewFile.setStart_date(start_date);
            objViewFile.setEnd_date(end_date);
            dbAdapter.INSERT_ViewFile(objViewFile);
            dbAdapter.close();
            videoFragment.send_watch(videoFileId, time_video, start_date, end_date);
            sharedPreference.set_list_course_all(false);
            sharedPreference.set_list_course_doing(false);
            sharedPreference.set_list_course_complete(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSlider(final List<Obj_Slider> listSlider) {
        try {
            ImageSlideAdapter imageSlideAdapter = new ImageSlideAdapter(context, listSlider);
            imageSlideAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            mViewPager.setOnPageChangeListener(new Act_Course_Single.PageChangeListener());

            // Stops auto-advance while the finger moves, and on release restarts it after the
            // longer 10 second delay. requestDisallowInterceptTouchEvent keeps the scrolling
            // parent from taking horizontal swipes. Returning false lets the pager still handle
            // the swipe itself.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            if (handler_slider != null && !stopSliding) {
                                stopSliding = true;
                                handler_slider.removeCallbacks(animateViewPager);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            if (listSlider != null && listSlider.size() != 0) {
                                stopSliding = false;
                                handler_slider.removeCallbacks(animateViewPager);
                                // runnable swaps in a fresh handler and runnable, so the
                                // removeCallbacks just before it is what cancels the previous
                                // pending advance.
                                runnable(listSlider.size());
                                handler_slider.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);

                            }
                            break;
                    }
                    return false;
                }
            });
            // The circle indicator follows the pager's adapter, so it is attached after
            // setAdapter.
            mViewPager.setAdapter(new ImageSlideAdapter(context, listSlider));
            indicator.setViewPager(mViewPager);
            /*
             * After setting the adapter use the timer
             */
            handler_slider.removeCallbacks(animateViewPager);
            runnable(listSlider.size());
            handler_slider.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new handler and a self-reposting runnable that advances one page every 5 seconds.
     * From the last page it jumps to page 0 without animation; for size 3 the pages go 0, 1, 2, 0.
     * The runnable stops rescheduling once stopSliding is true.
     */
    public void runnable(final int size) {

        handler_slider = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
                    if (mViewPager.getCurrentItem() == size - 1) {
                        mViewPager.setCurrentItem(0);
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                    handler_slider.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }

    /**
     * The order in which fragments are added fixes the pager indexes that the tab handlers use.
     * Each file fragment gets the product uuid, its type number and this activity for callbacks.
     * An offscreen limit of 3 keeps all four pages alive, so loaded lists and their state survive
     * tab switches.
     */
    public void initiFragments() {
        try {
            Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
            adapter.addFragments(descriptionFragment);
            descriptionFragment.set_uuid_typefile(productUuid);
            adapter.addFragments(videoFragment);
            videoFragment.set_uuid_typefile(productUuid, 1, Act_Course_Single.this);

            adapter.addFragments(voiceFragment);
            voiceFragment.set_uuid_typefile(productUuid, 2, Act_Course_Single.this);
            adapter.addFragments(pdfFragment);
            pdfFragment.set_uuid_typefile(productUuid, 3, Act_Course_Single.this);

            pager.setAdapter(adapter);
            pager.setCurrentItem(0, false);
            pager.setOffscreenPageLimit(3);
            ChangeBtn(tv_description);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when play is pressed while PlayerService runs. OK sends the stop action to the service
     * through startService and then resumes the video. Cancel only closes the dialog and leaves
     * the video paused.
     */
    private void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(context, PlayerService.class);
                    intent.setAction("garvidor.company.practicalmanagement.component.action.stopservicep");
                    startService(intent);
                }
                if (exoPlayer != null)
                    exoPlayer.setPlayWhenReady(true);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();

            }
        });

        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Finishes directly and skips the player handling in onBackPressed. onPause and onDestroy
     * still record the position if the video was ready.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Toggles between sensor portrait and sensor landscape; it is reachable from fullscreen, where
     * the button is visible.
     */
    @OnClick(R.id.iv_screen_rotate)
    public void screen_rotate() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//Rotate
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//Rotate
    }

    /**
     * Switching to the description tab fully stops a ready video: it records the position,
     * releases the player and cancels the decrypt task. A player that is not ready is left alive
     * and is only checked again just below. Afterwards the media panels are hidden and the slider
     * is shown if it has items.
     */
    @OnClick(R.id.tv_description)
    public void tv_description(View view) {
        rl_favfile.setVisibility(View.GONE);

        if (exoPlayer != null) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                exoPlayer.setPlayWhenReady(false);
                time_video = String.valueOf(exoPlayer.getCurrentPosition());
                insert_watched_file();
                exoPlayer.seekTo(0);
                exoPlayer.release();
                exoPlayer = null;
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
            }
        }
        ChangeBtn(tv_description);
        pager.setCurrentItem(0);
        rlVideo.setVisibility(View.GONE);
        rlPdf.setVisibility(View.GONE);
        rlVoice.setVisibility(View.GONE);

        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
            exoPlayer.setPlayWhenReady(false);
            time_video = String.valueOf(exoPlayer.getCurrentPosition());
            insert_watched_file();
            exoPlayer.seekTo(0);
            if (mExoPlayerView != null) {
                main_media_frame.setVisibility(View.GONE);
            }
        }
        if (listSlider == null || listSlider.size() == 0) {
            toolbar_layout.setVisibility(View.GONE);
        } else {
            toolbar_layout.setVisibility(View.VISIBLE);
            rlLp_slider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The video list loads only on the first click after onCreate reset its flag. Unlike the other
     * tabs, this one leaves the player running and hides only the voice and PDF panels.
     */
    @OnClick(R.id.tv_video)
    public void tv_video(View view) {
        ChangeBtn(tv_video);
        pager.setCurrentItem(1);
        if (!sharedPreference.getStatusVideoFile()) {
            sharedPreference.SetStatusVideoFile(true);
            videoFragment.initi_fileList();
        }
        rlPdf.setVisibility(View.GONE);
        rlVoice.setVisibility(View.GONE);

        if (listSlider == null || listSlider.size() == 0) {
            toolbar_layout.setVisibility(View.GONE);
        } else {
            toolbar_layout.setVisibility(View.VISIBLE);
            rlLp_slider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stops a ready video the same way as the description tab, then loads the voice list on its
     * first click. It hides the video and PDF panels.
     */
    @OnClick(R.id.tv_voice)
    public void tv_voice(View view) {
        rl_favfile.setVisibility(View.GONE);

        if (exoPlayer != null) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                exoPlayer.setPlayWhenReady(false);
                time_video = String.valueOf(exoPlayer.getCurrentPosition());
                insert_watched_file();
                exoPlayer.seekTo(0);
                exoPlayer.release();
                exoPlayer = null;
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
            }
        }
        ChangeBtn(tv_voice);
        pager.setCurrentItem(2);
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
            exoPlayer.setPlayWhenReady(false);
            time_video = String.valueOf(exoPlayer.getCurrentPosition());
            insert_watched_file();
            exoPlayer.seekTo(0);
            if (mExoPlayerView != null) {
                main_media_frame.setVisibility(View.GONE);
            }

        }
        if (!sharedPreference.getStatusVoiceFile()) {
            sharedPreference.SetStatusVoiceFile(true);
            voiceFragment.initi_fileList();
        }
        rlVideo.setVisibility(View.GONE);
        rlPdf.setVisibility(View.GONE);
        if (listSlider == null || listSlider.size() == 0) {
            toolbar_layout.setVisibility(View.GONE);
        } else {
            toolbar_layout.setVisibility(View.VISIBLE);
            rlLp_slider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same stop sequence as the other non-video tabs, followed by a one-time load of the PDF list
     * and hiding of the video and voice panels.
     */
    @OnClick(R.id.tv_Pdf)
    public void tv_Pdf(View view) {
        rl_favfile.setVisibility(View.GONE);

        if (exoPlayer != null) {
            if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                exoPlayer.setPlayWhenReady(false);
                time_video = String.valueOf(exoPlayer.getCurrentPosition());
                insert_watched_file();
                exoPlayer.seekTo(0);
                exoPlayer.release();
                exoPlayer = null;
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
            }
        }
        ChangeBtn(tv_Pdf);
        pager.setCurrentItem(3);
        if (!sharedPreference.getStatusPdfFile()) {
            sharedPreference.SetStatusPdfFile(true);
            pdfFragment.initi_fileList();
        }
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
            exoPlayer.setPlayWhenReady(false);
            time_video = String.valueOf(exoPlayer.getCurrentPosition());
            insert_watched_file();
            exoPlayer.seekTo(0);
            if (mExoPlayerView != null) {
                main_media_frame.setVisibility(View.GONE);
            }

        }
        rlVideo.setVisibility(View.GONE);
        rlVoice.setVisibility(View.GONE);
        if (listSlider == null || listSlider.size() == 0) {
            toolbar_layout.setVisibility(View.GONE);
        } else {
            toolbar_layout.setVisibility(View.VISIBLE);
            rlLp_slider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by all download labels and not-downloaded prompts. Price "-1" shows a toast: one
     * message when active_price is set, another when the course price is "-1", and nothing
     * otherwise. Price "-3" shows its own toast. Any other price asks the fragment for fileType to
     * insert the selected item; fileType 0, before any selection, does nothing.
     */
    @OnClick({R.id.tv_download, R.id.tv_download_pdf, R.id.tv_download_voice
            , R.id.ll_not_download, R.id.ll_not_download_pdf, R.id.ll_not_download_voice})
    public void tv_download() {
        if (price.equals("-1")) {
            if (active_price) {
                Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
            } else if (course_price.equals("-1")) {
                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (price.equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
            } else {
                if (fileType == 1) {
                    videoFragment.insertFile(null, fileIndex);
                } else if (fileType == 2) {
                    voiceFragment.insertFile(null, fileIndex);
                } else if (fileType == 3) {
                    pdfFragment.insertFile(null, fileIndex);
                }
            }
        }
    }

    /**
     * Pauses the video and opens Dialog_FavFile with the current position and total duration in
     * milliseconds, plus the file, course and trainer metadata, with type 1 for video. With no
     * player the exception is caught and nothing opens.
     */
    @OnClick({R.id.tv_favfile, R.id.tv_favfile_fullScreen})
    public void tv_favfile() {
        try {
            pause_videoplayer = true;
            exoPlayer.setPlayWhenReady(false);
            String time_video = String.valueOf(exoPlayer.getCurrentPosition());
            String final_time_video = String.valueOf(exoPlayer.getDuration());

            Intent intent = new Intent(context, Dialog_FavFile.class);
            intent.putExtra("time_file", time_video);
            intent.putExtra("final_time_file", final_time_video);

            intent.putExtra("link_file", fileLink);
            intent.putExtra("name_file", fileName);
            intent.putExtra("id_file", fileId);
            intent.putExtra("course_name", courseName);
            intent.putExtra("id_course", courseId);
            intent.putExtra("train_name", trainName);
            intent.putExtra("id_train", trainId);
            intent.putExtra("type_file", 1);
            intent.putExtra("train_img", trainImage);
            intent.putExtra("course_img", courseImage);
            intent.putExtra("img_file", fileImage);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both retry controls ask the description fragment to load its data again.
     */
    @OnClick({R.id.tv_all_tryconnection, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        descriptionFragment.initi();
    }


    /**
     * All three callbacks are empty, so page changes, including manual swipes, do not affect the
     * auto-advance timer; only the touch listener does.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

        }
    }
}
