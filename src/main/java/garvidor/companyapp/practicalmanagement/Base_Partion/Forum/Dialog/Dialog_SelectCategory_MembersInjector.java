/*
 * Fills the RetrofitApiInterface field of a Dialog_SelectCategory from a Provider: injectMembers
 * asks the provider for a value and passes it to the static injectRetrofitApiInterface, which
 * writes the field directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Dialog_SelectCategory_MembersInjector implements MembersInjector<Dialog_SelectCategory> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_SelectCategory_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_SelectCategory> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_SelectCategory_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_SelectCategory instance) {
    // get() is called on every injection, so each instance receives whatever the provider returns
    // at that moment.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_SelectCategory instance,
      RetrofitApiInterface retrofitApiInterface) {
    // Direct assignment from this class works only because the field is not private.
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
