/*
 * Dagger factory for the Glide RequestManager: get() fetches the Application from its provider and
 * passes it to NetModule.glide, creating a new value per call; DaggerNetComponent wraps it in
 * DoubleCheck so only one is made per component.
 */
package garvidor.companyapp.practicalmanagement.Network;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_GlideFactory implements Factory<RequestManager> {
  public final NetModule module;

  public final Provider<Application> applicationProvider;

  public NetModule_GlideFactory(NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    return glide(module, applicationProvider.get());
  }

  public static NetModule_GlideFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_GlideFactory(module, applicationProvider);
  }

  public static RequestManager glide(NetModule instance, Application app) {
    // A null from the module fails with NullPointerException and this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.glide(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
