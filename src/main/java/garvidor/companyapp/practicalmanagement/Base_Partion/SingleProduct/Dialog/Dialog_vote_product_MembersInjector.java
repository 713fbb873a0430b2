/*
 * Sets the retrofitApi field of a Dialog_vote_product for Dagger. injectMembers takes one
 * RetrofitApiInterface from the provider and hands it to the static injectRetrofitApiInterface,
 * which assigns the field. In Dialog_vote_product.onCreate this must happen before the presenter
 * is built, since the presenter receives the field's value.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Dialog_vote_product_MembersInjector implements MembersInjector<Dialog_vote_product> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_vote_product_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_vote_product> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_vote_product_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_vote_product instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_vote_product instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
