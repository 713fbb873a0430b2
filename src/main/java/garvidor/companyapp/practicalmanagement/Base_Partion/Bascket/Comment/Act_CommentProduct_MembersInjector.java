/*
 * Supplies Act_CommentProduct's retrofitApi field. injectMembers asks the provider for an instance
 * on each call and assigns it, and create builds an injector around a given provider.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_CommentProduct_MembersInjector implements MembersInjector<Act_CommentProduct> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_CommentProduct_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_CommentProduct> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_CommentProduct_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_CommentProduct instance) {
    // A direct assignment, so retrofitApi must not be private.
    instance.retrofitApi = retrofitInterfaceProvider.get();
  }

  /**
   * Assigns a given instance directly, without asking the provider.
   */
  public static void injectRetrofitInterface(
      Act_CommentProduct instance, RetrofitApiInterface retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }
}
