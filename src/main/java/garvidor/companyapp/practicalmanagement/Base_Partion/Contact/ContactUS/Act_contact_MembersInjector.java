/*
 * Gives an Act_contact its RetrofitApiInterface through Dagger's MembersInjector contract.
 * injectMembers asks the held Provider for a value on each call and passes it to the static
 * injectRetrofitInterface.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_contact_MembersInjector implements MembersInjector<Act_contact> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_contact_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_contact> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_contact_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_contact instance) {
    // The Provider is asked at injection time, not at construction, so the binding that backs it
    // decides whether each activity receives a new or a shared instance.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_contact instance,
      RetrofitApiInterface retrofitInterface) {
    // apiInterface must not be private, because this class in the same package assigns it
    // directly.
    instance.apiInterface = retrofitInterface;
  }
}
