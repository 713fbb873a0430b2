/*
 * Writes the API interface into an Act_Category. create builds an injector around a provider, and
 * each injectMembers call takes one value from that provider and stores it in the activity's
 * retrofitApiInterface field through the static helper.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Category;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Category_MembersInjector implements MembersInjector<Act_Category> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    
    
    public Act_Category_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    
    public static MembersInjector<Act_Category> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Category_MembersInjector(
                retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Category instance) {

        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    
    /**
     * Plain field write, usable without an injector instance, for example in tests.
     */
    public static void injectRetrofitInterface(Act_Category instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
