/*
 * Dagger members injector that assigns a RetrofitApiInterface taken from its provider to a
 * Dialog_Vote's injected field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Dialog_Vote_MembersInjector implements MembersInjector<Dialog_Vote> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_Vote_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_Vote> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_Vote_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Vote instance) {
    // Provider.get() is called on each injection, so whether instances are shared depends on the
    // provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_Vote instance,
      RetrofitApiInterface retrofitApiInterface) {
    // Works by direct assignment, which requires the field to stay non-private.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
