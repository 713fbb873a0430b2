/*
 * Dagger member injector for Dialog_EditProfile. It holds a provider for the Retrofit API and
 * writes that provider's value straight into the activity's retrofitApi field, which must
 * therefore not be private.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Dialog_EditProfile_MembersInjector implements MembersInjector<Dialog_EditProfile> {

  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_EditProfile_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_EditProfile> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_EditProfile_MembersInjector(retrofitApiInterfaceProvider);}

  @Override
  public void injectMembers(Dialog_EditProfile instance) {
    // The provider is asked once per injected instance, so the provided object's scoping decides
    // whether instances share one API object.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Dialog_EditProfile instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
