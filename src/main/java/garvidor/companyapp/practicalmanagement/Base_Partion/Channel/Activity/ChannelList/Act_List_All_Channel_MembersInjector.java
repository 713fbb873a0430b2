/*
 * Sets the activity's retrofitApiInterface field from a Provider. injectMembers gets one instance
 * from the provider on each call and assigns it through the static injectRetrofitInterface, which
 * can also be called directly with a ready instance; create only wraps the constructor.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_List_All_Channel_MembersInjector implements MembersInjector<Act_List_All_Channel> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_List_All_Channel_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_List_All_Channel> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_List_All_Channel_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_List_All_Channel instance) {
    // The provider is asked again on every call, so whether instances are shared depends on its
    // scope.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_List_All_Channel instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
