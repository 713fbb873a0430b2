/*
 * Holds the Application passed to its constructor and provides it as a singleton binding, which
 * NetModule's cache, preferences and Glide providers consume.
 */
package garvidor.companyapp.practicalmanagement.Network;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

}
