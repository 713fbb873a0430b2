/*
 * Fills the injected retrofitApi field of Act_AddComment. injectMembers takes one
 * RetrofitApiInterface from the provider and writes it into the instance through the static
 * injectRetrofitInterface, which can also be called directly with a ready value. create only wraps
 * the provider in a new injector.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_AddComment_MembersInjector
    implements MembersInjector<Act_AddComment> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_AddComment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_AddComment> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_AddComment_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_AddComment instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_AddComment instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
