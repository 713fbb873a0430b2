/*
 * Callback contract for a view that receives the parsed sort configuration once it has loaded.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Splash;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_SortConfigs;

public interface SplashView {
    void successSortConfig(Ser_SortConfigs ser_sortConfigs);
}
