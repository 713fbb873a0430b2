/*
 * Implements NetComponent by wiring AppModule and NetModule factories into memoizing providers.
 * Builder collects the two modules, and the constructor calls initialize to build the chain
 * Application to Cache and SharedPreferences to OkHttpClient, plus Gson and OkHttpClient to
 * Retrofit and Application to RequestManager. The three accessors read from that chain, each value
 * created lazily on first get() and reused for the life of this component.
 */
package garvidor.companyapp.practicalmanagement.Network;

import android.app.Application;
import android.content.SharedPreferences;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {
  public Provider<Gson> provideGsonProvider;

  public Provider<Application> providesApplicationProvider;

  public Provider<Cache> provideOkHttpCacheProvider;

  public Provider<SharedPreferences> providesSharedPreferencesProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<RequestManager> glideProvider;

  public DaggerNetComponent(AppModule appModule, NetModule netModule) {

    initialize(appModule, netModule);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(AppModule appModule, NetModule netModule) {
    // Order matters: each factory captures the provider fields passed to it when constructed, so a
    // provider must be assigned before any factory that takes it; moving the OkHttpClient line
    // above the Cache line would hand it a null provider. DoubleCheck makes each value a
    // per-component singleton, created once on first get() with thread-safe double-checked
    // locking.
    this.provideGsonProvider = DoubleCheck.provider(new NetModule_ProvideGsonFactory(netModule));
    this.providesApplicationProvider = DoubleCheck.provider(new AppModule_ProvidesApplicationFactory(appModule));
    this.provideOkHttpCacheProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpCacheFactory(netModule, providesApplicationProvider));
    this.providesSharedPreferencesProvider = DoubleCheck.provider(new NetModule_ProvidesSharedPreferencesFactory(netModule, providesApplicationProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpClientFactory(netModule, provideOkHttpCacheProvider, providesSharedPreferencesProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(new NetModule_ProvideRetrofitFactory(netModule, provideGsonProvider, provideOkHttpClientProvider));
    this.glideProvider = DoubleCheck.provider(new NetModule_GlideFactory(netModule, providesApplicationProvider));

  }

  @Override
  public RequestManager glide() {
    return glideProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  public static final class Builder {
    public AppModule appModule;

    public NetModule netModule;

    public Builder() {
    }

    /**
     * appModule is mandatory and a missing one fails with IllegalStateException, since no
     * Application can be made by default; NetModule has a no-argument constructor, so one is
     * created when none was set.
     */
    public NetComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerNetComponent(appModule, netModule);
    }

    /**
     * Null is rejected immediately, so a later build() failure means this setter was never called.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException();
      }
      this.appModule = appModule;
      return this;
    }

    public Builder netModule(NetModule netModule) {
      if (netModule == null) {
        throw new NullPointerException();
      }
      this.netModule = netModule;
      return this;
    }
  }
}
