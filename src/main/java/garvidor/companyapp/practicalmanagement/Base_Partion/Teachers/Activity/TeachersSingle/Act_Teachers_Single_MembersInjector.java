/*
 * Dagger members injector for the teacher activity: injectMembers takes one RetrofitApiInterface
 * from the provider on each call and hands it to injectRetrofitInterface, which writes it into the
 * activity's retrofitApi field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Teachers_Single_MembersInjector
    implements MembersInjector<Act_Teachers_Single> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Teachers_Single_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Teachers_Single> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Teachers_Single_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Teachers_Single instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Plain field assignment, so the activity must not build its presenter until this has run.
   */
  public static void injectRetrofitInterface(Act_Teachers_Single instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
