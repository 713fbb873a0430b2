/*
 * Fills Frg_Train's injected retrofitApiInterface field from a Provider. create wraps the
 * provider, and each injectMembers call takes one instance from it and assigns it through
 * injectRetrofitApiInterface.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Frg_Train_MembersInjector implements MembersInjector<Frg_Train> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Train_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Train> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Train_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Train instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Writes the field directly, which works only because Frg_Train declares it public.
   */
  public static void injectRetrofitApiInterface(
      Frg_Train instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
