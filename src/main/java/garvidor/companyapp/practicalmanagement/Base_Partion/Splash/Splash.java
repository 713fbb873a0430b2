/*
 * Startup screen that loads remote configuration, then sends the user to the main screen, to the
 * offline screen or into a logout. onCreate wires the views, injection, a bootstrap Retrofit
 * client, the local database and an endlessly scrolling background, then calls getConfig.
 * getConfig fetches the application config through apiInterface; on success it replaces
 * Global.BASE_URL, rebuilds the Dagger components and re-injects retrofitInterface. Otherwise it
 * fills the static CONFIGS with placeholders, and in both cases it continues to getSortConfigs.
 * getSortConfigs stores the static ser_sortConfigs and opens Act_Main after a delay, or on 401 and
 * 409 wipes local tables and starts the logout flow, whose outcomes all clear the stored session
 * and restart this screen in a fresh task.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Splash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Act_Setting;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Network.ApplicationModule;
import garvidor.companyapp.practicalmanagement.Network.DaggerApplicationComponent;
import garvidor.companyapp.practicalmanagement.Network.DaggerNetComponent;
import garvidor.companyapp.practicalmanagement.Network.NetComponent;
import garvidor.companyapp.practicalmanagement.Network.NetModule;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

/**
 * The logout callbacks below come from UnauthorizedView; here they all finish the same way, by
 * clearing the session and relaunching Splash.
 */
public class Splash extends AppCompatActivity implements UnauthorizedView {
    /**
     * Milliseconds the background takes to scroll one screen height; it is also the timer period,
     * so one new background image is appended per screen scrolled.
     */
    public static final int ANIMATION_DURATION = 20000;
    /**
     * Number of screen heights the background strip spans. With a 1920 px screen, clmain becomes
     * 19,200,000 px tall and scrolls up by that amount over 200,000,000 ms, which is 1920 px every
     * 20,000 ms; the product still fits in an int.
     */
    public static final int ANIMATION_COUNT   = 10000;
    /**
     * Shared across the app through the class: either the server's config list or, on any failure,
     * 23 placeholder entries with types 1 to 23 and status 0; each fill clears it first, so
     * entries never pile up across retries.
     */
    public static final List<Obj_Configs> CONFIGS          = new ArrayList<>();
    /**
     * Set from a 200 sort-config response just before the delayed jump to Act_Main, so the next
     * screen can read it statically.
     */
    public static       Ser_SortConfigs   ser_sortConfigs;
    public               ClsSharedPreference          sharedPreference;
    public               DbAdapter                    dbAdapter;
    /**
     * Filled in onCreate from the application's component and again after getConfig rebuilds the
     * components; getSortConfigs, Logout and SetLogOut all call through whichever instance was
     * injected last.
     */
    @Inject
    public               RetrofitApiInterface         retrofitInterface;
    public               Context                      context;
    public               CompositeDisposable          disposable;
    public               NetComponent                 mNetComponent;
    public               Dialog_Custom                Dialog_CustomeInst;
    /**
     * Built from the BASE_URL field by createRetrofit and used only for the config request, so
     * that request never depends on Global.BASE_URL.
     */
    public               RetrofitApiInterface         apiInterface;
    /**
     * Created in setupAnimation and cancelled in onDestroy to stop appending background images.
     */
    public               Timer                        timer;
    /**
     * Holds the delayed navigation to Act_Main; onDestroy removes its pending callbacks so that
     * navigation does not fire after the screen is gone.
     */
    private final        Handler                      splashHandler             = new Handler();
    /**
     * Used only by createRetrofit for the bootstrap config call. The server's answer then replaces
     * Global.BASE_URL. Retrofit requires the trailing slash. The system property
     * practicalmanagement.base_url points it at another server (the stand-in on this machine).
     */
    public               final String                 BASE_URL                  = System.getProperty("practicalmanagement.base_url", "https://panel.example/api/");
    /**
     * Request codes passed to requestPermissions so the write and read requests can be told apart
     * in a result callback.
     */
    public final         int                          PERMISSION_WRITE_REQUEST_CODE    = 1;
    public final         int                          PERMISSION_READ_REQUEST_CODE     = 3;
    /**
     * Delay in milliseconds between a successful sort-config answer and opening Act_Main.
     */
    public static        int                          SPLASH_TIME_OUT           = 2000;
    @BindView(R.id.tv_version)
    public TextView      tv_version;
    @BindView(R.id.rlLoading)
    public RelativeLayout        rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout        rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout        rlRetry;
    @BindView(R.id.cl_main)
    public LinearLayout    clmain;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to every view this
        // activity inflates.
        super.attachBaseContext((new CalligraphyContextWrapper(newBase)));
    }

