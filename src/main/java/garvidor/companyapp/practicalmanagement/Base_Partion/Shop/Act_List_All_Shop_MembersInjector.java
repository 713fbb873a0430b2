/*
 * Supplies the RetrofitApiInterface that Act_List_All_Shop needs: injectMembers takes a value from
 * the provider and assigns it straight to the activity's package-visible field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_List_All_Shop_MembersInjector implements MembersInjector<Act_List_All_Shop> {

  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_List_All_Shop_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_List_All_Shop> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_List_All_Shop_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_List_All_Shop instance) {
    // Provider.get runs on each injection, so whether instances are shared depends on the
    // provider.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_List_All_Shop instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
