/*
 * Supplies Act_Main with its network API. injectMembers asks the stored provider for a
 * RetrofitApiInterface, and the static injectRetrofitInterface writes it into the activity's
 * retrofitApi field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Main_MembersInjector implements MembersInjector<Act_Main> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Main_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Main> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Main_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Main instance) {
    // get() runs on every injection, so whether activities share one instance depends on the
    // provider.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Main instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
