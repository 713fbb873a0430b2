/*
 * Supplies RetrofitApiInterface as a Retrofit-generated proxy, one per RetrofitScope component,
 * built from NetComponent's Retrofit.
 */
package garvidor.companyapp.practicalmanagement.Network;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ApplicationModule{

    @RetrofitScope
    @Provides
    public RetrofitApiInterface providesGitHubInterface(Retrofit retrofit) {
        return retrofit.create(RetrofitApiInterface.class);
    }

}
