/*
 * Supplies Dialog_Codeoff with its RetrofitApiInterface. The constructor and create only store the
 * provider. injectMembers takes a value from the provider and writes it into the activity's public
 * retrofitApiInterface field. The static injectRetrofitInterface sets that field directly from a
 * given instance, with no provider.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Dialog_Codeoff_MembersInjector implements MembersInjector<Dialog_Codeoff> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_Codeoff_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_Codeoff> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_Codeoff_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Codeoff instance) {
    // get() is called on every injection, so whether activities share one instance depends on the
    // provider.
    instance.retrofitApiInterface = retrofitInterfaceProvider.get();
  }

  public static void injectRetrofitInterface(
      Dialog_Codeoff instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
