/*
 * Supplies Act_FavProduct with its RetrofitApiInterface field for Dagger. injectMembers takes a
 * fresh instance from the provider each time it is called, and the static method assigns a given
 * instance directly.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_FavProduct_MembersInjector implements MembersInjector<Act_FavProduct>
{
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_FavProduct_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider)
    {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_FavProduct> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider)
    {
        return new Act_FavProduct_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_FavProduct instance)
    {
        // This must run before onCreate builds FavoritePresenter, which takes this field.
        instance.retrofitApi = retrofitInterfaceProvider.get();
    }

    /**
     * Assigns a given instance without going through a provider.
     */
    public static void injectRetrofitInterface(Act_FavProduct instance, RetrofitApiInterface retrofitApi)
    {
        instance.retrofitApi = retrofitApi;
    }

}
