/*
 * Supplies Frg_File's injected retrofitApi field. injectMembers pulls a value from the stored
 * provider on each call, and the static helper sets a caller-given instance directly. Frg_File's
 * onCreateView relies on this having run before it passes retrofitApi to SearchPresenter.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

public final class Frg_File_MembersInjector implements MembersInjector<Frg_File> {
    /**
     * Source asked for a value each time injectMembers runs.
     */
    public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_File_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider=retrofitApiInterfaceProvider;
    }

    /**
     * Creates an injector bound to the given provider.
     */
    public static MembersInjector<Frg_File> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_File_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_File instance) {
        instance.retrofitApi=(retrofitApiInterfaceProvider.get());
    }

    /**
     * Writes the supplied API object straight into the fragment, bypassing the provider.
     */
    public static void injectRetrofitApiInterface(Frg_File instance, RetrofitApiInterface retrofitApiInterface){
        instance.retrofitApi=retrofitApiInterface;
    }
}
