/*
 * Dagger factory that turns a Retrofit provider into RetrofitApiInterface instances by delegating
 * to ApplicationModule.providesGitHubInterface. get() pulls the Retrofit from the provider on each
 * call and does not cache, so every get() creates a new proxy unless the caller memoizes it.
 */
package garvidor.companyapp.practicalmanagement.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvidesGitHubInterfaceFactory implements Factory<RetrofitApiInterface> {
  public final ApplicationModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvidesGitHubInterfaceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitApiInterface get() {
    return providesGitHubInterface(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvidesGitHubInterfaceFactory create(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvidesGitHubInterfaceFactory(module, retrofitProvider);
  }

  public static RetrofitApiInterface providesGitHubInterface(ApplicationModule instance,
      Retrofit retrofit) {
    // A null result from the module is rejected with NullPointerException carrying this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.providesGitHubInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
