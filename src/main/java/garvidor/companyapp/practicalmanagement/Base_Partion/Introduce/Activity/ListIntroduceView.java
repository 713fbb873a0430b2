/*
 * Callbacks the presenter calls on the main thread: showWait before a list request and removeWait
 * before each result. Then comes Get_Introduce_list, onServerFailure or onFailure, except that a
 * 401 goes to UnauthorizedView.SetLogOut instead.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity;

import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_List;

public interface ListIntroduceView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_Introduce_list(Ser_Introduce_List body);

    void onServerFailure(Ser_Introduce_List body);


}
