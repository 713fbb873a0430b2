/*
 * Dagger members injector that fills the activity's retrofitApiInterface field. create wraps a
 * Provider. On each call, injectMembers asks that provider for a value and hands it to the static
 * injectRetrofitApiInterface, which assigns the field directly, so the field cannot be private.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Single_post_Hashtag_MembersInjector
    implements MembersInjector<Act_Single_post_Hashtag> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Single_post_Hashtag_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Single_post_Hashtag> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Single_post_Hashtag_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Single_post_Hashtag instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Can also be called on its own with any RetrofitApiInterface, without going through the
   * provider.
   */
  public static void injectRetrofitApiInterface(Act_Single_post_Hashtag instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
