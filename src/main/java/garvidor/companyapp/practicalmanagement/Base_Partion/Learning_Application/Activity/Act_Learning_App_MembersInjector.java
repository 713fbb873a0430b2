/*
 * Sets the injected RetrofitApiInterface field of Act_Learning_App from a Dagger provider.
 * injectMembers takes a value from the provider on each call. The static injectRetrofitInterface
 * assigns a value it is given directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Learning_App_MembersInjector implements MembersInjector<Act_Learning_App> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Learning_App_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Learning_App> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Learning_App_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Learning_App instance) {
    // Whether each call gets the same instance depends on how the provider's binding is scoped.
    instance.retrofitApiInterface = retrofitInterfaceProvider.get();
  }

  public static void injectRetrofitInterface(Act_Learning_App instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
