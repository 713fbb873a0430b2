package garvidor.companyapp.practicalmanagement.Network;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module on every get(). The single SharedPreferences comes from the DoubleCheck in
 * DaggerNetComponent. The class keeps the name DaggerNetComponent uses; the module method it calls
 * is provideSharedPreferences.
 */
public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final NetModule module;

  public final Provider<Application> appProvider;

  public NetModule_ProvidesSharedPreferencesFactory(NetModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, appProvider.get());
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(NetModule module,
      Provider<Application> appProvider) {
    return new NetModule_ProvidesSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providesSharedPreferences(NetModule instance, Application app) {
    // A null SharedPreferences from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
