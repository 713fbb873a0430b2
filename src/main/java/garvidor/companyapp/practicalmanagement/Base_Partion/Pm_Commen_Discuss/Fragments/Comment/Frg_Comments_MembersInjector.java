/*
 * Sets the fragment's retrofitApiInterface field from a Provider when injectMembers is called. A
 * value is fetched from the provider on each call, so the provider's own scoping decides whether
 * instances are shared.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Frg_Comments_MembersInjector implements MembersInjector<Frg_Comments> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Comments_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Comments> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Comments_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Comments instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_Comments instance,
      RetrofitApiInterface retrofitInterface) {
    // Writes the field directly, so retrofitApiInterface must be visible from this package.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