/**
 * Asks for read first and write second, one per call; the three cached directories are deleted
 * only when both permissions are already granted, so a call that has to request a permission
 * deletes nothing.
 */
private void Permission() {
        if (!checkPermissionReadEx()) {
            requestPermissionReadEx();
        } else {
            if (!checkPermissionWriteEx()) {
                requestPermissionWriteEx();
            } else {
                Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO));
                Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_CHANNEL));
            }
        }
    }
    private void requestPermissionWriteEx()
    {
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_WRITE_REQUEST_CODE);
    }
    private void requestPermissionReadEx()
    {
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},PERMISSION_READ_REQUEST_CODE);
    }
    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is currently granted; any other result counts
     * as denied.
     */
    private boolean    checkPermissionWriteEx()
    {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        } else
        {
            return false;
        }
    }
    /**
     * Same check as checkPermissionWriteEx, for READ_EXTERNAL_STORAGE.
     */
    private boolean    checkPermissionReadEx()
    {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Entry point of the startup chain, also rerun by the retry buttons; exceptions thrown while
     * starting the request are only printed, but the callbacks run later and are outside this try.
     */
    private void getConfig() {
        try {
            // The connectivity check decides between the config request and the offline screen; no
            // request is made when it fails.
            if (Global.NetworkConnection()) {
                rlNoWifi.setVisibility(View.GONE);
                rlRetry.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
                apiInterface.getConfig("YOUR_APP_ID",1).enqueue(new Callback<Ser_ApplicationConfig>() {
                    @Override
                    public void onResponse(Call<Ser_ApplicationConfig> call, Response<Ser_ApplicationConfig> response) {
                        // Any non-200 code skips the server configs and falls through to the 23
                        // placeholders below, then still moves on to the sort config.
                        if (response.code() == 200) {
                            // A 200 whose status is not 1 shows the server message and closes the
                            // screen; the return skips getSortConfigs, so nothing else is loaded.
                            if (response.body().getStatus() == 1) {
                                // Global.BASE_URL is assigned before the components are rebuilt,
                                // so anything they read from it at build time sees the server URL.
                                // retrofitInterface is injected again from the new components, so
                                // the sort config and logout go to the server URL too.
                                Global.BASE_URL=response.body().getApiUrl();
                                mNetComponent= DaggerNetComponent.builder()
                                        .appModule(Global.appModule)
                                        .netModule(new NetModule())
                                        .build();
                                Global.applicationComponent= DaggerApplicationComponent.builder()
                                        .netComponent(mNetComponent)
                                        .applicationModule(new ApplicationModule())
                                        .build();
                                Global.applicationComponent.inject_splash(Splash.this);
                                // The percent flag changes only when entry 11 exists and has type
                                // 12; otherwise the stored value is kept.
                                if (response.body().getConfigs().size() > 11 && response.body().getConfigs().get(11).getType() == 12) {
                                    if (response.body().getConfigs().get(11).getStatus() == 1) {
                                        sharedPreference.set_Percent_Active(true);
                                    } else {
                                        sharedPreference.set_Percent_Active(false);
                                    }
                                }
                                // Replaces the whole shared list, so a retry never mixes old and
                                // new entries.
                                CONFIGS.clear();
                                CONFIGS.addAll(response.body().getConfigs());
                                Log.e("db => ", "db");
                            } else {
                                Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                        } else {
                            CONFIGS.clear();
                            // Builds 23 disabled entries with types 1 to 23, so code that looks
                            // configs up by type still finds an entry; the percent flag is forced
                            // off on each pass.
                            for (int i = 0; i < 23; i++) {
                                Obj_Configs config = new Obj_Configs();
                                config.setStatus(0);
                                sharedPreference.set_Percent_Active(false);
                                config.setType(i + 1);
                                CONFIGS.add(config);
                            }
                        }
                        // Reached after a server config or after placeholders, so the sort config
                        // is requested in both cases.
                        getSortConfigs();
                    }

                    @Override
                    public void onFailure(Call<Ser_ApplicationConfig> call, Throwable t) {
                        // A network or parse failure gets the same 23 disabled placeholders as a
                        // non-200 answer.
                        CONFIGS.clear();
                        for (int i = 0; i < 23; i++) {
                            Obj_Configs config = new Obj_Configs();
                            config.setStatus(0);
                            sharedPreference.set_Percent_Active(false);
                            config.setType(i + 1);
                            CONFIGS.add(config);
                        }
                        getSortConfigs();
                    }
                });
            } else {
                // Without a connection the app opens Act_Offline_Train with type "train" and
                // closes this screen instead of loading anything.
                Intent intent = new Intent(context, Act_Offline_Train.class);
                intent.putExtra("type", "train");
                context.startActivity(intent);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Appends one image of full screen height to clmain; each call makes the visible strip one
     * screen longer, keeping pace with the scroll.
     */
    private void refreshDisplay() {
        AppCompatImageView image = new AppCompatImageView(this, null, 0);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHpx(this)));
        image.setBackgroundResource(R.drawable.bg_splash);
        clmain.addView(image);
    }
    /**
     * Shows only the loading panel, hiding the no-network and retry panels so just one state is
     * visible.
     */
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the loading panel; the caller decides whether to show retry, a dialog or nothing.
     */
    private void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }
    /**
     * Height in pixels of the default display, read from its metrics; it sizes both the background
     * images and the scroll distance.
     */
    public static int getWindowHpx(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Scrolls clmain upward at a constant speed over ANIMATION_COUNT screens while a timer adds
     * one screen-tall image per period, so new background keeps arriving as the old one leaves.
     */
    private void setupAnimation() {
        TranslateAnimation nullAnimation = new TranslateAnimation(0,0,0,-ANIMATION_COUNT*getWindowHpx(this));
        nullAnimation.setDuration(ANIMATION_DURATION*ANIMATION_COUNT);
        nullAnimation.setInterpolator(new LinearInterpolator());
        clmain.startAnimation(nullAnimation);
        timer = new Timer();
        // The task runs first at once and then every ANIMATION_DURATION ms; Timer runs it off the
        // main thread, so the view change is posted with runOnUiThread.
        timer.schedule(new TimerTask() {
                                                                          @Override
                                                                          public void run() {
                                                                              runOnUiThread(new Runnable() {
                                                                                                                                                                     @Override
                                                                                                                                                                     public void run() {
                                                                                                                                                                         refreshDisplay();
                                                                                                                                                                     }
                                                                                                                                                                 }
                                                                              );
                                                                          }
                                                                      },
                0,
                ANIMATION_DURATION);

    }
    /**
     * Sets clmain to ANIMATION_COUNT screen heights before the animation starts and adds the first
     * image, so the strip is not empty when scrolling begins.
     */
    private void setupDisplay() {
        ViewGroup.LayoutParams layoutParams = clmain.getLayoutParams();
        layoutParams.height =ANIMATION_COUNT*getWindowHpx(this);
        clmain.setLayoutParams(layoutParams);
        refreshDisplay();
    }

    /**
     * Second step of the startup chain, sent through the injected retrofitInterface; only a 200
     * leads on to Act_Main.
     */
    public void getSortConfigs() {
        try {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            if (Global.NetworkConnection()) {
                try {
                    // The request runs on the io scheduler and its results arrive on the main
                    // thread, which the view and Toast calls below need.
                    retrofitInterface.getSort_Config()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_SortConfigs>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Each subscription is kept in the shared CompositeDisposable
                                    // together with the logout calls.
                                    disposable.add(d);
                                }

                                @Override
                                public void onNext(Response<Ser_SortConfigs> response) {
                                    if (response.code() == 200) {
                                        ser_sortConfigs = response.body();
                                        Log.e("sortconfig => ", ser_sortConfigs.toString());
                                        // Passes the launching intent's value_link and type_link
                                        // extras on to Act_Main unchanged, possibly as null, then
                                        // closes this screen.
                                        splashHandler.postDelayed(() -> {
                                            Intent i = new Intent(context, Act_Main.class);
                                            i.putExtra("value_link", getIntent().getStringExtra("value_link"));
                                            i.putExtra("type_link", getIntent().getStringExtra("type_link"));
                                            startActivity(i);
                                            finish();
                                        }, SPLASH_TIME_OUT);
                                    } else if (response.code() == 401) {
                                        removeWait();
                                        Permission();
                                        dbAdapter.open();
                                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                        dbAdapter.close();
                                        showdialogSingle();
                                    } else if (response.code() == 409) {
                                        removeWait();
                                        Permission();
                                        dbAdapter.open();
                                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                        dbAdapter.close();
                                        SetLogOut();
                                        Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
                                    } else {
                                        removeWait();
                                        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                        rlRetry.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    removeWait();
                                    Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
                                    rlRetry.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } catch (NumberFormatException nfe) {
                    Log.i("numberformat", "");
                }
            } else {
                // Without a connection only the no-network panel is made visible; its buttons
                // rerun getConfig.
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context=this;
        ((Global) getApplication()).getGitHubComponent().inject_splash(this);
        apiInterface=createRetrofit().create(RetrofitApiInterface.class);
        disposable=new CompositeDisposable();
        sharedPreference = new ClsSharedPreference(context);
        tv_version.setText("V 1.1.3_b 1");
        dbAdapter = new DbAdapter(context);
        dbAdapter.createDatabase();
        setupDisplay();
        setupAnimation();
        getConfig();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows a dialog that cannot be cancelled; its only button dismisses it, logs out with the
     * stored uuid, token, device id and MAC address, and closes the screen with a scale
     * transition.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),Global.getDeviceId_2(),Global.getMacAddr(), 0);
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Sends a logout with the given values; a 201 goes to Responce_logout, other codes to
     * onServerFailure_logout, and errors to onFailure_logout, all of which clear the session and
     * relaunch Splash.
     */
    public void Logout(String token_infos, String access_token,String deviceId,String macAddress,int type) {
        retrofitInterface.logout(token_infos, access_token,deviceId,macAddress,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        if (response.code() == 201) {
                            Responce_logout(response.body());
                        }else if(response.code() == 401){
                            // A 401 sends the request once more through SetLogOut, which then
                            // logs out here whatever the answer.
                            SetLogOut();
                        }else{
                            onServerFailure_logout(response.body());
                         }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String e) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        showWait();
        retrofitInterface.logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),Global.getDeviceId_2(),Global.getMacAddr(), 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        removeWait();
                        if (response.code() == 201) {
                            Responce_logout(response.body());
                        }else{
                            // A 401 here too: the session is already gone, so it is ended here.
                            sharedPreference.logoutUser();
                            Intent intent = new Intent(context, Splash.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeWait();
                        sharedPreference.logoutUser();
                        Intent intent = new Intent(context, Splash.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Builds the bootstrap client from the BASE_URL field with 60-second read and connect timeouts
     * and a lenient Gson, so slightly malformed JSON can still be parsed.
     */
    public Retrofit createRetrofit() {
        OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient);
        return builder.build();
    }

    /**
     * Both retry controls restart from the config request, not just the sort-config step.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.btn_tryConnect})
    public void clicktvAll_tryconnection() {
        getConfig();
    }
}
