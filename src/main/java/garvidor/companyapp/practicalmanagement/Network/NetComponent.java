/*
 * Singleton Dagger component over AppModule and NetModule exposing only Retrofit,
 * SharedPreferences and the Glide RequestManager to dependent components.
 */
package garvidor.companyapp.practicalmanagement.Network;

import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Netcomponent
 */
@Singleton
@Component(modules={
        AppModule.class,
        NetModule.class,
})
public interface NetComponent {
    Retrofit retrofit();
    SharedPreferences sharedPreferences();
    RequestManager glide();

}
