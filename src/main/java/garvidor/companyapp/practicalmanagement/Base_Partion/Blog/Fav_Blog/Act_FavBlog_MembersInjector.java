/*
 * Fills Act_FavBlog's RetrofitApiInterface field from a Provider. injectMembers fetches one
 * instance per call and assigns the field directly, so the field must be visible within the
 * package.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_FavBlog_MembersInjector implements MembersInjector<Act_FavBlog> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_FavBlog_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  /**
   * Factory that does the same as the constructor, holding the given provider.
   */
  public static MembersInjector<Act_FavBlog> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_FavBlog_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_FavBlog instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_FavBlog instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
