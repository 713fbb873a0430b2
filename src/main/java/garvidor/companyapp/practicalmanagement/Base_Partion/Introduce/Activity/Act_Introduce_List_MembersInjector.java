/*
 * Dagger members injector that fills the activity's injected retrofitInterface field:
 * injectMembers takes a value from the provider on each call, and the static
 * injectRetrofitInterface sets a value that is handed to it directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Introduce_List_MembersInjector implements MembersInjector<Act_Introduce_List> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Introduce_List_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Introduce_List> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Introduce_List_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Introduce_List instance) {
    // Whether each call yields the same instance depends on the provider's scope.
    instance.retrofitInterface = retrofitInterfaceProvider.get();
  }

  public static void injectRetrofitInterface(Act_Introduce_List instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
