package garvidor.companyapp.practicalmanagement.Network;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Calls the module on every get(). The single client comes from the DoubleCheck in
 * DaggerNetComponent. The Cache and SharedPreferences are fetched at call time.
 */
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetModule module;

  public final Provider<Cache> cacheProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Cache> cacheProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, sharedPreferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, Cache cache,
      SharedPreferences sharedPreferences) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
