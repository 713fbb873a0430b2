/*
 * Fills Act_MyTrains's retrofitApiInterface. injectMembers asks the provider for a value on each
 * call and writes it directly into the activity's public field. The static injectRetrofitInterface
 * does the same assignment with a value the caller supplies, so the field stays null until one of
 * them runs.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_MyTrains_MembersInjector implements MembersInjector<Act_MyTrains> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_MyTrains_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_MyTrains> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_MyTrains_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_MyTrains instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_MyTrains instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
