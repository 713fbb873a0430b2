package garvidor.companyapp.practicalmanagement.Network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Calls the module on every get(). The single Cache comes from the DoubleCheck in
 * DaggerNetComponent.
 */
public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  public final NetModule module;

  public final Provider<Application> appProvider;

  public NetModule_ProvideOkHttpCacheFactory(NetModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(module, appProvider.get());
  }

  public static NetModule_ProvideOkHttpCacheFactory create(NetModule module,
      Provider<Application> appProvider) {
    return new NetModule_ProvideOkHttpCacheFactory(module, appProvider);
  }

  public static Cache provideOkHttpCache(NetModule instance, Application app) {
    // A null Cache from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
