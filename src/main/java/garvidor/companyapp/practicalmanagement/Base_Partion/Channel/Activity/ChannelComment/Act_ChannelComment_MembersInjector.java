/*
 * Fills the retrofitApiInterface field of the channel-comment activity with a value from the
 * provider, calling get() on each injectMembers call. The static injectRetrofitInterface does the
 * assignment alone, so a caller that already holds a value can skip the provider.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_ChannelComment_MembersInjector implements MembersInjector<Act_ChannelComment> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_ChannelComment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_ChannelComment> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_ChannelComment_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_ChannelComment instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_ChannelComment instance,
      RetrofitApiInterface retrofitInterface) {
    // Writes the field directly, which needs it to be non-private.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
