/*
 * Dagger members injector for Act_Setting_Push: it holds a Provider for RetrofitApiInterface and,
 * in injectMembers, takes one instance from it and assigns it to the activity's public
 * retrofitApiInterface field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Setting_Push_MembersInjector implements MembersInjector<Act_Setting_Push> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Setting_Push_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Setting_Push> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Setting_Push_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Setting_Push instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Sets the field directly from a given instance, without going through the Provider.
   */
  public static void injectRetrofitInterface(Act_Setting_Push instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
