/*
 * Provides the app-wide networking and storage singletons: a Gson limited to @Expose fields with
 * snake_case names, a 10 MiB disk cache, an OkHttpClient with that cache and body logging, a
 * Retrofit using Gson, the client, Global.BASE_URL and an RxJava2 call adapter, default
 * SharedPreferences and an application-scoped Glide RequestManager. Retrofit needs Gson and
 * OkHttpClient, which in turn needs the Cache built from the Application.
 */
package garvidor.companyapp.practicalmanagement.Network;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import garvidor.companyapp.practicalmanagement.Component.Global;

@Module
public class NetModule {

    /**
     * Applied only as the connect timeout: 30000 ms is 30 seconds.
     */
    public static final int CONNECT_TIMEOUT_IN_MS = 30000;

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Global.BASE_URL)
                .client(client)
                .build();
    }


    @Provides
    @Singleton
    public Gson provideGson() {
        final GsonBuilder builder = new GsonBuilder();
        // A Java field userName maps to the JSON key user_name; with the next line, fields lacking
        // @Expose are skipped both when reading and when writing.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.excludeFieldsWithoutExposeAnnotation();

        return builder.create();
    }

    @Provides
    @Singleton
    public Cache provideOkHttpCache(Application app) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored under the app's cache directory.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(app.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache, SharedPreferences sharedPreferences) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response headers plus full bodies for every call.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Application app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Provides
    @Singleton
    public RequestManager glide(Application app) {
        // Passing the Application context yields a RequestManager bound to the application
        // lifecycle rather than to any activity.
        return Glide.with(app);
    }
}
