/*
 * Sets the RetrofitApiInterface field of a Frg_Training from a Dagger Provider, which requires
 * that field to be reachable from this package.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Frg_Training_MembersInjector implements MembersInjector<Frg_Training> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Training_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Training> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Training_MembersInjector(retrofitApiInterfaceProvider);
  }

  /**
   * Calls get() on each injection, so the provider's scope decides whether fragments share one API
   * object.
   */
  @Override
  public void injectMembers(Frg_Training instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Static, so code already holding an API instance can inject it without a Provider.
   */
  public static void injectRetrofitApiInterface(Frg_Training instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
