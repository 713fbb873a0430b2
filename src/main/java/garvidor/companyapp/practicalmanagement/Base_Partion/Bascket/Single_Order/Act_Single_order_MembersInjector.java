/*
 * Fills the activity's injected Retrofit field: injectMembers takes a value from the provider on
 * every call and assigns it, while the static create and injectRetrofitInterface offer a factory
 * and a direct assignment.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_Single_order_MembersInjector implements MembersInjector<Act_Single_order> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Single_order_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Single_order> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Single_order_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Single_order instance) {
        // Must run before onCreate builds the presenter, which reads this field.
        instance.retrofitApiInterface = retrofitInterfaceProvider.get();
    }

    public static void injectRetrofitInterface(Act_Single_order instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
