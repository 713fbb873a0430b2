/*
 * Fills Act_Message's injected retrofitApiInterface field from a Provider. create wraps a provider
 * in an injector, and injectMembers asks the provider for a value on each call and assigns it.
 * injectRetrofitInterface assigns a given instance directly, with no provider involved.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Message_MembersInjector implements MembersInjector<Act_Message> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Message_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider){
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Message> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider){
        return new Act_Message_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Message instance){
        instance.retrofitApiInterface = this.retrofitInterfaceProvider.get();
    }

    public static void injectRetrofitInterface(Act_Message instance,
                                               RetrofitApiInterface retrofitApiInterface){
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
