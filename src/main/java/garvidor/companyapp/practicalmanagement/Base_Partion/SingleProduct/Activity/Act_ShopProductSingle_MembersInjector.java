/*
 * Injects the retrofitApiInterface field of an Act_ShopProductSingle as a Dagger MembersInjector.
 * create wraps a Provider, and injectMembers asks it for an instance on each call. It passes that
 * instance to the static injectRetrofitInterface, which can also be called directly with a ready
 * object.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_ShopProductSingle_MembersInjector implements MembersInjector<Act_ShopProductSingle> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_ShopProductSingle_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_ShopProductSingle> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_ShopProductSingle_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_ShopProductSingle instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_ShopProductSingle instance,
      RetrofitApiInterface retrofitInterface) {
    // Writes the field directly, so it must stay non-private and visible from this package.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
