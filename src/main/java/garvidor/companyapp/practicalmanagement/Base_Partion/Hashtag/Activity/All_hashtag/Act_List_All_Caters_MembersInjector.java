/*
 * Dagger MembersInjector for Act_List_All_Caters. injectMembers takes a RetrofitApiInterface from
 * the provider on each call and writes it into the activity's public field. The activity must be
 * injected before it builds its presenter, because the presenter receives this field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Act_List_All_Caters_MembersInjector implements MembersInjector<Act_List_All_Caters> {

    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_List_All_Caters_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_List_All_Caters> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_List_All_Caters_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_List_All_Caters instance) {
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    /**
     * Sets the field from an instance that is passed in, with no provider involved.
     */
    public static void injectRetrofitInterface(Act_List_All_Caters instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
