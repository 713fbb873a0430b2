/*
 * Dagger members injector for Act_MoreTeacher: it takes a RetrofitApiInterface from its provider
 * and writes it straight into the activity's public field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_MoreTeacher_MembersInjector implements MembersInjector<Act_MoreTeacher> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_MoreTeacher_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_MoreTeacher> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_MoreTeacher_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_MoreTeacher instance) {
    // Each injection asks the provider again; whether that gives a shared or a new instance
    // depends on the provider's scope.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_MoreTeacher instance,
      RetrofitApiInterface retrofitInterface) {
    // The field is assigned directly, which is why retrofitApiInterface in the activity cannot be
    // private.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
