/*
 * Sets the fragment's retrofitApiInterface field. injectMembers gets the value from a Provider,
 * and injectRetrofitApiInterface assigns an instance it is given.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Frg_Hashtag_channel_MembersInjector implements MembersInjector<Frg_Hashtag_channel> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Hashtag_channel_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Hashtag_channel> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Hashtag_channel_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Hashtag_channel instance) {
    // Each call asks the provider again, so whether the client is shared or new depends on the
    // provider's scope.
    instance.retrofitApiInterface = retrofitApiInterfaceProvider.get();
  }

  /**
   * Assigns the value directly without using the provider.
   */
  public static void injectRetrofitApiInterface(Frg_Hashtag_channel instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
