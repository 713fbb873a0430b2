/*
 * Dagger members injector for Act_User_Favorite. On each injectMembers it takes one
 * RetrofitApiInterface from the provider and assigns it to the activity's public retrofitApi
 * field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_User_Favorite_MembersInjector implements MembersInjector<Act_User_Favorite> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_User_Favorite_MembersInjector(
    Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_User_Favorite> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_User_Favorite_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_User_Favorite instance) {
    // Calls provider.get on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Static, so the component can assign the field without an injector instance; it writes the
   * value as given.
   */
  public static void injectRetrofitApiInterface(Act_User_Favorite instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
