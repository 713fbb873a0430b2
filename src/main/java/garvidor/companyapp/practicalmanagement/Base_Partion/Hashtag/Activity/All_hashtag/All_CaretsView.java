/*
 * Callbacks the presenter uses to report the list's loading state, a successful page, and both
 * kinds of failure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;

public interface All_CaretsView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Carets response);
    void Response(Ser_Carets info);



}
